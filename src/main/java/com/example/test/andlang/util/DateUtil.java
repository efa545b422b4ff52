package com.example.test.andlang.util;

import java.util.Date;

/**
 * 日期计算
 */
public class DateUtil {

    /**
     * millis 加上 hours 小时后的时间
     */
    public static Date addHours(long millis, int hours) {
        return new Date(millis + hours * 3600000L);
    }
}
