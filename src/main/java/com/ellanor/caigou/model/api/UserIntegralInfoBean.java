/*
 * Carries a user's points summary together with its sign-in records; Lombok @Data generates the
 * accessors.
 */
package com.ellanor.caigou.model.api;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 用户积分信息实体类
 */
@Data
public class UserIntegralInfoBean implements Serializable {

    private Long usableIntegral;//可用积分
    private Integer todayIntegral;//今日积分
    private Long totalIntegral;//总共积分
    private Integer toDaySign;//是否可以签到 1：可以 -1:不可

    List<IntegralSignBean> integralSignVos;
}
