package com.example.ymt.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static wrapper around one SharedPreferences file. initSharedPreferences must run first, which
 * MyApplication does in onCreate; every other method assumes it has.
 */
public class SPTools {

    private static final String SP_NAME = "ymt_sp";

    private static SharedPreferences sp;

    public static void initSharedPreferences(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static void saveBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public static void saveLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    /**
     * Removes one key, so its getter returns the default again.
     */
    public static void clearItem(String key) {
        sp.edit().remove(key).apply();
    }

    /**
     * Removes every key in the file.
     */
    public static void clear() {
        sp.edit().clear().apply();
    }
}
