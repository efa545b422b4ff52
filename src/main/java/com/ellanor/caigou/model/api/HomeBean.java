/*
 * Carries four lists through plain getters and setters: banners and categories as ActivityBean,
 * brands as BrandBean and hot goods as GoodBean. Because it is Serializable, it can be written out
 * whole only if the lists and their elements are serializable at run time.
 */
package com.ellanor.caigou.model.api;

import com.ellanor.caigou.ui.widget.banner.ActivityBean;

import java.io.Serializable;
import java.util.List;

public class HomeBean implements Serializable {

    private List<ActivityBean> topBanner;
    private List<BrandBean> brand;
    private List<GoodBean> hotGoodsList;
    private List<ActivityBean> category;

    public List<ActivityBean> getTopBanner() {
        return topBanner;
    }

    /**
     * Each setter keeps the caller's list object itself, so later changes to that list show
     * through the getter.
     */
    public void setTopBanner(List<ActivityBean> topBanner) {
        this.topBanner = topBanner;
    }

    public List<BrandBean> getBrand() {
        return brand;
    }

    public void setBrand(List<BrandBean> brand) {
        this.brand = brand;
    }

    public List<GoodBean> getHotGoodsList() {
        return hotGoodsList;
    }

    public void setHotGoodsList(List<GoodBean> hotGoodsList) {
        this.hotGoodsList = hotGoodsList;
    }

    public List<ActivityBean> getCategory() {
        return category;
    }

    public void setCategory(List<ActivityBean> category) {
        this.category = category;
    }
}
