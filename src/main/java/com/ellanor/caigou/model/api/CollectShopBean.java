/*
 * Serializable record tying a user to a shop, with accessors from Lombok.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class CollectShopBean implements Serializable{
    private long id;
    private long shopId;
    private long userId;
    private String shopName;
    private String shopHeardImgUrl;
    private String shopOneCategoryName;
    /**
     * An unset type reads as 0.
     */
    private int shopType;


}
