/*
 * Reports the device model and the OS release string. It also tells whether the device is a Huawei
 * or Honor unit, judged by manufacturer or brand.
 */
package com.example.test.andlang.util;

import android.os.Build;

/**
 * 手机系统信息
 */
public class SystemUtil {

    /**
     * 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 系统版本号，如 "15"
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static boolean isHuawei() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        String brand = Build.BRAND == null ? "" : Build.BRAND;
        // The comparison ignores case, and Honor is matched by brand only.
        return "huawei".equalsIgnoreCase(manufacturer) || "huawei".equalsIgnoreCase(brand)
                || "honor".equalsIgnoreCase(brand);
    }
}
