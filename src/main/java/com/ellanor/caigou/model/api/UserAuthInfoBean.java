/*
 * Serializable Lombok holder for a user's verification details: storefront images, company
 * identity, business address and review outcome.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class UserAuthInfoBean implements Serializable {

    private String shopFrontImgUrl;//门店照片
    private String manageImgUrl;//经营场所
    private String companyName;//企业名称
    private String uniCredit;//公司信用代码

    private String legalName;//法人姓名
    /**
     * These codes pair with manageProvince, manageCity and manageArea below.
     */
    private String manageProvinceCode;
    private String manageCityCode;
    private String manageAreaCode;
    private String manageProvince;//省
    private String manageCity;//市
    private String manageArea;//区
    private String manageAdrDetail;//详细地址

    /**
     * These boxed Integer fields can be null, so unboxing them needs a null check.
     */
    private Integer isDefaultAddressFlg;//是否默认(0否,1是)
    private Integer userType;//用户类别(0个人, 1企业)
    private Integer status;//认证状态（0待审核，1审核通过，2审核不通过）
    private Integer authState;//认证状态（0待审核，1审核通过，2审核不通过）

    private String checkRefusedCause; //审核拒绝原因
    /**
     * Dates are kept as strings, not parsed values.
     */
    private String establishingDateStr;//公司成立日期（营业期限开始日期）
    private String expLicenseStr;//营业执照有效期
    private String capital;//注册资本（元）
}
