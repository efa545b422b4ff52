package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 商品搜索 / 品牌商品 / 积分商品列表结果
 */
@Data
public class GoodsInfoBean implements Serializable {

    /** 1：商品列表  2：按分类返回  3：无结果 */
    private Integer type;

    private String msg;

    /** 商品列表 */
    private List<GoodBean> list;

    /** 分类列表（type 为 2 时） */
    private List<Category24Bean> categoryList;

    /** 积分商品 / 兑换记录列表 */
    private List<GoodBean> integralGoodResult;

    private int total;

    private int pages;

    private int pageSize;

}
