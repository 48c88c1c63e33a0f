package com.fenriza.xiaosenlin.util;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * The app's JSON helper over fastjson: a null field is left out of the text, a Date is written as
 * epoch milliseconds.
 */
public class JSON {

    public static String format(Object obj) {
        return com.alibaba.fastjson.JSON.toJSONString(obj);
    }

    public static String toJSONString(Object obj) {
        return com.alibaba.fastjson.JSON.toJSONString(obj);
    }

    public static JSONObject parseObject(String json) {
        return com.alibaba.fastjson.JSON.parseObject(json);
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return com.alibaba.fastjson.JSON.parseObject(json, clazz);
    }

    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        return com.alibaba.fastjson.JSON.parseArray(json, clazz);
    }
}
