package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

/**
 * 用户绑定的银行卡
 */
@Data
public class UserBankBean implements Serializable {

    /** 绑卡记录 id（提现页按字符串读取） */
    private String id;

    /** 银行名称 */
    private String bankName;

    /** 银行卡号 */
    private String bankAccount;

    /** 预留手机号 */
    private String mobile;

}
