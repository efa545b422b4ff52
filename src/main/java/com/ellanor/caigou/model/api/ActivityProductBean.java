/*
 * Carries one product's listing data, including its brand, price range and display flags, as a
 * serializable Lombok bean with generated accessors.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

/**
 * 获取得到的商品数据
 *
 */
@Data
public class ActivityProductBean implements Serializable {

    /**
     * Ids are primitive longs, so an absent id reads as zero.
     */
    private long shopId;

    private long brandId;

    /**
     * 品牌名称
     */
    private String brandName;

    private long goodsId;

    /**
     * 商品名称
     */
    private String goodsName;

    /**
     * 最低价格
     */
    private double minPrice;

    /**
     * 最高价
     */
    private double maxPrice;

    private String goodsImgUrl;

    private String salesStr;

    /**
     * 加价信息
     */
    private Double multiple;

    /**
     * 产品价格是否显示
     */
    private Integer isShowPrice;
    //价格显示
    private String priceShowValue;

}
