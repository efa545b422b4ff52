/*
 * Serializable holder naming a trade by id and type; both fields are boxed, so either may be null
 * when unset.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class TradeDetailBean implements Serializable {
    // 交易单ID
    private Long tradeId;
    // 交易单类型
    private Integer tradeType;

    public void setTradeId(Long tradeId) {
        this.tradeId = tradeId;
    }

    public void setTradeType(Integer tradeType) {
        this.tradeType = tradeType;
    }
}
