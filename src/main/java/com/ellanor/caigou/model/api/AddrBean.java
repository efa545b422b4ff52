/*
 * Serializable consignee address record linked to a user id; Lombok @Data supplies the accessors,
 * while the constructors set either nothing or only the readable place names and contact fields.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class AddrBean implements Serializable {
	private long id;//地址id
	private long userId;//用户id
	private String provinceCode;//省编码
	private String province;//省名称
	private String cityCode;//市编码
	private String city;//市名称
	private String areaCode;//区编码
	private String area;//区名称
	private String address;//详细地址
	private String personName;//收货人
	private String mobile;//手机号码
	private int flag;
	
	public AddrBean() {}
	
	/**
	 * Leaves id, userId, the three code fields and flag at their default values, zero or null.
	 */
	public AddrBean(String province, String city, String area,
			String address, String personName, String mobile) {
		this.province = province;
		this.city = city;
		this.area = area;
		this.address = address;
		this.personName = personName;
		this.mobile = mobile;
	}
	
	
}
