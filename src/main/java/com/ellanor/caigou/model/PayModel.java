/*
 * Holds the results of payment, bank-card, coupon, order and upload calls as plain fields, each
 * reached through its own get/set pair, on a class that extends BaseLangViewModel. A value enters
 * only through its setter, which stores the given reference as is. It leaves through its getter,
 * which returns that same reference, so a map, list or page read back is the very object that was
 * set. Nothing here is computed and no field depends on another, so calls may come in any order. A
 * field read before its setter has run yields null.
 */
package com.ellanor.caigou.model;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.ellanor.caigou.model.api.ActivityBean;
import com.ellanor.caigou.model.api.BankCardBean;
import com.ellanor.caigou.model.api.BasePage;
import com.ellanor.caigou.model.api.BindBankBean;
import com.ellanor.caigou.model.api.BinkCardAuthBean;
import com.ellanor.caigou.model.api.CanUseCouponBean;
import com.ellanor.caigou.model.api.CheckOrderBean;
import com.ellanor.caigou.model.api.CheckOrderDetailBean;
import com.ellanor.caigou.model.api.CoreSystemBean;
import com.ellanor.caigou.model.api.DepositApplyStatusBean;
import com.ellanor.caigou.model.api.PayOrderBean;
import com.ellanor.caigou.model.api.UnBindBankBean;
import com.ellanor.caigou.model.api.UserBankBean;
import com.ellanor.caigou.model.api.UserCouponBean;

import java.util.List;
import java.util.Map;

/**
 * Every field starts at its Java default, and all of them are object types, including the boxed
 * authStatus and orderIntegralNums, so each reads null until its setter has run.
 */
public class PayModel extends BaseLangViewModel {

    //产品 key：value
    private Map<String, String> map;

    //汇付是否认证的标记
    private Integer authStatus;

    //提现银行卡实体
    private BankCardBean bankCard;

    //汇付绑卡回传
    private BindBankBean bindBankBean;

    //汇付绑卡
    private BinkCardAuthBean binkCardAuthBean;

    //汇付解绑卡
    private UnBindBankBean unBindBankBean;

    //汇付绑卡
    private BinkCardAuthBean cardAuthBean;

    //汇付支付订单
    private PayOrderBean payOrderBean;

    //汇付支付授权码返回
    private String payFastAuthInfo;

    //核心系统回传信息
    private List<CoreSystemBean> coreSystemBeanList;

    //用户优惠券
    private UserCouponBean userCouponBean;

    //数据集
    private BasePage<CheckOrderBean> CheckOrderBeanBasePage;

    //数据集
    private BasePage<CheckOrderDetailBean> goodBeanBasePage;

    //用户详情时候传回
    private UserBankBean userBankBean;

    //用户详情时候传回的我的绑定银行卡传回
    private UserBankBean myUserBankBean;

    //可用优惠券
    private CanUseCouponBean couponInfoBean;

    //订单来源标记
    private String checkOrderFlag;

    //上传营业执照返回图片路径
    private String imgUrl;

    //上传支付未认证授证图片
    private String upImgUrl;

    //银行卡汇付绑卡支付授权验证码
    private String payFastCodeInfo;

    /**
     * payResult is a plain String with no format check; whatever text the caller sets comes back
     * unchanged from getPayResult.
     */
    private String payResult;

    /**
     * depositApplyStatusBean is replaced wholesale by each call to its setter; no earlier value is
     * merged or kept.
     */
    private DepositApplyStatusBean depositApplyStatusBean;

    //活动信息
    private ActivityBean activityBean;

    //订单返回总积分
    private Long orderIntegralNums;

    /**
     * Returns the page of CheckOrderDetailBean rows last stored. This page is separate from the
     * CheckOrderBean page, and setting one leaves the other untouched.
     */
    public BasePage<CheckOrderDetailBean> getGoodBeanBasePage() {
        return goodBeanBasePage;
    }

    public void setGoodBeanBasePage(BasePage<CheckOrderDetailBean> goodBeanBasePage) {
        this.goodBeanBasePage = goodBeanBasePage;
    }

    public String getCheckOrderFlag() {
        return checkOrderFlag;
    }

    public void setCheckOrderFlag(String checkOrderFlag) {
        this.checkOrderFlag = checkOrderFlag;
    }

    public BasePage<CheckOrderBean> getCheckOrderBeanBasePage() {
        return CheckOrderBeanBasePage;
    }

    /**
     * The field name starts with a capital C while the parameter starts with a lower-case c, so
     * the bare assignment below already targets the field without this.
     */
    public void setCheckOrderBeanBasePage(BasePage<CheckOrderBean> checkOrderBeanBasePage) {
        CheckOrderBeanBasePage = checkOrderBeanBasePage;
    }

