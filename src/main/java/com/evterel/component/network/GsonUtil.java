/*
 * Thin Gson wrappers that build a new Gson on every call; parseToList returns null when Gson
 * yields null, and otherwise a fixed-size list backed by the array.
 */
package com.evterel.component.network;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

public class GsonUtil {

    public static <T> List<T> parseToList(String json, Class<T[]> clazz) {
        T[] array = new Gson().fromJson(json, clazz);
        return array == null ? null : Arrays.asList(array);
    }

    public static <T> T parseJson(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }
}
