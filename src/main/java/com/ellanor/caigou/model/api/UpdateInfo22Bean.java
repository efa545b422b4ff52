/*
 * Serializable Lombok holder for an app release; its generated constructor takes all eight fields
 * in declaration order, and no no-argument constructor is generated.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class UpdateInfo22Bean implements Serializable {
    private String versionName;//版本名

    private int versionCode;//版本号

    private String url;//更新地址

    private boolean mustUpdate;//是否强制更新

    private String content;//更新内容描述

    private String updateTitle;//更新标题

    private int minSupport;//最小支持

    private Date date;//发布时间
}
