/*
 * Serializable holder for a contact name and phone, a double total, two coupon ids and the
 * platform and supplier coupon lists, with Lombok-generated accessors.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class DfInfoBean implements Serializable {


    private String realName;
    private String phoneNumber;
    private double rcvTotal;

    /**
     * Boxed Long, so unlike the primitive total either id can be null.
     */
    private Long userCouponId;
    private Long platformCouponId;
    /**
     * 平台
     */
    private List<CanCouponBean> platformUserCouponResults;
    /**
     * 供应商
     */
    private List<CanCouponBean> shopUserCouponResults;


}