    /**
     * cardAuthBean and binkCardAuthBean share the type BinkCardAuthBean but are two fields with
     * their own accessors; a value set through one pair is not seen through the other.
     */
    public BinkCardAuthBean getCardAuthBean() {
        return cardAuthBean;
    }

    public void setCardAuthBean(BinkCardAuthBean cardAuthBean) {
        this.cardAuthBean = cardAuthBean;
    }

    /**
     * Long rather than long, so an unset total reads back as null, not 0; unboxing that null
     * throws NullPointerException.
     */
    public Long getOrderIntegralNums() {
        return orderIntegralNums;
    }

    public void setOrderIntegralNums(Long orderIntegralNums) {
        this.orderIntegralNums = orderIntegralNums;
    }

    /**
     * Integer rather than int, so null is a possible result distinct from any status number; check
     * for null or compare with equals before unboxing.
     */
    public Integer getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(Integer authStatus) {
        this.authStatus = authStatus;
    }

    public ActivityBean getActivityBean() {
        return activityBean;
    }

    public void setActivityBean(ActivityBean activityBean) {
        this.activityBean = activityBean;
    }

    public UnBindBankBean getUnBindBankBean() {
        return unBindBankBean;
    }

    public void setUnBindBankBean(UnBindBankBean unBindBankBean) {
        this.unBindBankBean = unBindBankBean;
    }

    public DepositApplyStatusBean getDepositApplyStatusBean() {
        return depositApplyStatusBean;
    }

    public void setDepositApplyStatusBean(DepositApplyStatusBean depositApplyStatusBean) {
        this.depositApplyStatusBean = depositApplyStatusBean;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public BindBankBean getBindBankBean() {
        return bindBankBean;
    }

    public void setBindBankBean(BindBankBean bindBankBean) {
        this.bindBankBean = bindBankBean;
    }

    /**
     * Hands back the stored map itself, not a copy, so edits made through the returned map change
     * what later callers see.
     */
    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }

    public BinkCardAuthBean getBinkCardAuthBean() {
        return binkCardAuthBean;
    }

    public void setBinkCardAuthBean(BinkCardAuthBean binkCardAuthBean) {
        this.binkCardAuthBean = binkCardAuthBean;
    }

    public PayOrderBean getPayOrderBean() {
        return payOrderBean;
    }

    public void setPayOrderBean(PayOrderBean payOrderBean) {
        this.payOrderBean = payOrderBean;
    }

    /**
     * payFastAuthInfo and payFastCodeInfo are two independent Strings; setting one never fills in
     * the other.
     */
    public String getPayFastAuthInfo() {
        return payFastAuthInfo;
    }

    public void setPayFastAuthInfo(String payFastAuthInfo) {
        this.payFastAuthInfo = payFastAuthInfo;
    }

    public BankCardBean getBankCard() {
        return bankCard;
    }

    public void setBankCard(BankCardBean bankCard) {
        this.bankCard = bankCard;
    }

    /**
     * upImgUrl and imgUrl are separate path fields, and neither setter writes the other.
     */
    public String getUpImgUrl() {
        return upImgUrl;
    }

    public void setUpImgUrl(String upImgUrl) {
        this.upImgUrl = upImgUrl;
    }

    public String getPayFastCodeInfo() {
        return payFastCodeInfo;
    }

    public void setPayFastCodeInfo(String payFastCodeInfo) {
        this.payFastCodeInfo = payFastCodeInfo;
    }

    public CanUseCouponBean getCouponInfoBean() {
        return couponInfoBean;
    }

    public void setCouponInfoBean(CanUseCouponBean couponInfoBean) {
        this.couponInfoBean = couponInfoBean;
    }

    /**
     * Returns the list as stored, which may be null or empty; code that iterates it should allow
     * for both.
     */
    public List<CoreSystemBean> getCoreSystemBeanList() {
        return coreSystemBeanList;
    }

    public void setCoreSystemBeanList(List<CoreSystemBean> coreSystemBeanList) {
        this.coreSystemBeanList = coreSystemBeanList;
    }

    /**
     * myUserBankBean and userBankBean have the same type but are kept apart, so the card data held
     * in each can differ.
     */
    public UserBankBean getMyUserBankBean() {
        return myUserBankBean;
    }

    public void setMyUserBankBean(UserBankBean myUserBankBean) {
        this.myUserBankBean = myUserBankBean;
    }

    public String getPayResult() {
        return payResult;
    }

    public void setPayResult(String payResult) {
        this.payResult = payResult;
    }

    public UserBankBean getUserBankBean() {
        return userBankBean;
    }

    public void setUserBankBean(UserBankBean userBankBean) {
        this.userBankBean = userBankBean;
    }

    public UserCouponBean getUserCouponBean() {
        return userCouponBean;
    }

    public void setUserCouponBean(UserCouponBean userCouponBean) {
        this.userCouponBean = userCouponBean;
    }
}
