/*
 * Groups one shop's cart as a serializable record: the shop identity, its goods and SKU lists, a
 * BigDecimal goods total and the selection flags.
 */
package com.ellanor.caigou.model.api;

import com.ellanor.caigou.adapter.CartSkuAdapter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class CartBean implements Serializable {
    private long shopId;
    private String shopName;
    private BigDecimal goodsTotal;
    private ArrayList<TradeCarGoods> shopCartList;
    private List<OrderTradeGoodsBean> bizTradeGoodsList;
    /**
     * Starts as true, so a new bean is fully checked; Lombok names its accessors isAllCheck and
     * setAllCheck.
     */
    private boolean isAllCheck = true;
    /**
     * Transient, so Java serialization skips the adapter and it is null after deserialization.
     */
    private transient CartSkuAdapter cartSkuAdapter;
    private List<GoodSkuBean> tradeSkuList;
    private boolean isDelete;

    //是否品牌联盟品
    private Integer brandAllianceFlg;
    //是否挂账商家
    private Integer payingMerchantFlg;
}
