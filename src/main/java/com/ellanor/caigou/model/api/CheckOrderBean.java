/*
 * Mutable order record with Lombok-generated accessors, equals, hashCode and toString.
 */
package com.ellanor.caigou.model.api;

import lombok.Data;

@Data
public class CheckOrderBean {
    private Long id;
    private String businessNo;
    private Double amount;
    private String backTime;
    private String shopName;
    /**
     * Primitive, so it starts false, and Lombok names its getter isChecked().
     */
    private boolean checked;
}
