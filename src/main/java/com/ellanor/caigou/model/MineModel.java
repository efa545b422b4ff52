/*
 * Holds values for the app in private fields, each read through one getter and replaced through
 * one setter, with no other logic. Nothing here fetches, checks or derives anything. A getter
 * returns what the last setter call stored. Before any setter has run, a getter returns the Java
 * default: null for objects, lists, maps, strings and boxed numbers, and false for the booleans.
 * The only state is these fields, and no order of calls is required.
 */
package com.ellanor.caigou.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.caigou.model.api.AddrBean;
import com.ellanor.caigou.model.api.ApplyZqBean;
import com.ellanor.caigou.model.api.BalanceBean;
import com.ellanor.caigou.model.api.BankCardBean;
import com.ellanor.caigou.model.api.BasePage;
import com.ellanor.caigou.model.api.ClassBrandBean;
import com.ellanor.caigou.model.api.ClazzBean;
import com.ellanor.caigou.model.api.CollectGoodBean;
import com.ellanor.caigou.model.api.CollectShopBean;
import com.ellanor.caigou.model.api.CoreSystemBean;
import com.ellanor.caigou.model.api.CouponBean;
import com.ellanor.caigou.model.api.DemandBean;
import com.ellanor.caigou.model.api.InvoiceBean;
import com.ellanor.caigou.model.api.ListUserOpenVipBean;
import com.ellanor.caigou.model.api.LuckActivityShopBean;
import com.ellanor.caigou.model.api.MineZqBean;
import com.ellanor.caigou.model.api.RealPersonAuthBean;
import com.ellanor.caigou.model.api.ScanCardBean;
import com.ellanor.caigou.model.api.ScanLicenseBean;
import com.ellanor.caigou.model.api.ShopBean;
import com.ellanor.caigou.model.api.UpdateInfoBean;
import com.ellanor.caigou.model.api.UserAuthInfoBean;
import com.ellanor.caigou.model.api.UserBean;
import com.ellanor.caigou.model.api.UserGoodsBean;
import com.ellanor.caigou.model.api.UserInfoAuthBean;
import com.ellanor.caigou.model.api.WithdrawApplyStatusBean;
import com.ellanor.caigou.model.api.ZqRecordBean;
import com.ellanor.caigou.model.api.ZqRecordListBean;

import java.util.List;
import java.util.Map;

/**
 * Declares no constructor, so Java supplies a no-argument one that only calls the
 * BaseLangViewModel no-argument constructor, and every field below starts at its default.
 */
public class MineModel extends BaseLangViewModel {


