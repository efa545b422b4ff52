/*
 * Converts between Date and String with SimpleDateFormat. Each call builds a new formatter, so no
 * formatter is shared between calls or threads. Missing input gives "" or null instead of an
 * exception.
 */
package com.ellanor.caigou.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化 / 解析
 */
public class DateUtils {

    /**
     * 按 pattern 格式化日期，date 为空时返回 ""
     */
    public static String dateFormat(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // Uses the device default locale, so month and weekday names follow the system language.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 按 pattern 解析日期字符串，为空或格式不符时返回 null
     */
    public static Date dateFormat(String date, String pattern) {
        // A string of only whitespace counts as empty; other strings are trimmed before parsing.
        if (date == null || date.trim().length() == 0) {
            return null;
        }
        try {
            // parse reads from the start of the text, so characters after a complete match are
            // ignored; text whose start does not match gives null.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 按 pattern 格式化日期（英文区域设置，数字与分隔符不随系统语言变化），date 为空时返回 ""
     */
    public static String dateFormatEn(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // Locale.ENGLISH keeps the output the same on every device language.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    /**
     * 按纯数字 pattern（如 yyyyMM）格式化为数字，date 为空时返回 null
     */
    public static Long dateFormatToLong(Date date, String pattern) {
        if (date == null) {
            return null;
        }
        // Long.valueOf throws NumberFormatException if the pattern produces anything but digits;
        // with "yyyyMM" the result is year × 100 + month.
        return Long.valueOf(new SimpleDateFormat(pattern, Locale.ENGLISH).format(date));
    }
}
