/*
 * Wraps one private SharedPreferences file for string reads, writes and removals.
 */
package com.tellarix.look.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings and user data (keys in AppConfig).
 */
public class SpUtils {
    /**
     * This is null until init runs, so init must come first; otherwise the other methods throw
     * NullPointerException.
     */
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("look", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        preferences.edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
