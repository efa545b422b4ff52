/*
 * Holds one goods line of an order trade, with Lombok-generated accessors, and can nest further
 * instances of itself as per-SKU rows.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class OrderTradeGoodsBean implements Serializable{
    private long id;
    private long skuId;
    private long goodsId;
    private String goodsName; // 商品名称
    private String brandName; // 品牌
    private String unit; // 单位
    private String goodsImgUrl; // 图片
    private int sellCount;
    private double goodsAmount; // 商品金额

    private String remark; // 备注
    private String skuName; // 商品规格
    private int goodsCount;// 商品数量
    private int skuCount;

    /**
     * Child rows use this same type; the list stays null until it is set, while the primitive
     * fields default to zero.
     */
    private List<OrderTradeGoodsBean> tradeSkuList;
}
