/*
 * Groups a shop's header details with its frequently bought SKUs in oftenBuyListSkuVoList, plus a
 * whole-shop checked state.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class OftenBuyListShopBean implements Serializable {
    private Long shopId;
    private String shopName;
    private String shopHeardImgUrl;
    private Long collectNumber;
    private String collectStr;
    private Integer brandAllianceFlg;
    private Integer payingMerchantFlg;
    private List<OftenBuyListSkuBean> oftenBuyListSkuVoList;
    /**
     * Lombok names this boolean's accessors isAllChecked() and setAllChecked().
     */
    private boolean isAllChecked;
}
