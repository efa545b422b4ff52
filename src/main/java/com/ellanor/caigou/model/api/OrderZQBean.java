/*
 * Serializable Lombok data holder with no logic of its own; every field is read and written only
 * through generated accessors, so each value is whatever the caller last set.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import lombok.Data;

@Data
public class OrderZQBean implements Serializable {

    /**
     * Boxed, so it may be null, whereas primitive fields such as tradeSettlementId default to 0.
     */
    private Long id;
    private long tradeSettlementId;
    private String shopId;
    private String shopName;
    private String startDate;
    private String endDate;
    private int settlement_mode;
    private int status;
    private long orderCount;
    private double totalAmount;
    private String payerEndTime;
    private String payerTime;
    private String period;
    private String settleNo;
    private String invoiceEndTime;
    private int showLaunchTradeAgent;
    private int showTradeAgentIng;
    private int showTradeAgentToConfirm;
    private int convertTradeStatus;
    private double rcvTotalAmount;
    private int disputeLevel;
    private int disputeStatus;
    private Date disputeTime;
    private Date disputeCloseTime;
    private String disputeRemark;
    private String disputeImgUrl;
    private int disputeType;
    private String agentRealName;
    private String agentPhoneNumber;
    private String voucherImgUrlBuyer;
    private int payWay;
    /**
     * 特殊特价图标
     */
    private Integer specialFlg;
    /**
     * 积分订单信息
     */
    private Map<String,Object> pointOrderData;

    /**
     * Integer rather than int, so an unset flag reads as null, not 0.
     */
    private Integer brandAllianceFlg;

}
