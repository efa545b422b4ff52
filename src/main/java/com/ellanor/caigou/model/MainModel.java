/*
 * Holds the data a screen reads after network calls fill it. Each field has a getter and a setter,
 * and no method here computes, filters or checks anything. Callers set a field when its response
 * arrives and read it back later, so the model carries state between loading code and display
 * code. Every getter returns the stored reference itself, so lists and maps read out are the same
 * objects held here, and changes to them show up for every later reader. Unset object fields read
 * back as null, while the two primitive fields start at false and 0.
 */
package com.ellanor.caigou.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.caigou.model.api.ActivityBean;
import com.ellanor.caigou.model.api.ActivityShopBean;
import com.ellanor.caigou.model.api.AuthDialogBean;
import com.ellanor.caigou.model.api.AuthInfoBean;
import com.ellanor.caigou.model.api.BasePage;
import com.ellanor.caigou.model.api.BrandBean;
import com.ellanor.caigou.model.api.BrandGoodActivityBean;
import com.ellanor.caigou.model.api.BrandListBean;
import com.ellanor.caigou.model.api.CoreSystemBean;
import com.ellanor.caigou.model.api.DemandBean;
import com.ellanor.caigou.model.api.GoodBean;
import com.ellanor.caigou.model.api.GoodsInfoBean;
import com.ellanor.caigou.model.api.HomeBannerBean;
import com.ellanor.caigou.model.api.HomeBrandCartBean;
import com.ellanor.caigou.model.api.HomeGoodsInfoListBean;
import com.ellanor.caigou.model.api.HomeTabShowBean;
import com.ellanor.caigou.model.api.MessageBean;
import com.ellanor.caigou.model.api.ShopBean;
import com.ellanor.caigou.model.api.SysConfigVersion;
import com.ellanor.caigou.model.api.UpdateInfoBean;
import com.ellanor.caigou.model.api.UserBean;

import java.util.List;
import java.util.Map;

/**
 * Extends BaseLangViewModel only to inherit its behaviour; every member declared here is a field
 * or a one-line accessor.
 */
public class MainModel extends BaseLangViewModel{
    /**轮播图(黄金位)*/
    private List<HomeBannerBean> homeGoldBanner;
    /**需求(公告)*/
    private List<DemandBean> noticeBeans;
    /**需求(轮播)*/
    private List<DemandBean> demandBeans;
    /**用户信息*/
    private UserBean userBean;
    /**轮播图*/
    private List<HomeBannerBean> homeBannerBeans;
    /**活动业场次数据*/
    private List<GoodBean> goodBeanList;
    /**活动信息*/
    private ActivityBean activityBean;
    /**首页活动轮播背景图*/
    private List<HomeBannerBean> homeActivityBannerBeans;
    /**红点提示对应显示场次状态*/
    private Map<String,Object> showPeriodTipsFlg;
    /**新版本信息*/
    private UpdateInfoBean version;
    /**系统功能模块*/
    private List<CoreSystemBean> coreSystemBeanList;
    /**采购专区权限*/
    private AuthInfoBean authInfoBean;
    /**
     * Read and written through getUserAuthNum and setUserAuthNum, even though it holds an
     * AuthDialogBean rather than a number.
     */
    private AuthDialogBean userAuthNum;
    private HomeGoodsInfoListBean homeGoodsInfoListBean;
    /**
     * The field shares its name with its type BrandListBean. In the accessors below, the simple
     * name used in an expression resolves to this field, so they read and write it.
     */
    private BrandListBean BrandListBean;

    /**
     * setMessageBeans keeps the caller's list as given, so null and an empty list are both stored
     * unchanged and readers must check for each.
     */
    public List<MessageBean> getMessageBeans() {
        return messageBeans;
    }

    public void setMessageBeans(List<MessageBean> messageBeans) {
        this.messageBeans = messageBeans;
    }

    /**
     * Declared after its accessors, which Java allows; with no initialiser it starts as null.
     */
    private List<MessageBean> messageBeans;
    private UserBean userHomeBean;
    private DemandBean demandBean;

    public UserBean getUserHomeBean() {
        return userHomeBean;
    }

    public void setUserHomeBean(UserBean userHomeBean) {
        this.userHomeBean = userHomeBean;
    }

    public DemandBean getDemandBean() {
        return demandBean;
    }

    public void setDemandBean(DemandBean demandBean) {
        this.demandBean = demandBean;
    }

