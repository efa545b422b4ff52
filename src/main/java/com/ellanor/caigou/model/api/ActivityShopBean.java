/*
 * Serializable holder for one shop in a seller promotion; Lombok @Data generates its accessors,
 * equals, hashCode and toString.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class ActivityShopBean implements Serializable {
    private long sellerPromotionId;
    private long shopId;
    private String shopName;
    private String shopHeardImgUrl;
    private String brandNames;
    private double amount;
    private double discount;
    /**
     * Boxed, unlike amount and discount, so it may be null.
     */
    private Double multiple;
    private String collectStr;
    private Integer brandAllianceFlg;//品牌联盟标识
    private Integer payingMerchantFlg;//现付商家标识
}
