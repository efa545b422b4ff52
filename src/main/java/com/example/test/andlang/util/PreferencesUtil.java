/*
 * Reads and writes single values in one private preferences file. Each put uses apply, which
 * updates memory at once and writes to disk in the background, so a later get in the same process
 * sees the new value. Getters return 0, "" or the caller's default when a key is absent.
 */
package com.example.test.andlang.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写
 */
public class PreferencesUtil {
    private static final String PREFS_NAME = "lang_preferences";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * 没有时返回 ""
     */
    public static String getString(Context context, String key) {
        String value = prefs(context).getString(key, "");
        return value == null ? "" : value;
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /**
     * 没有时返回 0
     */
    public static int getInt(Context context, String key) {
        // A stored 0 and a missing key look the same to callers.
        return prefs(context).getInt(key, 0);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    /**
     * 没有时返回 0
     */
    public static long getLong(Context context, String key) {
        // A key stored with a different type makes these typed getters throw ClassCastException.
        return prefs(context).getLong(key, 0L);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }
}
