/*
 * Thin wrappers around one shared Gson instance. The TypeToken and Type overloads let callers keep
 * generic types such as List<String>, which a plain Class would lose.
 */
package com.calmeria.xdrinfo.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class JsonUtil {

    /**
     * Gson instances are thread-safe, so one static instance can serve all callers.
     */
    private static Gson gson = new Gson();

    public static <T> T fromJson(String json, TypeToken<T> t) {
        T t1 = gson.fromJson(json, t.getType());
        return t1;
    }

    public static <T> T fromJson(String json, Type type) {
        T t = gson.fromJson(json, type);
        return t;
    }

    public static <T> String toJson(Object o, TypeToken<T> t) {
        String json = gson.toJson(o, t.getType());
        return json;
    }

    public static <T> String toJson(Object o, Type type) {
        String json = gson.toJson(o, type);
        return json;
    }
}
