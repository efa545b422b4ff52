/*
 * Serializable Lombok data holder for a checkout: cart lines, delivery address, invoice, remark,
 * amount totals, postage, the pay-allowed flag and total points.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class SettleBean implements Serializable {

    /**
     * Stays null until set, since no default is assigned.
     */
    private List<CartBean> list;
    /** 商品原价总计*/
    private BigDecimal rcvTotal;
    private AddrBean userAddr;
    private InvoiceBean userInvoice;
    private String remark;
    // 总价
    private double totalAmount;
    // 总价 得到发票总价
    private BigDecimal invoiceAmount;
    // 运费
    private BigDecimal postageTotal;

    private boolean ifCanSettlePay;// 是否可以结算付款(true:可以结算付款,false:不能结算付款)

    private Long totalIntegralNums;//总积分
}
