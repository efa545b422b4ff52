/*
 * Holds one VIP opening record: amount, payment time and expiry label, with isShow starting at 0.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class UserOpenVipBean implements Serializable {
    private Double amount;
    private String payTime;
    private int isShow = 0;
    private String timeName;//到期时间
}
