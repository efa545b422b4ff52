/*
 * Groups the home page goods sections, each built from the same section type.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class HomeGoodsInfoListBean implements Serializable {
    /**
     * 是否有商品信息
     */
    private String isGoodsVisible;
    private HomePageGoodsInfoBean hotSaleGoods;
    private HomePageGoodsInfoBean bestBrand;
    /**
     * Brand promotion holds several sections, not one.
     */
    private List<HomePageGoodsInfoBean> brandPromotionGoods;
}
