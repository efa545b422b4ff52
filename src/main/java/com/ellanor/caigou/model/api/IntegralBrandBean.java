package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

/**
 * All fields are boxed, so any may be null; unboxing jumpCls, jumpType or state into an int would
 * then throw.
 */
@Data
public class IntegralBrandBean implements Serializable{
    /**
     * 跳转的类型 1:活动专区,2:采购专区
     */
    private Integer jumpCls;
    /**
     * 跳转的方式 1.正常跳转     2.上拉缩略      3.导航栏
     */
    private Integer jumpType;
    /**
     * 数据的id
     */
    private Long dataId;
    /**
     * 状态
     */
    private Integer state;
    /**
     * 分类标题
     */
    private String title;
    /**
     * app端缩略图url
     */
    private String appBannerUrl;
    /**
     * PC端缩略图url
     */
    private String pcBannerUrl;
    /**
     * 需要跳转的链接
     */
    private String linkUrl;
}
