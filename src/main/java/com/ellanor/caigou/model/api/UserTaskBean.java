package com.ellanor.caigou.model.api;

import java.io.Serializable;

import lombok.Data;

/**
 * 新的任务
 */
@Data
public class UserTaskBean implements Serializable {

    /**
     * "taskName":"任务名称",   ---将显示在按钮上
     * "taskAwardsNum" : "20",    ---任务赠送年糕
     * "taskDesc": "任务转发",   ---任务描述
     * "taskStatus":0,              	 ---任务完成状态： 100:任务已完成，待领取  200:任务已完成，已领取完成     0：任务未完成（包括缺省）
     * "taskIcon": "...",   --- 任务图标
     * "taskScalar" : 1          ---任务比例，例如：10则表示1年糕可兑换10名额
     * "completionNum" : 3,      ---任务完成次数
     * "leftoverNum" : 2,        ---任务剩余次数
     * "taskProgressNum" : 1     ---任务进度百分比0-100
     * "taskType":100       （100：app任务或分享拉新，恒定 ；101：小程序，恒定 ；102：公众号分享拉新，恒定）
     *  "taskCls":100   （任务分类    100：日常任务   ；200：新手任务）
     */

    private String taskName;
    private Integer taskAwardsNum;
    private String taskDesc;
    /**
     * Completion state: 100 means done and awaiting claim, 200 done and claimed, 0 not done.
     * Boxed, so an unset value stays null and counts as not done.
     */
    private Integer taskStatus;
    private String taskIcon;
    /**
     * Exchange ratio, for example 10 means one reward unit buys 10 places.
     */
    private Integer taskScalar;
    private Integer completionNum;
    private Integer leftoverNum;
    /**
     * Percentage from 0 to 100.
     */
    private Integer taskProgressNum;
    private Integer taskType;
    private Integer taskCls;

}
