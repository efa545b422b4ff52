/*
 * Builds request signatures. getSignStr turns a parameter map into a sorted key=value&... string.
 * md5 can hash that string to lowercase hex, or rsa can sign it with a Base64 PKCS#8 private key
 * and return the signature in Base64.
 */
package com.ellanor.caigou.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Map;
import java.util.TreeMap;

public class EncryptUtil {
    public static String getSignStr(Map<String, String> sortedParamsMap,String charset, boolean ignoreEmpty) throws UnsupportedEncodingException {
        StringBuilder encryptText = new StringBuilder();
        TreeMap<String,String> sl;
        // An incoming TreeMap is used as it is, with its own ordering; any other map is copied so
        // its keys sort in natural String order.
        if(sortedParamsMap instanceof TreeMap<?, ?>) {
            sl = (TreeMap<String, String>) sortedParamsMap;
        }else {
            // 将map内的key按字符串自然顺序排序
            sl = new TreeMap<>();
            sl.putAll(sortedParamsMap);
        }

        for(Map.Entry<String, String> entry: sl.entrySet()) {
            // Blank means null or whitespace only, so {b=2, a=1, c=" "} with ignoreEmpty gives
            // "a=1&b=2". When charset is set, only values are URL-encoded, never keys.
            if(ignoreEmpty && isEmpty(entry.getValue())) continue;	// 需要时过滤空值参数

            encryptText.append(entry.getKey())
                    .append("=").append((charset == null ? entry.getValue() : URLEncoder.encode(entry.getValue(), charset)))
                    .append("&");	// 按"key=value&key=value&..."的规则拼接字符串
        }
        // Drops the trailing '&'; an empty or fully filtered map yields "".
        if(encryptText.length() > 0) encryptText.deleteCharAt(encryptText.length()-1);	// 参与加密的源数据

        return encryptText.toString();
    }

    /** 字符串空值判定 */
    private static boolean isEmpty(String str) { return str == null || "".equals(str.trim()); }

    /**
     * MD5摘要工具
     */
    public static String md5(byte[] src) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.reset();
            md5.update(src);
            byte[] encryptBytes = md5.digest(); // 生成密文

            /** 将生成的密文用十六进制的字符串表示(可以用Integer自带的函数) */
            StringBuffer hexValue = new StringBuffer(32); // 密文的字符形式
            for (int i = 0; i < encryptBytes.length; i++) {
                // Masking with 0xff maps the signed byte to 0–255, and values below 16 get a
                // leading zero, so 10 becomes "0a" and the result is always 32 characters.
                int val = ((int) encryptBytes[i]) & 0xff; // 将整数转为无符号整型
                if (val < 16){ // 小于16的值转为Hex时需要补“0”
                    hexValue.append('0');
                }
                hexValue.append(Integer.toString(val, 16).toLowerCase()); // Hex值转小写
            }

            return hexValue.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable; it returns the source bytes decoded in the default
        // charset, unhashed.
        return new String(src);
    }

    public static String rsa(String srcData, String key) throws Exception {
        /** 根据PKCS8的keyString来生成私钥 */
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        // The key text is decoded by the package's Base64 helper into PKCS#8 bytes; a malformed
        // key throws to the caller.
        KeySpec PKCS8 = new PKCS8EncodedKeySpec(Base64.decode(key.getBytes()));
        PrivateKey prk = keyFactory.generatePrivate(PKCS8);

        /** 配置签名 */
        Signature signature = Signature.getInstance("SHA1WithRSA");
        // 初始化私钥（向签名配置中提供声明该签名对象的私钥）
        signature.initSign(prk);
        // 添加明文到签名对象
        signature.update(srcData.getBytes("utf-8"));
        //执行私钥签名并返回Base64字符串
        return new String(Base64.encode(signature.sign()));
    }
}
