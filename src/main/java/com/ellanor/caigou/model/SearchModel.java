/*
 * Holds the results of search, brand, category, goods, shop and home-page queries as plain fields,
 * each reached through its own get/set pair, on a class that extends BaseLangViewModel. A setter
 * stores the given reference without copying or checking it, and the matching getter returns that
 * same reference. Many fields share an element type, such as GoodBean or ShopBrandBean, yet each
 * is a separate slot, and filling one never changes another. No field is derived from another, so
 * no call order is required beyond setting a value before reading it.
 */
package com.ellanor.caigou.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.caigou.model.api.BasePage;
import com.ellanor.caigou.model.api.BrandBean;
import com.ellanor.caigou.model.api.BrandGoodActivityBean;
import com.ellanor.caigou.model.api.ClassBrandBean;
import com.ellanor.caigou.model.api.ClazzBean;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.GoodSkuInfoBean;
import com.ellanor.caigou.model.api.GoodsInfoBean;
import com.ellanor.caigou.model.api.HomePageGoodsInfoBean;
import com.ellanor.caigou.model.api.SearchCustomAttrBean;
import com.ellanor.caigou.model.api.ShopBean;
import com.ellanor.caigou.model.api.ShopBrandBean;
import com.ellanor.caigou.model.api.ShopInfoBean;
import com.ellanor.caigou.model.api.ShopListBrandBean;
import com.ellanor.caigou.model.api.SysConfigVersion;

import java.util.List;

/**
 * Fields start at their Java defaults: object fields and lists are null, hasNext is false and
 * total is 0, so a fresh model reports no next page and a zero total until set.
 */
public class SearchModel extends BaseLangViewModel {

    //指定集合
    private List<ShopBrandBean> ShopStandingBrandList;

    //指定类别
    private List<ShopBrandBean> ShopStandingClsList;

    //最后一次title
    private String lastTitle;

    //商品列表
    private List<GoodBean> goodAllBeanList;

    //不固定品牌集合
    private List<ShopBrandBean> goodsBrandList;

    //分类列表
    private List<ShopBrandBean> shopBrandList;

    //品牌列表
    private List<BrandBean> shopBrandBeans;

    //商品详情
    private GoodSkuInfoBean goodSkuInfoBean;

    //不固定类别
    private List<ShopBrandBean> shopClsList;

    //页面品牌
    private ShopListBrandBean shopListBrandBean;

    //banner图地址
    private String appUrl;

    //是否有下一页
    private boolean hasNext;

    //搜索热词
    private List<GoodBean> hotData;

    //商品1条数据
    private GoodsInfoBean goodsInfoBean;

    //首页banner图地址
    private SysConfigVersion sysConfigVersion;

    //店铺详情
    private ShopInfoBean shopInfoBean;

    //品牌商品
    private BasePage<GoodBean> homeBrandGoodsList;

    //组件首页
    private HomePageGoodsInfoBean homePageGoodsInfoBean;

    //工业区集合
    private BasePage<GoodBean> industrialZonewList;

    //诚选集合
    private BasePage<GoodBean> shopStandingwList;

    //分类品牌
    private ClassBrandBean classBrandBean;

    //店铺
    private ShopBean shopBean;

    /**
     * customAttrs has no comment of its own; like the rest, it is stored and returned by reference
     * without any copy or check.
     */
    private List<SearchCustomAttrBean> customAttrs;

    //品牌活动商品
    private BrandGoodActivityBean brandGoodActivityBean;

    //店铺集合
    private List<ShopBean> shopBeanList;

    /**
     * clazzBeanList holds ClazzBean items and is set and read only through its own accessors.
     */
    private List<ClazzBean> clazzBeanList;

    /**
     * goodBeanList is separate from goodAllBeanList, hotData and notInGoodBeanList, even though
     * all four hold GoodBean items.
     */
    private List<GoodBean> goodBeanList;

    //不感兴趣的商品
    private List<GoodBean> notInGoodBeanList;

