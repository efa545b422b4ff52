/*
 * Lombok data holder describing one share: title, links, description, share type and an optional
 * Android Bitmap.
 */
package com.ellanor.caigou.model.api;

import android.graphics.Bitmap;

import lombok.Data;

@Data
public class ShareBean {
    private String title; //标题
    private String pageUrl; // url
    private String imgUrl;  //图片Url
    private String shareContent; //分享描述
    private int shareType;  //0分享连接h5 1分享连接图片
    private Bitmap imgBitmap;
}
