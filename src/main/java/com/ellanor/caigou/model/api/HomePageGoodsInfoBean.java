/*
 * Describes one home page goods section; Lombok @Data supplies accessors, equals, hashCode and
 * toString for its fields.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class HomePageGoodsInfoBean implements Serializable {
    /**
     * Primitive longs, so unset ids read as 0, not null.
     */
    private long  recommendId;
    private long  shopId;
    /**
     * 是否有商品信息
     */
    private String isGoodsVisible;

    private String title;
    private List<GoodBean> hotData;
    /**
     * 品牌推广 最受欢迎品牌
     */
    private List<BrandBean> data;
    private List<GoodBean> goods;
    /**
     * 品牌头部 跳转链接
     */
    private String url;

}
