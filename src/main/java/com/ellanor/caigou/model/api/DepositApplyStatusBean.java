/*
 * Reports whether a user has bound a bank card, together with the sub-account number and the bound
 * card's details, using hand-written accessors.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

/**
 * 描述：查询总的绑卡信息
 */

public class DepositApplyStatusBean implements Serializable {

    private String subAcctNo; //分佣账户
    /**
     * A primitive flag, so it reads false when unset. isBindBankCardFlg is its getter.
     */
    private boolean bindBankCardFlg;
    private UserBankBean userBank;//用户银行

    public String getSubAcctNo() {
        return subAcctNo;
    }

    public void setSubAcctNo(String subAcctNo) {
        this.subAcctNo = subAcctNo;
    }

    public boolean isBindBankCardFlg() {
        return bindBankCardFlg;
    }

    public void setBindBankCardFlg(boolean bindBankCardFlg) {
        this.bindBankCardFlg = bindBankCardFlg;
    }

    public UserBankBean getUserBank() {
        return userBank;
    }

    public void setUserBank(UserBankBean userBank) {
        this.userBank = userBank;
    }
}
