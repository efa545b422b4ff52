/*
 * Holds one goods entry of a shopping cart: goods-level fields such as name, brand, unit and
 * minimum order quantity, plus two lists of TradeCarSku rows that carry per-spec price, count and
 * stock. Lombok's @Data supplies getters, equals, hashCode and toString. Because setters are
 * written by hand here, Lombok generates none of its own. The class is Serializable, and so are
 * its TradeCarSku elements.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Data;

/**
 * 购物车——商品列表
 */

@Data
public class TradeCarGoods implements Serializable{
    // 商品Id
    private long goodsId;
    // 店铺Id
    private long shopId;
    // 商品封面图
    private String goodsImgUrl;
    // 商品名称
    private String goodsName;
    // 商品单位
    private String unit;
    // 商品货号
    private int skuNum;
    // 商品单位装量
    private String unitCount;
    // 商品品牌
    private String brandName;
    // 商品起购量
    private int orderStock;
    // 商品是否删除
    private String isDelete;
    // 购物车商品规格列表
    private ArrayList<TradeCarSku> tradeCartList;
    // 规格列表对象
    private ArrayList<TradeCarSku> skuGoodsList;

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setSkuNum(int skuNum) {
        this.skuNum = skuNum;
    }

    public void setUnitCount(String unitCount) {
        this.unitCount = unitCount;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setOrderStock(int orderStock) {
        this.orderStock = orderStock;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show up here
     * and in equals and hashCode.
     */
    public void setTradeCartList(ArrayList<TradeCarSku> tradeCartList) {
        this.tradeCartList = tradeCartList;
    }

    public void setSkuGoodsList(ArrayList<TradeCarSku> skuGoodsList) {
        this.skuGoodsList = skuGoodsList;
    }
}
