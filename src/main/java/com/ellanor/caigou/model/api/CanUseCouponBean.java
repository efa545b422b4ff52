/*
 * Holds the coupons and seller discounts that can apply to ordered goods, together with amounts,
 * delivery address, invoice details and payment-account flags, and has no logic of its own. Lombok
 * generates a getter and setter for every field, a toString, and equals/hashCode over all fields,
 * so two beans are equal only when every field matches, including the contents of the lists.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 根据下单商品信息可用的优惠券信息
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class CanUseCouponBean implements Serializable {
    /**
     * Boxed Integer and String fields start as null when not set, so callers must check them
     * before unboxing or comparing.
     */
    private Integer dataId;
    private String userCouponId; //用户领取的优惠券主键ID
    private String sellerPromotionDiscountId;   //卖家满减活动ID
    private String platformCouponId;//平台优惠券id

    private String shopMobile;
    private String goodsCount;
    private Integer isNeedInvoice;
    private String type;
    private String tradeNo;
    private String shopName;
    private String createTime;
    private String shopConfirmTime;
    /**
     * The generated getters return the stored list itself, so changes made through them change
     * this bean.
     */
    private List<CanCouponBean> shopCoupons;
    private List<CanCouponBean> platformCoupons;
    private List<ShopDiscountBean> sellerPromotionDiscounts;

    /**
     * These amounts are boxed Double, so an unset value is null and unboxing it in arithmetic
     * throws NullPointerException; the primitive double amounts further down default to 0.0
     * instead.
     */
    private Double goodsAmount;
    private Double discountAmount;
    private Double feeAmount;
    private Double postageAmount;
    /**
     * Because this is a primitive boolean, Lombok names its accessors isIfCanSettlePay and
     * setIfCanSettlePay, and it reads false until it is set.
     */
    private boolean ifCanSettlePay;
    private Integer bindBankCardStatus;
    private UserBankBean userBank;
    /**
     * 本批次的订单 在平台券减免后的用户实付总和
     */
    private String beforPlatformSubsidyAmount;
    /**
     * 平台优惠券补贴
     */
    private double platformSubsidyAmount;
    /**
     * 平台券是否做了补贴
     */
    private boolean platformSubsidyFlg;
    /**
     * 统计 订单_优惠券补贴（平台，供应商）（实付总和）
     */
    private double afterPlatformSubsidyAmount;
    /**
     * 是否有备付金
     */
    private boolean reserveFundShowFlg;
    /**
     * 额度
     */
    private double withdrawalAmount;
    /**
     * The rcvTotal field below is a primitive double, so a bean with no value set reports 0.0
     * rather than null.
     */
    private String payMobile;
    private double rcvTotal;
    private String sendTo;
    private String tel;
    private String province;
    private String city;
    private String town;
    private String addr;
    private String customerRemark;
    private Integer invoiceType;
    private String taxPayerName;
    private String taxPayerNumber;
    private String registerAddress;
    private String bankName;
    private String bankAccount;
    private String reserveMobile;
    // 1开通    0未开通
    private Integer brandAllianceFlg;
    // 2 参与  1 不参与  0审核
    private Integer payingMerchantFlg;
    private List<GoodBean> tradeGoods;
    private Long shopId;
    /**	是否生产	Int	0否   1是*/
    private Integer isMakeFlg;
    /**
     * 是否平安预存款支付		0否   1是
     */
    private Integer pinganPayFlg;
    /**
     * 是否民生银行预存款支付		0否   1是
     */
    private Integer minshengPayFlg;
    /**
     * 	平安账户名称
     */
    private String mainAccountName;
    /**
     * 	子账户号
     */
    private String subAccountNo;
    /**	是否为支付子母账户商户		0否   1是*/
    private Integer openPaymentFlag;

    /**公司名称*/
    private String companyName;
    /**民生:子账户*/
    private String subAcctNo;
    /**民生:卖家开户行名称*/
    private String openBankName;
}
