/*
 * Reads fields from a server response envelope. Each getter parses the text afresh through
 * toObject, which returns null for blank, malformed or non-object input, so every getter falls
 * back to a fixed default instead of throwing. parseObject binds the whole text to a class with
 * the shared Gson instance.
 */
package com.example.test.andlang.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/**
 * 解析服务端返回的 {"code":..,"msg":..,"data":..}
 */
public class JsonParseUtil {
    public static Gson gson3 = new Gson();

    private static JsonObject toObject(String json) {
        if (json == null || json.trim().length() == 0) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            // A top-level array or primitive is treated the same as unparseable text.
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }

    /**
     * code 的值，无法解析时返回 -1
     */
    public static int getCodeValue(String json) {
        JsonObject object = toObject(json);
        if (object == null) {
            return -1;
        }
        JsonElement code = object.get("code");
        if (code == null || !code.isJsonPrimitive()) {
            return -1;
        }
        try {
            // getAsInt also converts numeric strings, so both "200" and 200 yield 200. A
            // non-numeric string throws and becomes -1.
            return code.getAsInt();
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * 返回 code（200 为成功）
     */
    public static int isSuccessResponse(String json) {
        return getCodeValue(json);
    }

    /**
     * msg 的值，没有时返回 ""
     */
    public static String getMsgValue(String json) {
        String msg = getStringValue(json, "msg");
        return msg == null ? "" : msg;
    }

    /**
     * key 对应的值：字符串去掉引号，对象或数组返回 JSON 文本；没有或为 null 时返回 null
     */
    public static String getStringValue(String json, String key) {
        JsonObject object = toObject(json);
        if (object == null) {
            return null;
        }
        JsonElement value = object.get(key);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        if (value.isJsonPrimitive()) {
            // Numbers and booleans come back as their text; for example, 5 becomes "5".
            return value.getAsString();
        }
        // Example: {"data":{"a":1}} with key "data" gives the text {"a":1}.
        return value.toString();
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return gson3.fromJson(json, clazz);
    }
}
