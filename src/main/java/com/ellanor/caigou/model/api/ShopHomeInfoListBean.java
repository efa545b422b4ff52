/*
 * Serializable Lombok aggregate that reuses ShopHomeInfoBean for images, promises and coupons, and
 * GoodBean for hot, new and all goods.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ShopHomeInfoListBean implements Serializable {

    /**
     * These fields have no access modifier, so outside the package they are reached through
     * Lombok's accessors.
     */
    List<ShopHomeInfoBean> bizShopImgs;
    List<ShopHomeInfoBean> shopPromises;
    List<ShopHomeInfoBean> bizCoupons;
    List<GoodBean> hotGoodsList;
    List<GoodBean> newGoodsList;
    List<GoodBean> allGoodsList;
    List<ShopBrandBean> categoryList;

}
