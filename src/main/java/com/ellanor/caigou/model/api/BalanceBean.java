/*
 * Serializable holder whose accessors, equals, hashCode and toString come from Lombok's @Data.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class BalanceBean implements Serializable {

    private String status;
    private String allAmount;
    private long id;
    private int type;
    private int transactionType;
    /**
     * Primitive double; it defaults to 0.0, unlike the String allAmount.
     */
    private double amount;
    private String capitalSource;
    private String capitalWhereabouts;
    private String launchTime;

}
