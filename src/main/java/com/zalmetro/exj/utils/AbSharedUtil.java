/*
 * Static get and put of strings and booleans in one private preferences file. The file is looked
 * up again through the application context on every call. Writes use apply, so the new value is in
 * memory at once and reaches disk later.
 */
package com.zalmetro.exj.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalmetro.exj.ExjApplication;

/**
 * SharedPreferences 存取
 */
public class AbSharedUtil {
    private static final String SHARED_NAME = "exj";

    private static SharedPreferences getShared() {
        return ExjApplication.getContext().getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return getShared().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply returns before the disk write finishes, but a later get in the same process still
        // sees the new value.
        getShared().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getShared().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getShared().edit().putBoolean(key, value).apply();
    }
}
