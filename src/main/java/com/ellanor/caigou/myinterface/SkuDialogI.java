/*
 * SKU dialog callback for confirming an item and reporting integral values.
 */
package com.ellanor.caigou.myinterface;

import com.ellanor.caigou.model.api.GoodSkuBean;

public interface SkuDialogI {
    void sureSkuClick(GoodSkuBean item, String num, int type);
    void setIntegral(Long itemInt, Double price, String itemId);
}
