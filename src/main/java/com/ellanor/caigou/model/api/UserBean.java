/*
 * Serializable data holder for a user's profile, account counters and membership settings;
 * Lombok's @Data generates getters, setters, equals, hashCode and toString from every field below.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class UserBean implements Serializable {


    private long userId;
    private String userName;
    private String realName;
    private String companyName;
    private String nickName;
    private int userType;
    private String avatar;
    private String phoneNumber;
    private String email;
    private double balance;
    private int couponNum;
    /**
     * These primitive counters read as 0, never null, when no value was set.
     */
    private int toPaidTradeNum;
    private int toInvoiceTradeNum;
    private int toAuthTradeNum;
    private int refundSalesTradeNum;
    private int toReceivedTradeNum;
    private int toPaidSettlementNum;
    private int toInvoiceSettlementNum;
    private int collectGoodsNum;
    private int collectShopNum;
    private int buyerDemandNum;
    private int authStatus;
    private int bindPhoneFlg;
    private int realNameFlg;
    private int companyInfoStatus;
    private int agentFlg;
    private String token;
    /**
     * Fields from here down are reference types and stay null when unset, so callers must check
     * them before unboxing.
     */
    private Integer realAuthState;
    private Long totalPoints;//积分余额
    private String authGiveIntegral;//企业认证赠送积分
    //企业城市合伙人标识
    private Integer franchisedOutletFlg;
    //企业地级市合伙人标识
    private Integer cityPartnerFlg;
    private Integer status;
    private Integer vipFlag;//用户是否是超级会员
    private Double validTotalAmount;
    private String expireTime;
    private String buySvipAmount;//Super VIP用户购买年费所需费用
    private String buySvipGetAmount;//Super VIP用户购买年费所能够获得的企业认证奖励的积分
    private Integer personalityRecommendFlag;//是否享受个性推荐

}
