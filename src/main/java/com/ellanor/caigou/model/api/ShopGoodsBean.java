/*
 * Serializable Lombok data holder that groups a list of GoodBean items under one brand and one top
 * category, each given by id and name.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ShopGoodsBean implements Serializable{

    private long brandId;
    private String brandName;
    private long topCategoryId;
    private String topCategoryName;
    private List<GoodBean> goodsBeanList;


}
