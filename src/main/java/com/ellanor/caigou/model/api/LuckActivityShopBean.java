/*
 * Holds a shop activity summary: title, start and end times kept as unparsed strings, image URL
 * and status code.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class LuckActivityShopBean implements Serializable {
    private String title;
    private String startTime;
    private String overTime;
    private Long shopId;
    private String imgUrl;
    private Integer activityStatus;
}
