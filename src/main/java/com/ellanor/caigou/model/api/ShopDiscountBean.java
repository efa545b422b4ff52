/*
 * Serializable Lombok data holder for one shop coupon: ids, name, validity window kept as strings,
 * amount or discount, issue limit and the receive flag.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ShopDiscountBean implements Serializable {

    private long id;
    private long shopId;// 商家id
    private String couponName;// 优惠券名称
    private String validStartTime;
    private String validEndTime;
    private double amount;// 优惠金额
    private double discount;// 折扣
    private int maxNum;// 最大发放数量
    private int isReceive;// 0未领取，1已领取
}
