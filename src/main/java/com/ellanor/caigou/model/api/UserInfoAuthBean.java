package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString, and toString prints the card and
 * phone fields.
 */
@Data
public class UserInfoAuthBean implements Serializable{

    private String legalIdsFrontUrl; //法人身份证正面图片链接
    private String legalIdsBackUrl;   //法人身份证反面图片链接
    private String accountNo;         //银行卡号
    private String branchBankCode;    //开户行代码
    private String branchBankName;    //开户行名称
    private String phone;             //手机号
    private String failReason;        //失败原因
    private String cardName;
    private String cardId;

    private Integer status;//-1:未申请  0: 认证中  1：认证成功   2：认证失败
    private Integer createFlg;//创建状态 0:未开通 1 开通
    private Integer bindPhoneFlg; //绑定手机状态 0 未绑定 1 绑定


    /**
     * This explicit constructor keeps a no-arg form if other constructors are added.
     */
    public UserInfoAuthBean(){
        super();
    }
}
