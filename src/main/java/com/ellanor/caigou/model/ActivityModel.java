/*
 * Holds the data for one activity view in a BaseLangViewModel subclass: the activity itself, its
 * shops, its products, the shop discounts and one paged product result. Nothing links the fields.
 * Each one starts null and changes only through its setter, which stores the caller's reference
 * instead of a copy, so later changes the caller makes to a list show through here.
 */
package com.ellanor.caigou.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.caigou.model.api.ActivityBean;
import com.ellanor.caigou.model.api.ActivityProductBean;
import com.ellanor.caigou.model.api.ActivityShopBean;
import com.ellanor.caigou.model.api.BasePage;
import com.ellanor.caigou.model.api.ShopDiscountBean;

import java.util.List;

public class ActivityModel extends BaseLangViewModel {
    private ActivityBean activityBean;
    private List<ActivityShopBean> shops;
    private List<ActivityProductBean> products;
    private List<ShopDiscountBean> discountBeans;
    /**
     * This is kept apart from products in a BasePage wrapper, so the two product collections are
     * set and read independently and one can be null while the other is filled.
     */
    private BasePage<ActivityProductBean> shopProducts;

    public BasePage<ActivityProductBean> getShopProducts() {
        return shopProducts;
    }

    public void setShopProducts(BasePage<ActivityProductBean> shopProducts) {
        this.shopProducts = shopProducts;
    }

    public ActivityBean getActivityBean() {
        return activityBean;
    }

    public void setActivityBean(ActivityBean activityBean) {
        this.activityBean = activityBean;
    }

    public List<ActivityShopBean> getShops() {
        return shops;
    }

    public void setShops(List<ActivityShopBean> shops) {
        this.shops = shops;
    }

    public List<ActivityProductBean> getProducts() {
        return products;
    }

    public void setProducts(List<ActivityProductBean> products) {
        this.products = products;
    }

    public List<ShopDiscountBean> getDiscountBeans() {
        return discountBeans;
    }

    public void setDiscountBeans(List<ShopDiscountBean> discountBeans) {
        this.discountBeans = discountBeans;
    }
}
