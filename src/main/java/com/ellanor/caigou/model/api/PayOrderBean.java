package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

/**
 * 支付申请返回（余额/快捷/第三方支付）
 */
@Data
public class PayOrderBean implements Serializable {

    /** 支付单号 */
    private String bizOrderNo;

    /** 支付请求流水号（通联收银宝 reqsn） */
    private String reqPayInterfaceNo;

    /** 订单标题 */
    private String subject;

    /** 订单金额 */
    private String trxamt;

    /** 二维码等图片地址 */
    private String imgUrl;

    /** 第三方支付信息 */
    private String payInfo;

    /** 支付宝 / 微信 SDK 调起参数 */
    private String body;

    /** 本单可得积分 */
    private Long obtainPoints;

    /** 1：需要审核后支付 */
    private Integer toPayAuditFlg;

}
