/*
 * Holds one activity's details as a serializable data bean, with Lombok generating getters,
 * setters, equals, hashCode and toString from the fields.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

/**
 * 活动信息
 *
 */
@Data
public class ActivityBean implements Serializable {

    private String title;

    private String activityStartTime;

    private String activityEndTime;

    private int releaseStatus;

    private String releaseTime;

    private String description;

    private String ruleTwo;

    private String ruleThree;

    private String ruleFour;

    private String ruleFive;

    private String ruleSix;

    private String ruleSeven;

    private String ruleEight;

    private int activityStatus;

    /**
     * 是否可参与
     * */
    private Integer availableStatus;

    /**
     * A primitive long, so an unset id reads as zero rather than null.
     */
    private long id;

    // 距离活动开始时间的时间差
    private Long startCountDown;
    // 距离活动结束时间的时间差
    private Long endCountDown;

    private int showRaffleFlg;

    private String mainPopupImgUrl;

}
