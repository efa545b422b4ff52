/*
 * Serializable Lombok bean carrying one banner's display data: title, app and PC images, link and
 * jump type, order, show window and shop.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class HomeBannerBean implements Serializable {
    private long id;
    private String title;
    private int jumpType;
    private int seqNum;
    private String bannerColor;
    private String linkUrl;
    private String appImgUrl;
    private long dataId;
    private String shareDescription;
    /**
     * Boxed fields stay null when unset, while primitives such as id, seqNum and dataId default to
     * 0.
     */
    private Integer type;
    private String showStartTime;
    private String showEndTime;
    private Integer terminalType;
    private Integer status;
    /** banner上线时间 **/
    private String onlineTime;
    private String pcImgUrl;
    private Long shopId;
    private String shopName;

}
