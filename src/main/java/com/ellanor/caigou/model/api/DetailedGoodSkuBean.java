/*
 * Pairs a SKU id with a count, each nullable when unset.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

/**
 * 描述：商品详情
 */

@Data
public class DetailedGoodSkuBean implements Serializable {
    private Long skuId;

    private Integer count;


}
