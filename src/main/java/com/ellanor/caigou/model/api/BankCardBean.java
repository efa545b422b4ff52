package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

/**
 * 银行卡信息（卡 bin 查询）/ 支行信息
 */
@Data
public class BankCardBean implements Serializable {

    /** 银行名称 */
    private String bankName;

    /** 支行名称 */
    private String branchBankName;

    /** 支行行号 */
    private String branchBankCode;

}
