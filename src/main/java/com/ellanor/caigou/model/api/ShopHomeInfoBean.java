/*
 * Serializable Lombok data holder with one flat shape that carries image, link, text and coupon
 * fields together. The type and status values are plain ints whose meaning is not fixed here.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class ShopHomeInfoBean implements Serializable {

    private long id;
    private long shopId;
    private String imgUrl;
    private String linkUrl;
    private int seqNum;
    private int type;
    private String title;
    private String description;
    private String couponName;
    private double amount;
    private double discount;
    /**
     * Validity and obtain times are kept as Strings, so nothing here parses or orders them.
     */
    private String validStartTime;
    private String validEndTime;
    /**
     * Lombok builds its accessors from the name as spelled, giving getObtainStratTime and
     * setObtainStratTime.
     */
    private String obtainStratTime;
    private String obtainEndTime;
    private int isReceive;
    private int status;
}
