/*
 * Stores and reads single string values in a named SharedPreferences file private to the app.
 */
package com.obmetia.songfu.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写（调用方都用文件 "user"）
 */
public class PreferencesUtil {

    public static void writePreferences(Context context, String fileName, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // apply writes to disk in the background, but a read in the same process sees the new
        // value right away.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * @return 保存的值，没有时为 null
     */
    public static String readPreferences(Context context, String fileName, String key) {
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return preferences.getString(key, null);
    }
}
