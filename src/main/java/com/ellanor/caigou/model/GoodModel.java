/*
 * Holds the loaded pieces of one product detail screen as plain fields with getters and setters.
 * No setter copies, validates or notifies, so each getter returns exactly the last object set, or
 * null before any set. A list handed to a setter stays shared with the caller, so later changes to
 * it show through the getter.
 */
package com.ellanor.caigou.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.caigou.model.api.ActivityBean;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.GoodSkuBean;
import com.ellanor.caigou.model.api.GoodsDetailCustomAttrBean;
import com.ellanor.caigou.model.api.ShopDiscountBean;

import java.util.List;

/**
 * 商品详情页的数据：商品、规格、可得积分、店铺优惠券、促销活动、推荐商品、自定义属性。
 * setter 只保存引用，通知由 GoodPresenter 发出。
 */
public class GoodModel extends BaseLangViewModel {
    private GoodBean goodBean;
    /**
     * Kept apart from skuBeanList, so a lookup by selected attributes replaces only that field and
     * leaves this list as it was set.
     */
    private List<GoodSkuBean> goodSkuBeans;
    /**
     * Boxed, so null (never set) stays distinct from zero points.
     */
    private Long integralNum;
    private List<ShopDiscountBean> discountBeans;
    /**
     * A single activity object, not a list; null when none was set.
     */
    private ActivityBean activityBean;
    private List<GoodBean> goodBeanList;
    private List<GoodsDetailCustomAttrBean> customAttrBeans;
    /** 按所选属性查到的规格 */
    private List<GoodSkuBean> skuBeanList;

    public GoodBean getGoodBean() {
        return goodBean;
    }

    public void setGoodBean(GoodBean goodBean) {
        this.goodBean = goodBean;
    }

    public List<GoodSkuBean> getGoodSkuBeans() {
        return goodSkuBeans;
    }

    public void setGoodSkuBeans(List<GoodSkuBean> goodSkuBeans) {
        this.goodSkuBeans = goodSkuBeans;
    }

    public Long getIntegralNum() {
        return integralNum;
    }

    public void setIntegralNum(Long integralNum) {
        this.integralNum = integralNum;
    }

    public List<ShopDiscountBean> getDiscountBeans() {
        return discountBeans;
    }

    public void setDiscountBeans(List<ShopDiscountBean> discountBeans) {
        this.discountBeans = discountBeans;
    }

    public ActivityBean getActivityBean() {
        return activityBean;
    }

    public void setActivityBean(ActivityBean activityBean) {
        this.activityBean = activityBean;
    }

    public List<GoodBean> getGoodBeanList() {
        return goodBeanList;
    }

    public void setGoodBeanList(List<GoodBean> goodBeanList) {
        this.goodBeanList = goodBeanList;
    }

    public List<GoodsDetailCustomAttrBean> getCustomAttrBeans() {
        return customAttrBeans;
    }

    public void setCustomAttrBeans(List<GoodsDetailCustomAttrBean> customAttrBeans) {
        this.customAttrBeans = customAttrBeans;
    }

    public List<GoodSkuBean> getSkuBeanList() {
        return skuBeanList;
    }

    /**
     * Replacing this reference does not touch goodSkuBeans.
     */
    public void setSkuBeanList(List<GoodSkuBean> skuBeanList) {
        this.skuBeanList = skuBeanList;
    }
}
