/*
 * Wrappers over JSONObject's opt getters that never throw JSONException, whatever the field holds;
 * a null json still throws NullPointerException.
 */
package com.dorsabex.util;

import org.json.JSONObject;

public class Tools {

    /**
     * 读取字段的字符串值，数字按文本读出，缺少时为 ""。
     */
    public static String getJsonString(JSONObject json, String key) {
        return json.optString(key);
    }

    /**
     * 读取字段的整数值，缺少或不是数字时为 0。
     */
    public static int getJsonInt(JSONObject json, String key) {
        return json.optInt(key);
    }
}