    /**
     * Follows the JavaBean naming for a boolean, so the property reads as hasNextPage.
     */
    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    /**
     * Primitive, so it reads false until set and can never be null; a caller can't tell "not
     * loaded" apart from "no more pages".
     */
    private boolean hasNextPage;


    /**
     * Returns the boxed Integer, which is null until setMsgNum runs. A caller that unboxes it to
     * int before then gets a NullPointerException.
     */
    public Integer getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(Integer msgNum) {
        this.msgNum = msgNum;
    }

    private Integer msgNum;

    public List<BrandBean> getSelectedBrandInfos() {
        return selectedBrandInfos;
    }

    public void setSelectedBrandInfos(List<BrandBean> selectedBrandInfos) {
        this.selectedBrandInfos = selectedBrandInfos;
    }

    private List<BrandBean> selectedBrandInfos;

    /**
     * Holds a BasePage wrapper instead of a bare list, unlike goodBeanList. The same wrapper type
     * is used for industrialZonewList and shopStandingwList.
     */
    public BasePage<GoodBean> getNewHotGoods() {
        return newHotGoods;
    }

    public void setNewHotGoods(BasePage<GoodBean> newHotGoods) {
        this.newHotGoods = newHotGoods;
    }

    public List<HomeBrandCartBean> getBrandGoodsCart() {
        return brandGoodsCart;
    }

    public void setBrandGoodsCart(List<HomeBrandCartBean> brandGoodsCart) {
        this.brandGoodsCart = brandGoodsCart;
    }

    public BrandGoodActivityBean getBrandGoodActivityBean() {
        return brandGoodActivityBean;
    }

    public void setBrandGoodActivityBean(BrandGoodActivityBean brandGoodActivityBean) {
        this.brandGoodActivityBean = brandGoodActivityBean;
    }

    private BrandGoodActivityBean brandGoodActivityBean;
    private List<HomeBrandCartBean> brandGoodsCart;
    private BasePage<GoodBean> newHotGoods;
    private List<BrandBean> brandBeanList;


    public List<BrandBean> getBrandBeanList() {
        return brandBeanList;
    }

    public void setBrandBeanList(List<BrandBean> brandBeanList) {
        this.brandBeanList = brandBeanList;
    }

    private List<ShopBean> shopBeanList;


    public List<ShopBean> getShopBeanList() {
        return shopBeanList;
    }

    public void setShopBeanList(List<ShopBean> shopBeanList) {
        this.shopBeanList = shopBeanList;
    }

    public GoodsInfoBean getGoodsInfoBean() {
        return goodsInfoBean;
    }

    public void setGoodsInfoBean(GoodsInfoBean goodsInfoBean) {
        this.goodsInfoBean = goodsInfoBean;
    }

    private GoodsInfoBean goodsInfoBean;

    public List<ActivityShopBean> getShops() {
        return shops;
    }

    public void setShops(List<ActivityShopBean> shops) {
        this.shops = shops;
    }

    private List<ActivityShopBean> shops;

    /**
     * Kept apart from activityBean, so the two ActivityBean fields can hold different values, and
     * setting one leaves the other as it was.
     */
    public ActivityBean getActivityBeanToTab() {
        return activityBeanToTab;
    }

    public void setActivityBeanToTab(ActivityBean activityBeanToTab) {
        this.activityBeanToTab = activityBeanToTab;
    }

    private ActivityBean activityBeanToTab;
    public HomeTabShowBean getHomeTabShowBean() {
        return homeTabShowBean;
    }

    public void setHomeTabShowBean(HomeTabShowBean homeTabShowBean) {
        this.homeTabShowBean = homeTabShowBean;
    }

    private HomeTabShowBean homeTabShowBean;

    public SysConfigVersion getSysConfigVersion() {
        return sysConfigVersion;
    }

    public void setSysConfigVersion(SysConfigVersion sysConfigVersion) {
        this.sysConfigVersion = sysConfigVersion;
    }

    private SysConfigVersion sysConfigVersion;

    public int getZpFlag() {
        return zpFlag;
    }

    public void setZpFlag(int zpFlag) {
        this.zpFlag = zpFlag;
    }

    /**
     * Primitive int, so it reads 0 until setZpFlag runs.
     */
    private int zpFlag;
    public BasePage<GoodBean> getIndustrialZonewList() {
        return industrialZonewList;
    }

    public void setIndustrialZonewList(BasePage<GoodBean> industrialZonewList) {
        this.industrialZonewList = industrialZonewList;
    }

    private BasePage<GoodBean> industrialZonewList;

    public BasePage<GoodBean> getShopStandingwList() {
        return shopStandingwList;
    }

