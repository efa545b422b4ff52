/*
 * Lombok @Data page of TradeCarSku entries, with a flag marking the last page.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 商品规格分页列表
 */
@Data
public class GoodSkuInfoBean implements Serializable {

    private List<TradeCarSku> list;

    private boolean lastPage;

}
