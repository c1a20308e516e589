/*
 * Converts between JSON text and Java objects through one shared Gson instance that every call
 * reuses.
 */
package com.fenlenia.comm.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 使用Gson进行Json与实体的转换
 */
public class GsonUtils {
    private static final Gson sGson = new Gson();

    public static <T> List<T> getDataList(String json, Class<T> cls) {
        List<T> list = new ArrayList<T>();
        // The root must be a JSON array, otherwise getAsJsonArray throws IllegalStateException;
        // each element is converted on its own because a Class cannot express List<T>.
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        for (final JsonElement elem : array) {
            list.add(sGson.fromJson(elem, cls));
        }
        return list;
    }

    /**
     * Json转换为实体类
     */
    public static <T> T fromJson(String json, Class<T> tClass) {
        return sGson.fromJson(json, tClass);
    }

    /**
     * 实体类转换为Json
     */
    public static String toJson(Object object) {
        return sGson.toJson(object);
    }

    /**
     * Takes a Type so generic targets such as List<T> can be parsed.
     */
    public static <T> T fromJson(String json, Type typeOfT) {
        return sGson.fromJson(json, typeOfT);
    }
}
