package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayAuthBean implements Serializable {

    // 联系人信息
    private String name;
    // 身份证号
    private String identityCardNo;
    // 法人身份证号码
    private String legalIds;
    // 法人名称
    private String legalName;
    // 身份证正面
    private String legalIdsFrontUrl;
    // 身份证反面
    private String legalIdsBackUrl;
    // 手机号码
    private String legalPhone;
    // 经营地址
    private String manageAdr;
    // 经营电话
    private String telephone;
    // 企业名称
    private String companyName;
    // 经营地址详情
    private String manageAdrDetail;
    // 企业地址
    private String companyAddress;
    // 驳回原因
    private String failReason;
    // 企业门头照
    private String manageImgUrl;
    // 开户账户
    private String accountNo;
    // 上级行名
    private String parentBankName;
    // 开户银行
    private String bankName;
    // 联行号
    private String unionBank;
    // 营业执照
    private String businessLicenseUrl;
    // 组织机构代码
    private String organizationCodeUrl;
    // 税务登记证
    private String taxRegisterUrl;
    // 统一社会信用代码证照
    private String uniCreditUrl;
    // 营业执照编号
    private String businessLicense;
    // 组织机构编号
    private String organizationCode;
    // 税务登记证编号
    private String taxRegister;
    // 统一社会信用代码
    private String uniCredit;
    // 经营地址省级code
    private String manageProvinceCode;
    // 经营地址省级
    private String manageProvince;
    // 经营地址市级code
    private String manageCityCode;
    // 经营地址市级
    private String manageCity;
    // 经营地址县级code
    private String manageAreaCode;
    // 经营地址县级
    private String manageArea;
    // 实名认证状态
    private Integer realAuthState;

}
