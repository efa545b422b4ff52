/*
 * Holds one coupon that a user has received, as a plain serializable record. Lombok's @Data
 * generates the accessors, equals, hashCode and toString. The amount and the times are kept as
 * strings.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class CanCouponBean implements Serializable {
    /**
     * 优惠券面额
     */
    private String amount;

    /**
     * 优惠券分类
     */
    private Integer couponCategory;

    /**
     * 优惠券ID
     */
    private Long couponId;

    /**
     * 优惠券名称
     */
    private String couponName;

    /**
     * 优惠券领取时间
     */
    private String createTime;

    /**
     * 折扣
     */
    private Double discount;

    /**
     * 用户优惠券id
     */
    private Long id;

    /**
     * 适用卖家ID
     */
    private String shopId;

    /**
     * This is a primitive int, so an unset status reads as 0, while every boxed field here reads
     * as null.
     */
    private int status;
    /**
     * 领取用户的ID
     */
    private Long userId;

    /**
     * 优惠券可用开始时间
     */
    private String validStartTime;

    /**
     * 优惠券可用结束时间
     */
    private String validEndTime;

    /**
     * 是否推荐
     */
    private Integer bestMatchFlg;
}