    private UserBean userBean;
    private String shopId;
    private List<AddrBean> addrBeanList;
    private List<InvoiceBean> invoiceBeanList;
    private List<MineZqBean> mineZqBeanList;
    private List<CouponBean> couponBeanList;
    /**
     * A single DemandBean, kept apart from the demandBeans and noticeBeans lists; setting one of
     * them never changes the others.
     */
    private DemandBean demandBean;
    /**
     * Both keys and values are text, and this class defines no key set. Code that reads the map
     * depends on whichever keys the setter's caller put in.
     */
    private Map<String,String> bindPhoneInfo;
    private String upImgUrl;
    private ApplyZqBean applyZqBean;
    private List<ShopBean> shopBeanList;
    private ZqRecordBean zqRecordBean;
    private RealPersonAuthBean realPersonAuthBean;
    /**
     * Same type as realPersonAuthBean but a separate slot. Storing into one leaves the other as it
     * was, so a reader must use the getter that pairs with the setter it relies on.
     */
    private RealPersonAuthBean tokenPersonAuthBean;
    private BalanceBean balanceBean;
    private WithdrawApplyStatusBean withdrawApplyStatusBean;
    /**
     * A text-to-text map like bindPhoneInfo but independent of it, with no keys fixed by this
     * class.
     */
    private Map<String,String> buyerWithdrawApply;
    private List<DemandBean> demandBeans;
    private List<ZqRecordBean> zqRecordBeans;
    /**
     * Kept as raw text; this class never parses it into a time value.
     */
    private String imTime;
    private UpdateInfoBean version;
    /**
     * Separate from the single version field. Storing a list does not pick or set any single
     * entry, so callers that want both must set both.
     */
    private List<UpdateInfoBean> versionList;
    /**
     * Held as plain text; no particular value has a meaning inside this class.
     */
    private String responseState;
    private UserAuthInfoBean userAuthInfoBean;
    private ScanCardBean scanCardBean;
    private ScanLicenseBean scanLicenseBean;
    private UserInfoAuthBean userInfoAuthBean;
    private List<BankCardBean> bankCard;
    private List<ListUserOpenVipBean> listUserOpenVipBean;
    /**
     * Boxed, so it stays null until a count is stored. Assigning the getter's result to an int
     * while it is still null unboxes it and throws NullPointerException.
     */
    private Integer msgNum;
    private ZqRecordListBean zqRecordListBean;
    /**
     * Primitive, so it reads false until set true. Unlike the boxed Integer fields, it cannot tell
     * "never set" apart from false.
     */
    private boolean needRealPerson;
    private List<CoreSystemBean> coreSystemBeanList;
    private ClassBrandBean classBrandBean;
    private List<ClazzBean> clazzBeanList;
    /**
     * Stores the whole BasePage rather than a bare list, so whatever BasePage carries beside the
     * items travels with them; this class reads none of it.
     */
    private BasePage<LuckActivityShopBean> luckActivityShopBeans;
    private BasePage<UserGoodsBean> userGoodsBeans;
    /**
     * Boxed like msgNum, so it is null until set and throws NullPointerException if unboxed in
     * that state.
     */
    private Integer personalityRecommendFlag;
    private String serviceWeChat;
    /**
     * Two independent paging flags, both false until set. Nothing here ties either flag to a
     * particular list or page, so the caller that sets a flag decides which data it describes.
     */
    private boolean hasNextPage;
    private boolean hasNextPage2;
    private String verAddr;
    private List<BalanceBean> balanceBeans;
    /**
     * Same element type as demandBeans but a different list; filling one does not fill the other.
     */
    private List<DemandBean> noticeBeans;
    /**
     * Plain text with no meaning assigned here; any comparison against expected values happens in
     * the calling code.
     */
    private String verifyStatus;

    public boolean isHasNextPage2() {
        return hasNextPage2;
    }

