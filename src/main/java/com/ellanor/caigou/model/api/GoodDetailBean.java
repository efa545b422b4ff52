/*
 * Serializable detail view of one goods item that joins a GoodBean and its ShopBean with two
 * collect flags, shop text, stock, month length and a promotion flag; each field has a plain
 * getter and setter with no checks.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

public class GoodDetailBean implements Serializable {
	/**
	 * The setter stores the given reference as passed, null included.
	 */
	private GoodBean shopGoods;
	private ShopBean shopShop;
	/**
	 * Boolean accessors drop the field's is prefix, so isCollect() and setCollect() form a bean
	 * property named collect, not isCollect.
	 */
	private boolean isCollect;
	private boolean isShopCollect;
	private String shopContent;
	/**
	 * An int, so stock reads as 0 until set.
	 */
	private int realStock;
	private int monthLength;
	private boolean isPromotion;

	public int getMonthLength() {
		return monthLength;
	}
	public void setMonthLength(int monthLength) {
		this.monthLength = monthLength;
	}
	public String getShopContent() {
		return shopContent;
	}
	public void setShopContent(String shopContent) {
		this.shopContent = shopContent;
	}
	public boolean isShopCollect() {
		return isShopCollect;
	}
	public void setShopCollect(boolean isShopCollect) {
		this.isShopCollect = isShopCollect;
	}
	public boolean isCollect() {
		return isCollect;
	}
	public void setCollect(boolean isCollect) {
		this.isCollect = isCollect;
	}
	public int getRealStock() {
		return realStock;
	}
	public void setRealStock(int realStock) {
		this.realStock = realStock;
	}
	public GoodBean getShopGoods() {
		return shopGoods;
	}
	public void setShopGoods(GoodBean shopGoods) {
		this.shopGoods = shopGoods;
	}
	public ShopBean getShopShop() {
		return shopShop;
	}
	public void setShopShop(ShopBean shopShop) {
		this.shopShop = shopShop;
	}
	public boolean isPromotion() {
		return isPromotion;
	}
	public void setPromotion(boolean isPromotion) {
		this.isPromotion = isPromotion;
	}
}
