package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class GoodSkuBean implements Serializable {

	private String id;// ID

	private String goodsId;// 商品ID

	private String skuNo;// SKU货号

	private String skuName;// sku名称

	private String skuNameUrl;// SKU规格图片

	private String origPrice;// 原始价格

	private int realStock;// 实际库存

	private String seqNum;// 流水ID

	private String unit;// 计量单位

	private String orderStock;// 库存预占

	private String skuDescribe;// sku描述

	private long skuId;// SKUID

	private int sellCount;// 出售流水
	
	private double goodsAmount;// 商品总金额

	private String remark;// 备注

	/**
	 * Boxed, so null differs from 0; prices such as origPrice stay strings while goodsAmount is a
	 * double.
	 */
	private Integer isShowPrice; //是否显示价格

	private String priceShowValue; //显示价格
}
