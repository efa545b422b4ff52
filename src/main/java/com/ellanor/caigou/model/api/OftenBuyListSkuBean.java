/*
 * Holds one SKU row of an often-bought list, with its shop, brand, goods, stock and price display
 * fields; Lombok generates its getters, setters, equals, hashCode and toString.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class OftenBuyListSkuBean implements Serializable{
    private Long id;
    private Long shopId;
    private Long brandId;
    private String brandName;
    private Long goodsId;
    private String goodsName;
    private Long skuId;
    private String skuName;
    private String skuImgUrl;
    private Integer buyNum;
    private Integer orderStock;
    private Integer count;
    private Integer newProductsFlg;
    private Double origPrice;
    private Date shelveTimeOn;
    /**
     * This field is a primitive, so it defaults to false, and Lombok names its accessors
     * isChecked() and setChecked().
     */
    private boolean isChecked;
    private Integer isShowPrice;
    private String priceShowValue;
}
