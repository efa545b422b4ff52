/*
 * Serializable holder for a user's invoice and taxpayer details; Lombok @Data supplies getters,
 * setters, equals, hashCode and toString.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class InvoiceBean implements Serializable {
    private long id;//id
    private long userId;//userId
    private String taxPayerName;//纳税人名称
    private String taxPayerNumber;//纳税人识别号
    private String registerAddress;//注册地址
    private String bankName;//开户行
    private String bankAccount;//银行账号
    private String reserveMobile;//手机号
    private int isDefault;//是否默认
    private int invoiceType;//发票类型
    private int invoiceFlag;//发票标志

    /**
     * Fills only the descriptive fields; id, userId, isDefault and invoiceFlag stay at 0 until
     * set.
     */
    public InvoiceBean(String taxPayerName,String taxPayerNumber,String registerAddress,String bankName,String bankAccount,String reserveMobile,int invoiceType){
        this.taxPayerName = taxPayerName;
        this.taxPayerNumber = taxPayerNumber;
        this.registerAddress = registerAddress;
        this.bankName = bankName;
        this.bankAccount = bankAccount;
        this.reserveMobile = reserveMobile;
        this.invoiceType = invoiceType;
    }
}
