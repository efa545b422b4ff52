/*
 * Adds two doubles through BigDecimal so that decimal inputs sum without binary rounding noise.
 */
package com.ellanor.caigou.util;

import java.math.BigDecimal;

public class DoubleNumberUtil {

    /**
     * 浮点型精度相加
     *
     * @param d1 传入第一个相加的数
     * @param d2 传入第二个相加的数
     * **/
    public static double add(double d1, double d2) {
        // Double.toString gives the shortest decimal form, so 0.1 + 0.2 returns 0.3 rather than
        // 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.add(b2).doubleValue();
    }
}
