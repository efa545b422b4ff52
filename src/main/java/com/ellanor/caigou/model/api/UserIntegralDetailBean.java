/*
 * Holds one points-change entry for the user's points list; Lombok @Data generates its accessors,
 * equals, hashCode and toString.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

/**
 * 用户积分列表实体类
 */
@Data
public class UserIntegralDetailBean implements Serializable {
    private Integer pointsChangeMonth;
    private Integer pointsChangeDay;
    private Integer detailType;
    private Integer type;
    private Integer changePoints;
    private String pointsChangeTime;
    /**
     * Starts at 0 unless a setter changes it.
     */
    private int isShow = 0;

}