    public void setShopStandingwList(BasePage<GoodBean> shopStandingwList) {
        this.shopStandingwList = shopStandingwList;
    }

    private BasePage<GoodBean> shopStandingwList;



    /**
     * Returns int while the field is a boxed Integer, so the value is unboxed here. If
     * setCheckDialogFlag has not run, the field is null and this call throws NullPointerException,
     * so set it first.
     */
    public int getCheckDialogFlag() {
        return checkDialogFlag;
    }

    /**
     * Takes an int and boxes it on assignment, so through this setter the field can't be set back
     * to null.
     */
    public void setCheckDialogFlag(int checkDialogFlag) {
        this.checkDialogFlag = checkDialogFlag;
    }

    private Integer checkDialogFlag;

    /**
     * Returns the boxed Long, which is null until setShareDataId runs.
     */
    public Long getShareDataId() {
        return shareDataId;
    }

    public void setShareDataId(Long shareDataId) {
        this.shareDataId = shareDataId;
    }

    private Long shareDataId;

    public BrandListBean getBrandListBean() {
        return BrandListBean;
    }

    /**
     * The parameter is named bean because a parameter named BrandListBean would shadow the field;
     * the plain assignment here writes the field.
     */
    public void setBrandListBean(BrandListBean bean) {
        BrandListBean = bean;
    }

    public HomeGoodsInfoListBean getHomeGoodsInfoListBean() {
        return homeGoodsInfoListBean;
    }

    public void setHomeGoodsInfoListBean(HomeGoodsInfoListBean homeGoodsInfoListBean) {
        this.homeGoodsInfoListBean = homeGoodsInfoListBean;
    }

    public AuthInfoBean  getAuthInfoBean() {
        return authInfoBean;
    }

    public void setAuthInfoBean(AuthInfoBean authInfoBean) {
        this.authInfoBean = authInfoBean;
    }

    public AuthDialogBean getUserAuthNum() {
        return userAuthNum;
    }

    public void setUserAuthNum(AuthDialogBean userAuthNum) {
        this.userAuthNum = userAuthNum;
    }


    public List<DemandBean> getNoticeBeans() {
        return noticeBeans;
    }

    public void setNoticeBeans(List<DemandBean> noticeBeans) {
        this.noticeBeans = noticeBeans;
    }

    public List<DemandBean> getDemandBeans() {
        return demandBeans;
    }

    public void setDemandBeans(List<DemandBean> demandBeans) {
        this.demandBeans = demandBeans;
    }

    public List<HomeBannerBean> getHomeGoldBanner() {
        return homeGoldBanner;
    }

    public void setHomeGoldBanner(List<HomeBannerBean> homeGoldBanner) {
        this.homeGoldBanner = homeGoldBanner;
    }

    public List<HomeBannerBean> getHomeActivityBannerBeans() {
        return homeActivityBannerBeans;
    }

    public void setHomeActivityBannerBeans(List<HomeBannerBean> homeActivityBannerBeans) {
        this.homeActivityBannerBeans = homeActivityBannerBeans;
    }

    public List<HomeBannerBean> getHomeBannerBeans() {
        return homeBannerBeans;
    }

    public void setHomeBannerBeans(List<HomeBannerBean> homeBannerBeans) {
        this.homeBannerBeans = homeBannerBeans;
    }

    /**
     * Values are typed Object, so each reader must cast an entry to the type it expects.
     */
    public Map<String, Object> getShowPeriodTipsFlg() {
        return showPeriodTipsFlg;
    }

    public void setShowPeriodTipsFlg(Map<String, Object> showPeriodTipsFlg) {
        this.showPeriodTipsFlg = showPeriodTipsFlg;
    }

    public UpdateInfoBean getVersion() {
        return version;
    }

    public void setVersion(UpdateInfoBean version) {
        this.version = version;
    }

    public List<CoreSystemBean> getCoreSystemBeanList() {
        return coreSystemBeanList;
    }

    public void setCoreSystemBeanList(List<CoreSystemBean> coreSystemBeanList) {
        this.coreSystemBeanList = coreSystemBeanList;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    /**
     * Separate from userHomeBean; both hold a UserBean and neither setter touches the other.
     */
    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public List<GoodBean> getGoodBeanList() {
        return goodBeanList;
    }

    public void setGoodBeanList(List<GoodBean> goodBeanList) {
        this.goodBeanList = goodBeanList;
    }

    public ActivityBean getActivityBean() {
        return activityBean;
    }

    public void setActivityBean(ActivityBean activityBean) {
        this.activityBean = activityBean;
    }
}
