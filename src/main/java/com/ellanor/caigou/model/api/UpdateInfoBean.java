/*
 * Serializable Lombok holder for an app update record with generated accessors.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class UpdateInfoBean implements Serializable {

    private long id;

    private String version;//版本号

    private int versionNum;//版本号

    private String downAddress;//更新地址

    private int forceFlg;//是否强制更新(0否,1是)

    /**
     * Held as text, unlike the int forceFlg.
     */
    private String popupFlg;//是否每次都弹框(0否,1是)

    private String versionDescription;//更新描述

    private String versionsImg;//更新图
}
