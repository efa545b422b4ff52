/*
 * Collects cart-related data for one view: goods, cart entries, the user, a Long integral count
 * and a paged list of often-bought shops. The fields are independent and stay null until set. Each
 * setter keeps the caller's reference, so later changes to a passed list show through the getters.
 */
package com.ellanor.caigou.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.caigou.model.api.BasePage;
import com.ellanor.caigou.model.api.CartBean;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.OftenBuyListShopBean;
import com.ellanor.caigou.model.api.UserBean;

import java.util.ArrayList;
import java.util.List;

public class CartModel extends BaseLangViewModel {
    private List<GoodBean> goodBeanList;
    /**
     * This is declared as ArrayList rather than List, so setCartBeanList accepts only ArrayList
     * instances, and that is checked at compile time.
     */
    private ArrayList<CartBean> cartBeanList;

    private UserBean userBean;

    /**
     * This is a boxed Long and is null until set, so unboxing it into a long before setIntegralNum
     * runs throws NullPointerException.
     */
    private Long integralNum;

    private BasePage<OftenBuyListShopBean> buyListShopData;

    public BasePage<OftenBuyListShopBean> getBuyListShopData() {
        return buyListShopData;
    }

    public void setBuyListShopData(BasePage<OftenBuyListShopBean> buyListShopData) {
        this.buyListShopData = buyListShopData;
    }

    public Long getIntegralNum() {
        return integralNum;
    }

    public void setIntegralNum(Long integralNum) {
        this.integralNum = integralNum;
    }

    public List<GoodBean> getGoodBeanList() {
        return goodBeanList;
    }

    public void setGoodBeanList(List<GoodBean> goodBeanList) {
        this.goodBeanList = goodBeanList;
    }

    public ArrayList<CartBean> getCartBeanList() {
        return cartBeanList;
    }

    public void setCartBeanList(ArrayList<CartBean> cartBeanList) {
        this.cartBeanList = cartBeanList;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }
}
