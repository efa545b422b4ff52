/*
 * Serializable holder of an order's ID, points, order number and amount, with Lombok accessors.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class IntegralTradeBean implements Serializable {
    private Long id;//订单ID
    private Long points;//积分金额
    private String orderNo;//订单号
    private Double amount;//金额
}
