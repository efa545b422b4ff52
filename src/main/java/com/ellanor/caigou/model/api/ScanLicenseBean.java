/*
 * Holds the text read from a business licence scan, with every field kept as a string, the date
 * and capital included.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Since equals and hashCode cover every field, two results match only when all seven strings are
 * equal.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class ScanLicenseBean implements Serializable {
    /**
     * 统一社会信用代码
     */
    private String registerNumber;
    /**
     * 地址
     */
    private String address;
    /**
     * 注册资本
     */
    private String capital;
    /**
     * 公司名称
     */
    private String name;
    /**
     * 法定代表人
     */
    private String legalPerson;
    /**
     * 成立日期
     */
    private String establishDate;
    /**
     * 有效期
     */
    private String validPeriod;
}
