/*
 * Stores values in one private SharedPreferences file named NAME, always opened through the
 * application context. Objects are saved as JSON: saveBean stores the Gson text under a string
 * key, and getBean reads that text back and parses it into the given class.
 */
package com.talrevex.huiyun.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * SharedPreferences 存取
 */
public class SPUtils {
    private static final String NAME = "huiyun";

    private static SharedPreferences sp(Context context) {
        // The application context yields the same file whatever context the caller passes in.
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read straight
        // afterwards already sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static void saveInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    //对象以 json 保存
    public static void saveBean(Context context, String key, Object bean) {
        saveString(context, key, new Gson().toJson(bean));
    }

    //没有保存时返回 null
    public static Object getBean(Context context, String key, Class<?> clazz) {
        String json = getString(context, key, "");
        // A missing key yields the empty default, which maps to null. A bean saved as null is
        // stored as the JSON text null, which Gson also parses back to null.
        return json.equals("") ? null : new Gson().fromJson(json, clazz);
    }
}
