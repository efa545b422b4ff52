/*
 * Serializable set of image links, colour and icon settings for an activity page and its popups,
 * with accessors generated by Lombok @Data.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class App18ActivityConfigBean implements Serializable{
    private String mainPopupImgUrl;             //主弹窗图片的链接
    private String bottomPopupImgUrl;			//底部弹窗图片的链接
    private String rafflePopupImgUrl;			//抽奖弹窗图片的链接
    private String mainTopImgUrl;				//活动页顶部的图片
    private String mainColor;					//主色调
    private String ruleIcon;					//规则的icon
    private String goodsImgUrl;
    private String shopMark;
    private String popupMark;
}
