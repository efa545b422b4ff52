/*
 * Encodes bytes to standard Base64 characters with '=' padding, and decodes them back. A static
 * table maps every character code to its 6-bit value, with -1 for anything outside the alphabet,
 * and decode skips those entries.
 */
package com.ellanor.caigou.util;

public class Base64 {
    /**
     * Index 64 is the padding character '=', which encode picks when a group has fewer than three
     * bytes.
     */
    private static char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".toCharArray();
    private static byte[] codes = new byte[256];

    static {
        for (int i = 0; i < 256; i++)
        {
            codes[i] = -1;
        }
        for (int i = 'A'; i <= 'Z'; i++) // 设置A-Z的ASCII码的值为数组0-25
            codes[i] = (byte) (i - 'A');
        for (int i = 'a'; i <= 'z'; i++) // 设置a-z的ASCII码的值为数组26-51
            codes[i] = (byte) (26 + i - 'a');
        for (int i = '0'; i <= '9'; i++) // 设置0-9的ASCII码的值为数组52-61
            codes[i] = (byte) (52 + i - '0');
        codes['+'] = (byte) (62);
        codes['/'] = 63;
    }

    public static char[] encode(byte[] datas){
        // Rounds up to whole 4-character groups: 1 to 3 bytes give 4 chars, 4 bytes give 8, and an
        // empty array gives an empty result.
        char[] out = new char[((datas.length + 2) / 3) * 4];// 长度为4的倍数
        for (int i = 0, index = 0; i < datas.length; i += 3, index += 4){
            boolean quad = false;
            boolean trip = false;
            int val = (0xFF & (int) datas[i]);
            val <<= 8;
            if ((i + 1) < datas.length){
                val |= (0xFF & (int) datas[i + 1]);
                trip = true;
            }
            val <<= 8;
            if ((i + 2) < datas.length) {
                val |= (0xFF & (int) datas[i + 2]);
                quad = true;
            }
            // With only two input bytes quad is false, so the last char is '='; with one byte trip
            // is false too, giving two '='. For "Ma", the 16 data bits plus 8 zero bits yield T,
            // W, E and '='.
            out[index + 3] = alphabet[(quad ? (val & 0x3F) : 64)];
            val >>= 6;
            out[index + 2] = alphabet[(trip ? (val & 0x3F) : 64)];
            val >>= 6;
            out[index + 1] = alphabet[val & 0x3F];
            val >>= 6;
            out[index + 0] = alphabet[val & 0x3F];
        }
        return out;
    }

    public static byte[] decode(byte[] data){
        // Starts from an upper bound of 3 bytes per 4 chars, then drops one byte for each trailing
        // '='. For "TWE=" this gives 3, then 2.
        int len = ((data.length + 3) / 4) * 3;
        if (data.length > 0 && data[data.length - 1] == (byte) '=')
            --len;
        if (data.length > 1 && data[data.length - 2] == (byte) '=')
            --len;
        byte[] out = new byte[len];
        int shift = 0;
        int accum = 0;
        int index = 0;
        for (int i = 0; i < data.length; i++)
        {
            // Masking with 0xFF turns negative bytes into indexes 128 to 255, which hold -1, so
            // those bytes and '=' are skipped.
            int value = codes[data[i] & 0xFF];
            if (value >= 0)
            {
                accum <<= 6;
                shift += 6;
                accum |= value;
                // Whenever 8 or more bits have collected, the top 8 are written out; leftover bits
                // stay in accum for the next character.
                if (shift >= 8)
                {
                    shift -= 8;
                    out[index++] = (byte) ((accum >> shift) & 0xff);
                }
            }
        }
        return out;
    }
}