    /**
     * total is a primitive int, so it cannot be null; 0 is both the default and a possible count,
     * and the field alone does not tell them apart.
     */
    private int total;

    //列表
    private BasePage<ShopBean> baseShopBeanList;

    /**
     * Returns the same list instance passed to setCustomAttrs, so changes made to it through any
     * holder appear everywhere.
     */
    public List<SearchCustomAttrBean> getCustomAttrs() {
        return customAttrs;
    }

    public void setCustomAttrs(List<SearchCustomAttrBean> customAttrs) {
        this.customAttrs = customAttrs;
    }

    /**
     * shopStandingwList, industrialZonewList and homeBrandGoodsList are all BasePage<GoodBean>
     * values kept in separate fields.
     */
    public BasePage<GoodBean> getShopStandingwList() {
        return shopStandingwList;
    }

    public void setShopStandingwList(BasePage<GoodBean> shopStandingwList) {
        this.shopStandingwList = shopStandingwList;
    }

    public BasePage<GoodBean> getIndustrialZonewList() {
        return industrialZonewList;
    }

    public void setIndustrialZonewList(BasePage<GoodBean> industrialZonewList) {
        this.industrialZonewList = industrialZonewList;
    }

    public SysConfigVersion getSysConfigVersion() {
        return sysConfigVersion;
    }

    public void setSysConfigVersion(SysConfigVersion sysConfigVersion) {
        this.sysConfigVersion = sysConfigVersion;
    }

    public BrandGoodActivityBean getBrandGoodActivityBean() {
        return brandGoodActivityBean;
    }

    public void setBrandGoodActivityBean(BrandGoodActivityBean brandGoodActivityBean) {
        this.brandGoodActivityBean = brandGoodActivityBean;
    }

    /**
     * This paged shop result is separate from shopBeanList, which holds a plain list of the same
     * ShopBean type.
     */
    public BasePage<ShopBean> getBaseShopBeanList() {
        return baseShopBeanList;
    }

