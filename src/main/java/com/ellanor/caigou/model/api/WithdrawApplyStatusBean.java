/*
 * Serializable holder for the withdrawal-application intermediate page, carrying contract-signing
 * status and link, bank-card binding flag and bound card details through plain getters and
 * setters.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

/**
 * 提现申请中间页
 */
public class WithdrawApplyStatusBean implements Serializable {
    /**
     * Primitive boolean, so it reads false (unsigned) until set.
     */
    private boolean signContractFlg;//: true - 已签约，false - 未签约
    private String signContractUrl;
    /**
     * A Y/N string flag, unlike the boolean signContractFlg.
     */
    private String bindBankCardFlg;//N-未绑定 Y-绑定
    private UserBankBean userBank;

    public boolean isSignContractFlg() {
        return signContractFlg;
    }

    public void setSignContractFlg(boolean signContractFlg) {
        this.signContractFlg = signContractFlg;
    }

    public String getSignContractUrl() {
        return signContractUrl;
    }

    public void setSignContractUrl(String signContractUrl) {
        this.signContractUrl = signContractUrl;
    }

    public String getBindBankCardFlg() {
        return bindBankCardFlg;
    }

    public void setBindBankCardFlg(String bindBankCardFlg) {
        this.bindBankCardFlg = bindBankCardFlg;
    }

    public UserBankBean getUserBank() {
        return userBank;
    }

    public void setUserBank(UserBankBean userBank) {
        this.userBank = userBank;
    }
}
