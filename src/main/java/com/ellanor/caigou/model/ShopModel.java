/*
 * Holds shop-page data as plain fields on a class that extends BaseLangViewModel: several goods
 * and category lists, brand and shop objects, user data, activity shops and two int counters. Each
 * setter stores the given reference or number as is, and the matching getter returns it unchanged.
 * No field is derived from another, so calls may come in any order. Object fields read null and
 * the two ints read 0 until set.
 */
package com.ellanor.caigou.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.caigou.model.api.ActivityShopBean;
import com.ellanor.caigou.model.api.BrandBean;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.ImageListBean;
import com.ellanor.caigou.model.api.ShopBean;
import com.ellanor.caigou.model.api.ShopBrandBean;
import com.ellanor.caigou.model.api.ShopGoodsBean;
import com.ellanor.caigou.model.api.ShopHomeInfoListBean;
import com.ellanor.caigou.model.api.UserBean;

import java.util.List;

public class ShopModel extends BaseLangViewModel {

    //店铺分类
    private List<ShopBrandBean> shopBrandList;

    //店铺分类商品
    private List<ShopGoodsBean> shopGoodsBeans;

    //商品列表
    private List<GoodBean> goodAllBeanList;

    //店铺品牌列表
    private List<BrandBean> brandBeans;

    //总条数
    private int total;

    //上传营业执照返回图片路径
    private String upImgUrl;

    //店铺
    private ShopBean shopBean;

    //活动条目下标
    private int postion;

    //热销商品集合
    private List<GoodBean> goodHotBeanList;

    //新品上市集合
    private List<GoodBean> goodNewBeanList;

    //店铺
    private ShopHomeInfoListBean shopHomeInfoListBean;

    //用户信息
    private UserBean userBean;

    //活动店铺
    private List<ActivityShopBean> shops;

    //首页组件图片集合
    private List<ImageListBean> imageListBeanList;

    public List<ShopBrandBean> getShopBrandList() {
        return shopBrandList;
    }

    public void setShopBrandList(List<ShopBrandBean> shopBrandList) {
        this.shopBrandList = shopBrandList;
    }

    public List<ShopGoodsBean> getShopGoodsBeans() {
        return shopGoodsBeans;
    }

    public void setShopGoodsBeans(List<ShopGoodsBean> shopGoodsBeans) {
        this.shopGoodsBeans = shopGoodsBeans;
    }

    /**
     * The matching setter sits further down, after the total accessors; this list is separate from
     * goodHotBeanList and goodNewBeanList.
     */
    public List<GoodBean> getGoodAllBeanList() {
        return goodAllBeanList;
    }

    public List<BrandBean> getBrandBeans() {
        return brandBeans;
    }

    public void setBrandBeans(List<BrandBean> brandBeans) {
        this.brandBeans = brandBeans;
    }

    /**
     * total is a plain int set by the caller; nothing here keeps it equal to the size of any list.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setGoodAllBeanList(List<GoodBean> goodAllBeanList) {
        this.goodAllBeanList = goodAllBeanList;
    }

    public List<GoodBean> getGoodHotBeanList() {
        return goodHotBeanList;
    }

    public void setGoodHotBeanList(List<GoodBean> goodHotBeanList) {
        this.goodHotBeanList = goodHotBeanList;
    }

    public List<GoodBean> getGoodNewBeanList() {
        return goodNewBeanList;
    }

    public void setGoodNewBeanList(List<GoodBean> goodNewBeanList) {
        this.goodNewBeanList = goodNewBeanList;
    }

    public ShopHomeInfoListBean getShopHomeInfoListBean() {
        return shopHomeInfoListBean;
    }

    public void setShopHomeInfoListBean(ShopHomeInfoListBean shopHomeInfoListBean) {
        this.shopHomeInfoListBean = shopHomeInfoListBean;
    }

    /**
     * An int index defaulting to 0, so an unset model points at index 0; no range check is made
     * against any list.
     */
    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public String getUpImgUrl() {
        return upImgUrl;
    }

    public void setUpImgUrl(String upImgUrl) {
        this.upImgUrl = upImgUrl;
    }

    /**
     * shopBean and shopHomeInfoListBean are separate objects; setting one leaves the other as it
     * was.
     */
    public ShopBean getShopBean() {
        return shopBean;
    }

    public void setShopBean(ShopBean shopBean) {
        this.shopBean = shopBean;
    }

    /**
     * Returns the activity shop list as stored, possibly null; edits to it reach every holder of
     * the same reference.
     */
    public List<ActivityShopBean> getShops() {
        return shops;
    }

    public void setShops(List<ActivityShopBean> shops) {
        this.shops = shops;
    }
}
