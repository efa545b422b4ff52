package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

/**
 * Boxed Integers may be null; comparing signStatus or todayFlg with an int unboxes and throws.
 */
@Data
public class IntegralSignBean implements Serializable {

    /**
     * 标签范围做几天
     */
    private Integer dayNum;
    /**
     * 今日标识：0非今日  1今日
     */
    private Integer todayFlg;
    /**
     * 签到状态：0未签到 1已签到   （如果是0 表示不可签到 ，可签到情况，只存在今天可签且未签到的数据，所以直接有标签控制可以不用传）
     */
    private Integer signStatus;
    /**
     * 标题 当签到状态为已签到 展示使用
     */
    private String title;
    /**
     * 签到积分
     */
    private Integer integralNums;
}
