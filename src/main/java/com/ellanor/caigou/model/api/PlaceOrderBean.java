/*
 * Serializable data holder carrying points, a trade check flag and a trade id.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString.
 */
@Data
public class PlaceOrderBean implements Serializable {

    // 积分
    private Double pointOrderDatas;
    // 订单校验标记
    private Integer isTradeCheckFlg;
    // 订单Id
    private Long tradeId;
}
