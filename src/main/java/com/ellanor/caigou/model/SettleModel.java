/*
 * Carries the data of a settlement step: cart items, a trade number, a placed order, a settle
 * result and a pay flag. Each is stored by its setter, returned unchanged by its getter and null
 * until set.
 */
package com.ellanor.caigou.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.caigou.model.api.CartBean;
import com.ellanor.caigou.model.api.PlaceOrderBean;
import com.ellanor.caigou.model.api.SettleBean;

import java.util.List;

public class SettleModel extends BaseLangViewModel {

    //商品信息
    private List<CartBean> cartBean;

    //汇付生成用
    private String tradeNo;

    //订单生成
    private PlaceOrderBean placeOrderBean;

    //结算成功后
    private SettleBean settleBean;

    //返回是否可以支付
    private String canPay;

    public PlaceOrderBean getPlaceOrderBean() {
        return placeOrderBean;
    }

    public void setPlaceOrderBean(PlaceOrderBean placeOrderBean) {
        this.placeOrderBean = placeOrderBean;
    }

    public List<CartBean> getCartBean() {
        return cartBean;
    }

    public void setCartBean(List<CartBean> cartBean) {
        this.cartBean = cartBean;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public SettleBean getSettleBean() {
        return settleBean;
    }

    public void setSettleBean(SettleBean settleBean) {
        this.settleBean = settleBean;
    }

    /**
     * canPay is a String, not a boolean, so callers must compare its text; it is null until
     * setCanPay runs.
     */
    public String getCanPay() {
        return canPay;
    }

    public void setCanPay(String canPay) {
        this.canPay = canPay;
    }
}
