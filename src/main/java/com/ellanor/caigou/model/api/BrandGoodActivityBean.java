/*
 * Serializable Lombok @Data bean with a title, a validity window kept as plain strings, and
 * separate PC and app images.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class BrandGoodActivityBean implements Serializable{
    private String title;
    /**
     * 生效开始时间
     */
    private String validStartTime;
    /**
     * 生效结束时间
     */
    private String validEndTime;

    private String pcImgUrl;
    private String appImgUrl;

}
