/*
 * Throttles clicks with four independent static timers, two keyed by view id and two global, using
 * 500 ms or 1 s windows. A click inside the window is reported as too fast and does not reset the
 * timer, so the window counts from the last accepted click. Every method locks on the class.
 */
package com.example.test.andlang.util;

/**
 * 防止按钮连续点击：返回 true 表示点得太快，本次点击应忽略（被忽略的点击不重新计时）
 */
public class ButtonUtil {
    private static final long SHORT_INTERVAL = 500;
    private static final long LONG_INTERVAL = 1000;

    private static long lastClickTime;
    /**
     * With a last time of zero, the first click of any id is accepted.
     */
    private static long lastViewId = -1;
    private static long lastClickTime2;
    private static long lastClickTime3;
    private static long lastClickTime4;
    private static long lastViewId4 = -1;

    /**
     * 同一控件 500 毫秒内再次点击
     */
    public static synchronized boolean isFastDoubleClick(int viewId) {
        long now = System.currentTimeMillis();
        if (viewId == lastViewId && isWithin(now, lastClickTime, SHORT_INTERVAL)) {
            return true;
        }
        lastClickTime = now;
        lastViewId = viewId;
        return false;
    }

    /**
     * 任意两次点击间隔不足 500 毫秒
     */
    public static synchronized boolean isFastDoubleClick2() {
        long now = System.currentTimeMillis();
        if (isWithin(now, lastClickTime2, SHORT_INTERVAL)) {
            return true;
        }
        lastClickTime2 = now;
        return false;
    }

    /**
     * 任意两次点击间隔不足 1 秒
     */
    public static synchronized boolean isFastDoubleClick3() {
        long now = System.currentTimeMillis();
        if (isWithin(now, lastClickTime3, LONG_INTERVAL)) {
            return true;
        }
        lastClickTime3 = now;
        return false;
    }

    /**
     * 同一控件 1 秒内再次点击
     */
    public static synchronized boolean isFastDoubleClick4(long viewId) {
        long now = System.currentTimeMillis();
        if (viewId == lastViewId4 && isWithin(now, lastClickTime4, LONG_INTERVAL)) {
            return true;
        }
        lastClickTime4 = now;
        lastViewId4 = viewId;
        return false;
    }

    private static boolean isWithin(long now, long last, long interval) {
        // Zero means no accepted click yet. With a last click at 1000 and now at 1400, the 400 ms
        // gap is under 500 and counts as too fast; a negative gap, from the clock moving back, is
        // accepted.
        if (last == 0) {
            return false;
        }
        long diff = now - last;
        return diff >= 0 && diff < interval;
    }
}
