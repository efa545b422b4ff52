/*
 * Serializable data holder whose accessors, equals, hashCode and toString come from Lombok's
 * @Data.
 */
package com.ellanor.caigou.ui.widget.banner;

import java.io.Serializable;

import lombok.Data;

/**
 * 首页轮播图/分类入口的一项：专题 id、标题和大图地址。
 */
@Data
public class ActivityBean implements Serializable {

    //专题id
    private String id;

    private String title;

    //大图地址
    private String imgMaxUrl;
}
