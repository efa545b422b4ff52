/*
 * Mutable order-detail record whose accessors Lombok generates.
 */
package com.ellanor.caigou.model.api;

import lombok.Data;

@Data
public class CheckOrderDetailBean {
    private Long id;
    private String orderNo;
    private Double amount;
    private String createTime;
    private String goodsInfo;
    /**
     * Boxed, so tradeType and goodsNum can be null, unlike the primitive checked flag.
     */
    private Integer tradeType;
    private Integer goodsNum;
    private boolean checked;
}
