/*
 * Serializable record tying a user to a goods item, shop and brand, with accessors from Lombok.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class CollectGoodBean implements Serializable{
    /**
     * Unset ids read as 0, not null.
     */
    private long id;
    private long goodsId;
    private long userId;
    private long shopId; // 店铺id
    private String goodsName;
    private long brandId; // 品牌id
    private String brandName;
    private String unit;
    private String goodsImgUrl;
}
