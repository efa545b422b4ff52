/*
 * Lombok @Data result that holds shop and category lists side by side; type tells which applies,
 * and the paging counts are plain ints.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 店铺搜索结果
 */
@Data
public class ShopInfoBean implements Serializable {

    /** 1：店铺列表  2：按分类返回  3：无结果 */
    private Integer type;

    private List<ShopBean> list;

    private List<Category24Bean> categoryList;

    private int total;

    private int pages;

    private int pageSize;

}
