/*
 * Holds one shop's payment-term entry: id, invoice flag, term length in months and category name.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class MineZqBean implements Serializable {
    /**
     *  ID
     */
    private long id;

    /**
     * 是否可开票
     */
    private int isMakeInvoice;

    /**
     * 账期月数
     */
    private int monthLength;

    /**
     * 账期分类名称
     */
    private String shopTwoCategoryName;
    /**
     * shopId is text here, so callers holding Long shop ids must convert.
     */
    private String shopId;
    private String shopName;

}
