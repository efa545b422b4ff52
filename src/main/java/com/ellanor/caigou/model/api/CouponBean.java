/*
 * Holds one coupon record as a serializable value object. Lombok @Data generates its getters,
 * setters, equals, hashCode and toString, so every field added here also joins equality.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 描述：优惠券信息
 */

@Data
public class CouponBean implements Serializable {
    private long id;
    /**
     * 用户id
     */
    private long userId;
    private long couponId;
    /**
     * 状态
     */
    private int status;
    private String useTime;
    /**
     * The validity bounds are Date objects, unlike useTime, which is kept as a String.
     */
    private Date validEndTime;
    private Date validStartTime;
    /**
     * 优惠券名字
     */
    private String couponName;
    /**
     * 优惠券分类
     */
    private int couponCategory;
    /**
     * 金额满减
     */
    private double amount;
    /**
     * 优惠券折扣
     */
    private double discount;
    private long shopId;
    private int couponType;
    /**
     * 使用限制
     */
    private int usedType;

}
