/*
 * Serializable user record of id, status, create time, real name and company name, with
 * Lombok-generated accessors.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class DfUserBean implements Serializable{
	/**
	 * ID
	 */
    private long id;
    /**
     * 状态
     */
    private int status;
    /**
     * 添加时间
     */
    private String createTime;
    /**
     * 真实姓名
     */
    private String realName;

    /**
     * 公司名
     */
    private String companyName;
}
