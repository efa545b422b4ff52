package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

/**
 * 购物车——商品列表——商品规格列表
 */
@Data
public class TradeCarSku implements Serializable {
    /**
     * A new item starts with orderStock 1 and isChecked true, so it counts as selected until set
     * otherwise. For the boolean isChecked, Lombok names the accessors isChecked() and
     * setChecked(). isShowPrice is boxed and may be null.
     */
    private long id;
    // 用户ID
    private long userId;
    // 商品所属店铺ID
    private long shopId;
    // SKU ID
    private long skuId;
    // SKU编码
    private String skuNo;
    // sku名称
    private String skuName;
    // sku原价
    private double origPrice;
    // sku图片连接
    private String skuNameUrl;
    // 规格
    private String skuDescribe;
    // 商品Id
    private long goodsId;
    // 商品品牌
    private String brandName;
    // 商品数量
    private int count;
    // 商品单位
    private String unit;
    // 创建时间
    private String createTime;
    // 库存是否足够
    private int stockEnough;
    // 真实库存
    private int realStock;
    // 商品提示消息信息
    private String message;
    // 商品是否删除
    private String isDelete;
    // 顾客备注信息
    private String customerRemark;
    // 商品加入购物车ID
    private String carId;
    //商品购物车单价起售量
    private int sellCount;
    // 商品购物车单价
    private double sellPrice;
    // 购物车中商品单价是否显示
    private Integer isShowPrice;
    // 购物车页面商品单价提示信息
    private String priceShowValue;
    // 商品封面图
    private String goodsImgUrl;
    // 商品名称
    private String goodsName;
    // 商品单位装量
    private String unitCount;
    // 商品起购量
    private int orderStock = 1;
    // 商品是否选中，默认选中
    private boolean isChecked = true;
}
