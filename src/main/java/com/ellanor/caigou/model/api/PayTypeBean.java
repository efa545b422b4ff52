/*
 * Holds two payment settings with plain accessors: whether a third-party payment must be chosen,
 * and an integer code for the payment way. They stay false and 0 until set.
 */
package com.ellanor.caigou.model.api;

public class PayTypeBean {
    //ifHavePay  是否需要选择第三方支付
    private boolean ifHavePay;
    //支付方式
    private int payWay;

    public boolean isIfHavePay() {
        return ifHavePay;
    }

    public void setIfHavePay(boolean ifHavePay) {
        this.ifHavePay = ifHavePay;
    }

    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }
}
