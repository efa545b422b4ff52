/*
 * Serializable trade record whose accessors, equals, hashCode and toString come from Lombok @Data.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class CheckTradeBean implements Serializable{
    private Long id;
    private Long shopId;
    private String businessNo;
    private String backTime;
    private String shopName;
    private Double amount;
}