    public void setBaseShopBeanList(BasePage<ShopBean> baseShopBeanList) {
        this.baseShopBeanList = baseShopBeanList;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public ShopListBrandBean getShopListBrandBean() {
        return shopListBrandBean;
    }

    public void setShopListBrandBean(ShopListBrandBean shopListBrandBean) {
        this.shopListBrandBean = shopListBrandBean;
    }

    public BasePage<GoodBean> getHomeBrandGoodsList() {
        return homeBrandGoodsList;
    }

    public void setHomeBrandGoodsList(BasePage<GoodBean> homeBrandGoodsList) {
        this.homeBrandGoodsList = homeBrandGoodsList;
    }

    public List<ShopBrandBean> getShopClsList() {
        return shopClsList;
    }

    public void setShopClsList(List<ShopBrandBean> shopClsList) {
        this.shopClsList = shopClsList;
    }

    /**
     * Named isHasNext by the JavaBeans rule for boolean getters; it reads false until
     * setHasNext(true) is called.
     */
    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public List<GoodBean> getHotData() {
        return hotData;
    }

    public void setHotData(List<GoodBean> hotData) {
        this.hotData = hotData;
    }

    public HomePageGoodsInfoBean getHomePageGoodsInfoBean() {
        return homePageGoodsInfoBean;
    }

    public void setHomePageGoodsInfoBean(HomePageGoodsInfoBean homePageGoodsInfoBean) {
        this.homePageGoodsInfoBean = homePageGoodsInfoBean;
    }

    /**
     * The matching setter, setGoodAllBeanList, appears further below, after the shopBrandBeans
     * accessors.
     */
    public List<GoodBean> getGoodAllBeanList() {
        return goodAllBeanList;
    }

    public List<BrandBean> getShopBrandBeans() {
        return shopBrandBeans;
    }

    public void setShopBrandBeans(List<BrandBean> shopBrandBeans) {
        this.shopBrandBeans = shopBrandBeans;
    }

    public void setGoodAllBeanList(List<GoodBean> goodAllBeanList) {
        this.goodAllBeanList = goodAllBeanList;
    }

    public String getLastTitle() {
        return lastTitle;
    }

    public void setLastTitle(String lastTitle) {
        this.lastTitle = lastTitle;
    }

    /**
     * The field ShopStandingBrandList starts with a capital letter, as does ShopStandingClsList;
     * their setters assign without this because each parameter name differs from its field in
     * case.
     */
    public List<ShopBrandBean> getShopStandingBrandList() {
        return ShopStandingBrandList;
    }

    public void setShopStandingBrandList(List<ShopBrandBean> shopStandingBrandList) {
        ShopStandingBrandList = shopStandingBrandList;
    }

    public List<ShopBrandBean> getShopStandingClsList() {
        return ShopStandingClsList;
    }

    public void setShopStandingClsList(List<ShopBrandBean> shopStandingClsList) {
        ShopStandingClsList = shopStandingClsList;
    }

    /**
     * goodsBrandList, shopBrandList and the two ShopStanding lists all hold ShopBrandBean items
     * but are four separate fields; setting one does not change the others.
     */
    public List<ShopBrandBean> getGoodsBrandList() {
        return goodsBrandList;
    }

    public void setGoodsBrandList(List<ShopBrandBean> goodsBrandList) {
        this.goodsBrandList = goodsBrandList;
    }

    public List<ShopBrandBean> getShopBrandList() {
        return shopBrandList;
    }

    public void setShopBrandList(List<ShopBrandBean> shopBrandList) {
        this.shopBrandList = shopBrandList;
    }

    /**
     * goodSkuInfoBean and goodsInfoBean have different types and are stored separately; each is
     * replaced wholesale by its setter.
     */
    public GoodSkuInfoBean getGoodSkuInfoBean() {
        return goodSkuInfoBean;
    }

    public void setGoodSkuInfoBean(GoodSkuInfoBean goodSkuInfoBean) {
        this.goodSkuInfoBean = goodSkuInfoBean;
    }

    public GoodsInfoBean getGoodsInfoBean() {
        return goodsInfoBean;
    }

    public void setGoodsInfoBean(GoodsInfoBean goodsInfoBean) {
        this.goodsInfoBean = goodsInfoBean;
    }

    public ShopInfoBean getShopInfoBean() {
        return shopInfoBean;
    }

    public void setShopInfoBean(ShopInfoBean shopInfoBean) {
        this.shopInfoBean = shopInfoBean;
    }

    public ShopBean getShopBean() {
        return shopBean;
    }

    public void setShopBean(ShopBean shopBean) {
        this.shopBean = shopBean;
    }

    public List<ShopBean> getShopBeanList() {
        return shopBeanList;
    }

    public void setShopBeanList(List<ShopBean> shopBeanList) {
        this.shopBeanList = shopBeanList;
    }

    /**
     * Returns the count exactly as set; nothing here keeps it in step with the size of any list in
     * this model.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<GoodBean> getGoodBeanList() {
        return goodBeanList;
    }

    public void setGoodBeanList(List<GoodBean> goodBeanList) {
        this.goodBeanList = goodBeanList;
    }

    public ClassBrandBean getClassBrandBean() {
        return classBrandBean;
    }

    public void setClassBrandBean(ClassBrandBean classBrandBean) {
        this.classBrandBean = classBrandBean;
    }

    public List<ClazzBean> getClazzBeanList() {
        return clazzBeanList;
    }

    public void setClazzBeanList(List<ClazzBean> clazzBeanList) {
        this.clazzBeanList = clazzBeanList;
    }

    /**
     * Returns the list as set, possibly null; nothing in this class filters other lists against
     * it.
     */
    public List<GoodBean> getNotInGoodBeanList() {
        return notInGoodBeanList;
    }

    public void setNotInGoodBeanList(List<GoodBean> notInGoodBeanList) {
        this.notInGoodBeanList = notInGoodBeanList;
    }
}
