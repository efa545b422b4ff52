package com.ellanor.caigou.ui.updater.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 新版本提示的内容：标题、更新说明、下载地址、是否强制更新、版本号。
 */
@Data
public class AppInfo implements Serializable {

    private String title;

    //更新说明
    private String content;

    //下载地址
    private String url;

    //强制更新：弹窗不能关闭
    private boolean popupFlag;

    //版本号
    private String versionCode;
}
