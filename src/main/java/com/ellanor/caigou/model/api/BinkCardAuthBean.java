package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

/**
 *
 *实体说明 用户银行卡认证信息
 *
 */
@Data
public class BinkCardAuthBean implements Serializable{
    /**
     * 认证用户身份证号
     */
    private String idCard;
    /**
     * 姓名
     */
    private String name;
    /**
     * 身份证反面
     */
    private String idcardBackUrl;
    /**
     * 身份证正面
     */
    private String idcardFrontUrl;
    /**
     * 认证手机号
     */
    private String mobile;

    /**
     * 用户银行账号
     */
    private String bankAccount;
    /**
     * 用户银行名称
     */
    private String bankName;

    /**
     * 认证状态
     */
    private String status;
    /**
     * 支付手机号
     */
    private String payMobile;

    /**
     * 提现额度
     */
    private Double withdrawalAmount;
}
