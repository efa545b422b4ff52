/*
 * Wraps a list of ShopBrandBean results, exposed through accessors that @Data generates.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SearchShopBrandBean implements Serializable {

    List<ShopBrandBean> result;
}
