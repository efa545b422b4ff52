/*
 * Plain data holder for one purchase order, covering the shop and buyer, delivery address,
 * amounts, goods lines, and status codes with timestamps for payment, delivery, delay, refund,
 * dispute, invoicing and delegated handling. It has no behavior of its own: Lombok generates all
 * accessors, and every timestamp is carried as formatted text rather than parsed dates.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class OrderBean implements Serializable{
    private long id;
    private long shopId;
    private String shopName;
    private String shopMobile;
    /**
     * Wrapper Integer fields can hold null to mean "not present", unlike the primitive int status
     * fields, which read as 0 when never set.
     */
    private Integer tradeStatus;
    private Integer dealyStatus; // 延期发货申请状态 (0:未申请,1:已申请,2:申请通过,3:申请驳回)
    private Integer refundStatus; // 退款申请状态(0:未申请，1:已申请，2:退款中，3:已退款)
    private Integer disputeStatus; // 仲裁状态(0:未申请，1:已申请，2:仲裁中，3:已仲裁)
    private String disputeTime; //仲裁时间(yyyy-MM-dd HH:mm:ss)
    private String disputeRemark;   //仲裁备注
    private String tradeNo;
    private String createTime;//(yyyy-MM-dd HH:mm:ss)
    /**
     * Primitive int flags default to 0 when unset, so 0 cannot be told apart from a missing value.
     */
    private int isNeedInvoice;
    private int showLaunchTradeAgent;
    private int showTradeAgentIng;
    private int showTradeAgentToConfirm;
    private int goodsCount;
    private double goodsAmount;
    private double postageAmount;
    private double couponAmount;
    /**
     * Line items of the order; null until set, so callers should check before iterating.
     */
    private List<OrderTradeGoodsBean> bizTradeGoodsList;
    private String agentRealName;   //接单人姓名(订单分享)
    private String agentPhoneNumber;   //接单人手机号(订单分享)
    private long userId;
    private String userName;
    private String sendTo;
    private String tel;
    private String province;
    private String city;
    private String town;
    private String addr;
    private String customerRemark;
    private String shopRemark;
    private double origAmount;       //原始金额
    private double discountAmount;   //折扣金额
    private double rcvTotal;         //实收款
    private int disputeReply; //	仲裁处理状态 (0:默认状态,1:同意,2:待商家处理)
    private int disputeLevel; //	待商家处理过期处理(0:系统默认方式,1:按照买家要求处理)
    private String disputeUserId;	//处理(拒绝请求)人的userId
    private String disputeCloseTime;	//处理(拒绝请求)时间(yyyy-MM-dd HH:mm:ss)
    private String disputeRejectReason;	//处理(拒绝请求)原因
    private String disputeImgUrl;   //仲裁图片
    private String goodsDetail;
    private String closeTime;
    private String taxPayerName;
    private String taxPayerNumber;
    private double invoiceAmount;
    private String shopConfirmTime;
    private String confirmTime;   //(制单确认时间(yyyy-MM-dd HH:mm:ss))
    private String payerTime;   //(付款时间(yyyy-MM-dd HH:mm:ss))
    private int payStatus; //(付款状态(1:已付款,2:待付款))
    private String payConfirmTime;
    private String invoiceConfirmTime;   //开票确认时间(yyyy-MM-dd HH:mm:ss)
    private String sendTime;  //发货确认时间(yyyy-MM-dd HH:mm:ss)
    private String receiveTime; //收货确认时间(yyyy-MM-dd HH:mm:ss)
    private long receiveUserId;	//收货人userId
    private long delayUserId;
    private String delayTime;
    private int cancelUserId;
    private String cancelTime;	//取消时间(yyyy-MM-dd HH:mm:ss)
    private String cancelRemark; //取消原因
    private int disputeType;	//类型 (0:默认值,1:自动仲裁,2:手动仲裁)
    private String sureReceiverTime;
    private String sureInvoiceTime;
    private String registerAddress;	//开票资料
    private String bankName;
    private String bankAccount;
    private String reserveMobile;
    /**
     * Separate from tradeStatus; both are plain ints whose codes are not defined here.
     */
    private int disputeTradeStatus;
    private String shippingInfo;
    private double sellerPromotionDiscountAmount;
    private double platformCouponAmount;
    private int agentPayStatus;  //代付状态 (0:未申请, 1:已申请、2:代付中、3:代付成功)
    private int showTradeSettlement;
    private int convertTradeStatus;
    private int invoiceType;	//开票模式 (1:按订单,0:汇总开票)
    private int invoiceFlag;
    private int agentStaus; //(接单状态(0未接单,1已接)
    /**
     * User ids here are strings, while userId, receiveUserId and delayUserId are longs, so values
     * must be converted when compared.
     */
    private String agentUserId;   //接单人ID(尚未接单时为null)
    private String launchAgentUserId;   //委托人ID(尚未接单时为null)
    private String launchAgentStartTime;   //委托开始时间(yyyy-MM-dd HH:mm:ss)
    private String launchAgentEndTime;	//截至时间
    private Integer payWay;
    private int skuCount;  //商品总数sku
    /**
     * The same bean type carries both the refund record and the dispute record; either may be
     * null.
     */
    private GoodDetailRefundBean bizTradeRefund;
    private GoodDetailRefundBean bizTradeDispute;
    private String voucherImgBuyerUrl;   //付款凭证
    private Integer specialFlg;

    /**
     * Values are untyped Objects, so readers must cast each entry to the type they expect.
     */
    private Map<String, Object>  pointOrderData; //订单积分消费信息
    private Integer brandAllianceFlg;
    private Integer payingMerchantFlg;
}