    public void setHasNextPage2(boolean hasNextPage2) {
        this.hasNextPage2 = hasNextPage2;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public List<DemandBean> getNoticeBeans() {
        return noticeBeans;
    }

    public void setNoticeBeans(List<DemandBean> noticeBeans) {
        this.noticeBeans = noticeBeans;
    }

    public List<BalanceBean> getBalanceBeans() {
        return balanceBeans;
    }

    /**
     * Stores the caller's list reference as given, with no copy and no null check. Later changes
     * the caller makes to that list show through getBalanceBeans.
     */
    public void setBalanceBeans(List<BalanceBean> balanceBeans) {
        this.balanceBeans = balanceBeans;
    }

    public String getVerAddr() {
        return verAddr;
    }

    public void setVerAddr(String verAddr) {
        this.verAddr = verAddr;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public String getServiceWeChat() {
        return serviceWeChat;
    }

    public void setServiceWeChat(String serviceWeChat) {
        this.serviceWeChat = serviceWeChat;
    }

    public Integer getPersonalityRecommendFlag() {
        return personalityRecommendFlag;
    }

    public void setPersonalityRecommendFlag(Integer personalityRecommendFlag) {
        this.personalityRecommendFlag = personalityRecommendFlag;
    }

    public BasePage<UserGoodsBean> getUserGoodsBeans() {
        return userGoodsBeans;
    }

    public void setUserGoodsBeans(BasePage<UserGoodsBean> userGoodsBeans) {
        this.userGoodsBeans = userGoodsBeans;
    }

    public BasePage<LuckActivityShopBean> getLuckActivityShopBeans() {
        return luckActivityShopBeans;
    }

    public void setLuckActivityShopBeans(BasePage<LuckActivityShopBean> luckActivityShopBeans) {
        this.luckActivityShopBeans = luckActivityShopBeans;
    }

    public List<ClazzBean> getClazzBeanList() {
        return clazzBeanList;
    }

    public void setClazzBeanList(List<ClazzBean> clazzBeanList) {
        this.clazzBeanList = clazzBeanList;
    }

    public ClassBrandBean getClassBrandBean() {
        return classBrandBean;
    }

    public void setClassBrandBean(ClassBrandBean classBrandBean) {
        this.classBrandBean = classBrandBean;
    }

    public List<CoreSystemBean> getCoreSystemBeanList() {
        return coreSystemBeanList;
    }

    public void setCoreSystemBeanList(List<CoreSystemBean> coreSystemBeanList) {
        this.coreSystemBeanList = coreSystemBeanList;
    }

    public boolean isNeedRealPerson() {
        return needRealPerson;
    }

    public void setNeedRealPerson(boolean needRealPerson) {
        this.needRealPerson = needRealPerson;
    }

    public ZqRecordListBean getZqRecordListBean() {
        return zqRecordListBean;
    }

    public void setZqRecordListBean(ZqRecordListBean zqRecordListBean) {
        this.zqRecordListBean = zqRecordListBean;
    }

    public Integer getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(Integer msgNum) {
        this.msgNum = msgNum;
    }

    public List<ListUserOpenVipBean> getListUserOpenVipBean() {
        return listUserOpenVipBean;
    }

    public void setListUserOpenVipBean(List<ListUserOpenVipBean> listUserOpenVipBean) {
        this.listUserOpenVipBean = listUserOpenVipBean;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes items edits the list every
     * other reader of this model sees.
     */
    public List<BankCardBean> getBankCard() {
        return bankCard;
    }

    public void setBankCard(List<BankCardBean> bankCard) {
        this.bankCard = bankCard;
    }

    public UserInfoAuthBean getUserInfoAuthBean() {
        return userInfoAuthBean;
    }

    public void setUserInfoAuthBean(UserInfoAuthBean userInfoAuthBean) {
        this.userInfoAuthBean = userInfoAuthBean;
    }

    public ScanLicenseBean getScanLicenseBean() {
        return scanLicenseBean;
    }

    public void setScanLicenseBean(ScanLicenseBean scanLicenseBean) {
        this.scanLicenseBean = scanLicenseBean;
    }

    public ScanCardBean getScanCardBean() {
        return scanCardBean;
    }

    public void setScanCardBean(ScanCardBean scanCardBean) {
        this.scanCardBean = scanCardBean;
    }

    public UserAuthInfoBean getUserAuthInfoBean() {
        return userAuthInfoBean;
    }

    public void setUserAuthInfoBean(UserAuthInfoBean userAuthInfoBean) {
        this.userAuthInfoBean = userAuthInfoBean;
    }

    public String getResponseState() {
        return responseState;
    }

    public void setResponseState(String responseState) {
        this.responseState = responseState;
    }

    public List<UpdateInfoBean> getVersionList() {
        return versionList;
    }

    public void setVersionList(List<UpdateInfoBean> versionList) {
        this.versionList = versionList;
    }

    public UpdateInfoBean getVersion() {
        return version;
    }

    public void setVersion(UpdateInfoBean version) {
        this.version = version;
    }

    public String getImTime() {
        return imTime;
    }

    public void setImTime(String imTime) {
        this.imTime = imTime;
    }

    public List<ZqRecordBean> getZqRecordBeans() {
        return zqRecordBeans;
    }

    public void setZqRecordBeans(List<ZqRecordBean> zqRecordBeans) {
        this.zqRecordBeans = zqRecordBeans;
    }

    public List<DemandBean> getDemandBeans() {
        return demandBeans;
    }

    public void setDemandBeans(List<DemandBean> demandBeans) {
        this.demandBeans = demandBeans;
    }

    public Map<String, String> getBuyerWithdrawApply() {
        return buyerWithdrawApply;
    }

    public void setBuyerWithdrawApply(Map<String, String> buyerWithdrawApply) {
        this.buyerWithdrawApply = buyerWithdrawApply;
    }

    public WithdrawApplyStatusBean getWithdrawApplyStatusBean() {
        return withdrawApplyStatusBean;
    }

    public void setWithdrawApplyStatusBean(WithdrawApplyStatusBean withdrawApplyStatusBean) {
        this.withdrawApplyStatusBean = withdrawApplyStatusBean;
    }

    public BalanceBean getBalanceBean() {
        return balanceBean;
    }

    public void setBalanceBean(BalanceBean balanceBean) {
        this.balanceBean = balanceBean;
    }

    public RealPersonAuthBean getTokenPersonAuthBean() {
        return tokenPersonAuthBean;
    }

    public void setTokenPersonAuthBean(RealPersonAuthBean tokenPersonAuthBean) {
        this.tokenPersonAuthBean = tokenPersonAuthBean;
    }

    public RealPersonAuthBean getRealPersonAuthBean() {
        return realPersonAuthBean;
    }

    public void setRealPersonAuthBean(RealPersonAuthBean realPersonAuthBean) {
        this.realPersonAuthBean = realPersonAuthBean;
    }

    public ZqRecordBean getZqRecordBean() {
        return zqRecordBean;
    }

    public void setZqRecordBean(ZqRecordBean zqRecordBean) {
        this.zqRecordBean = zqRecordBean;
    }

    public List<ShopBean> getShopBeanList() {
        return shopBeanList;
    }

    public void setShopBeanList(List<ShopBean> shopBeanList) {
        this.shopBeanList = shopBeanList;
    }

    public ApplyZqBean getApplyZqBean() {
        return applyZqBean;
    }

    public void setApplyZqBean(ApplyZqBean applyZqBean) {
        this.applyZqBean = applyZqBean;
    }

    public String getUpImgUrl() {
        return upImgUrl;
    }

    public void setUpImgUrl(String upImgUrl) {
        this.upImgUrl = upImgUrl;
    }

    public Map<String, String> getBindPhoneInfo() {
        return bindPhoneInfo;
    }

    public void setBindPhoneInfo(Map<String, String> bindPhoneInfo) {
        this.bindPhoneInfo = bindPhoneInfo;
    }

    public DemandBean getDemandBean() {
        return demandBean;
    }

    public void setDemandBean(DemandBean demandBean) {
        this.demandBean = demandBean;
    }

    public List<CouponBean> getCouponBeanList() {
        return couponBeanList;
    }

    public void setCouponBeanList(List<CouponBean> couponBeanList) {
        this.couponBeanList = couponBeanList;
    }

    public List<MineZqBean> getMineZqBeanList() {
        return mineZqBeanList;
    }

    public void setMineZqBeanList(List<MineZqBean> mineZqBeanList) {
        this.mineZqBeanList = mineZqBeanList;
    }

    public List<InvoiceBean> getInvoiceBeanList() {
        return invoiceBeanList;
    }

    public void setInvoiceBeanList(List<InvoiceBean> invoiceBeanList) {
        this.invoiceBeanList = invoiceBeanList;
    }

    public List<AddrBean> getAddrBeanList() {
        return addrBeanList;
    }

    public void setAddrBeanList(List<AddrBean> addrBeanList) {
        this.addrBeanList = addrBeanList;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /**
     * Declared below the accessors, but Java field placement has no effect here; both lists start
     * null like the rest.
     */
    private List<CollectGoodBean> collectGoodBeanList;
    private List<CollectShopBean> collectShopBeanList;

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public List<CollectGoodBean> getCollectGoodBeanList() {
        return collectGoodBeanList;
    }

    public void setCollectGoodBeanList(List<CollectGoodBean> collectGoodBeanList) {
        this.collectGoodBeanList = collectGoodBeanList;
    }

    public List<CollectShopBean> getCollectShopBeanList() {
        return collectShopBeanList;
    }

    public void setCollectShopBeanList(List<CollectShopBean> collectShopBeanList) {
        this.collectShopBeanList = collectShopBeanList;
    }
}
