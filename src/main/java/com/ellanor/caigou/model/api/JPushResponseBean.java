/*
 * Serializable holder for a push message's jump type, target ID, page and image URLs, title and
 * share text.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class JPushResponseBean implements Serializable {
    private Integer jumpType;//跳转页面类型
    private Long dataId;//对象id
    private String linkUrl;//要加载的网页url
    private String imgUrl;//要显示的图片地址
    private String intentImgUrl;//要显示的广告图片地址
    private String title;
    private String shareDescription;
}
