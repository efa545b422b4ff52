/*
 * Serializable Lombok holder of three separate ShopBrandBean lists, and nothing here links result,
 * brands and categorys.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ShopListBrandBean implements Serializable {

    private List<ShopBrandBean> result;
    private List<ShopBrandBean> brands;
    private List<ShopBrandBean> categorys;


}
