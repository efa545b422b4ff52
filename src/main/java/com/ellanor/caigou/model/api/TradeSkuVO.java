/*
 * Carries one SKU's id, its purchase count and a prompt message for a cart submission; @Data adds
 * getters, equals and hashCode beside these setters.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

/**
 * @Description 提交改购物车传入
 **/
@Data
public class TradeSkuVO implements Serializable {
    //skuID
    private long id;
    //提交订单弹框提示内容
    private String message;
    //提交订单商品采购数量
    private int count;

    public void setId(long id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
