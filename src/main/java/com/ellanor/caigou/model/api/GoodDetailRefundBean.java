/*
 * Refund record with int type and whole-return codes, a remark and three times kept as strings.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class GoodDetailRefundBean implements Serializable {
	private int refundType;
	private String remark;
	private String createTime;
	private int isReturnAll;
	private String closeTime;
	private String updateTime;
}
