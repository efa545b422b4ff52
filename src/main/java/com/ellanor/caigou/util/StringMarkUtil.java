/*
 * Masks a string by keeping a head and a tail of the trimmed value and putting '*' in place of
 * every character between them. The public methods only choose the head and tail lengths.
 */
package com.ellanor.caigou.util;

/**
 * 敏感信息打码显示
 */
public class StringMarkUtil {

    /**
     * 手机号：保留前 3 位和后 4 位，中间用 * 代替，如 138****5678；不足 7 位原样返回
     */
    public static String markMobile(String mobile) {
        return mark(mobile, 3, 4);
    }

    /**
     * 身份证号：保留前 4 位和后 4 位，中间用 * 代替；不足 8 位原样返回
     */
    public static String markIdCard(String idCard) {
        return mark(idCard, 4, 4);
    }

    private static String mark(String value, int head, int tail) {
        // Null becomes "" rather than null.
        if (value == null) {
            return "";
        }
        String s = value.trim();
        // Strings too short to hide anything are returned trimmed but unmasked; with head 3 and
        // tail 4, "abcdefg" comes back whole.
        if (s.length() <= head + tail) {
            return s;
        }
        StringBuilder sb = new StringBuilder(s.substring(0, head));
        // Writes one star per hidden character, so the output is as long as the trimmed input; 11
        // characters with 3 and 4 kept give 4 stars.
        for (int i = head; i < s.length() - tail; i++) {
            sb.append('*');
        }
        sb.append(s.substring(s.length() - tail));
        return sb.toString();
    }
}
