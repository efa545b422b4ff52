/*
 * Gathers everything a settlement step returns in one serializable object: the user's coupons
 * split into available and unavailable lists, the goods, discount, fee and postage totals, whether
 * payment may proceed, bank card status and details, and order and shop facts. Unlike the Lombok
 * beans beside it, its accessors are written by hand. It therefore has no generated equals,
 * hashCode or toString, and each new field needs its own getter and setter added below.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

public class CouponInfoBean implements Serializable {

    /**
     * Both coupon lists hold CouponBean entries and stay null until a setter assigns them.
     */
    private List<CouponBean> notAvailableCoupons;//其他优惠券
    private List<CouponBean> availableCoupons;//可用优惠券
    /**
     * The amounts use boxed Double, so an unset amount reads as null, and unboxing it in
     * arithmetic throws NullPointerException.
     */
    private Double goodsAmount; //配送商品合计金额
    /**
     * 优惠券折扣价格
     */
    private Double discountAmount;
    /**
     * 手续费
     */
    private Double feeAmount;
    /**
     * 总运费
     */
    private Double postageAmount;
    /**
     * 是否可以去付款
     */
    private boolean ifCanSettlePay;
    /**
     * Boxed Integer, so it is null when unset. It is kept apart from the userBank details.
     */
    private Integer bindBankCardStatus;
    /**
     * 银行卡信息
     */
    private UserBankBean userBank;
    /**
     * The goods count is carried as a String, not as a number.
     */
    private String goodsCount;
    /**
     * 是否开具增值税专用发票
     */
    private String isNeedInvoice;
    /**
     * 交易类型
     */
    private String type;
    /**
     * 交易号
     */
    private String tradeNo;
    /**
     * 供应商店铺名称
     */
    private String shopName;
    /**
     * 下单时间
     */
    private String createTime;
    private String shopConfirmTime;
    /**
     * 供应商号码
     */
    private String shopMobile;
    /**
     * Boxed Integer, so it is null until set.
     */
    private Integer dataId;

    public Integer getDataId() {
        return dataId;
    }

    public void setDataId(Integer dataId) {
        this.dataId = dataId;
    }

    public String getShopMobile() {
        return shopMobile;
    }

    public void setShopMobile(String shopMobile) {
        this.shopMobile = shopMobile;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getIsNeedInvoice() {
        return isNeedInvoice;
    }

    public void setIsNeedInvoice(String isNeedInvoice) {
        this.isNeedInvoice = isNeedInvoice;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getShopConfirmTime() {
        return shopConfirmTime;
    }

    public void setShopConfirmTime(String shopConfirmTime) {
        this.shopConfirmTime = shopConfirmTime;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this bean's contents.
     */
    public List<CouponBean> getNotAvailableCoupons() {
        return notAvailableCoupons;
    }

    public void setNotAvailableCoupons(List<CouponBean> notAvailableCoupons) {
        this.notAvailableCoupons = notAvailableCoupons;
    }

    public List<CouponBean> getAvailableCoupons() {
        return availableCoupons;
    }

    public void setAvailableCoupons(List<CouponBean> availableCoupons) {
        this.availableCoupons = availableCoupons;
    }

    public Double getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(Double goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public Double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public Double getFeeAmount() {
        return feeAmount;
    }

    public void setFeeAmount(Double feeAmount) {
        this.feeAmount = feeAmount;
    }

    public Double getPostageAmount() {
        return postageAmount;
    }

    public void setPostageAmount(Double postageAmount) {
        this.postageAmount = postageAmount;
    }

    /**
     * The boolean getter uses the is-prefix form, so bean tools see the property name as
     * ifCanSettlePay.
     */
    public boolean isIfCanSettlePay() {
        return ifCanSettlePay;
    }

    public void setIfCanSettlePay(boolean ifCanSettlePay) {
        this.ifCanSettlePay = ifCanSettlePay;
    }

    public Integer getBindBankCardStatus() {
        return bindBankCardStatus;
    }

    public void setBindBankCardStatus(Integer bindBankCardStatus) {
        this.bindBankCardStatus = bindBankCardStatus;
    }

    /**
     * Returns the stored UserBankBean reference as it is, so changes made through it show up in
     * this object.
     */
    public UserBankBean getUserBank() {
        return userBank;
    }

    public void setUserBank(UserBankBean userBank) {
        this.userBank = userBank;
    }
}
