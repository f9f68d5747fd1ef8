package com.example.ymt.util;

import android.util.Log;

import com.example.ymt.BuildConfig;

/**
 * Debug logging to logcat. Nothing is written in release builds.
 */
public class LogcatUtils {

    private static final String TAG = "ymt";

    /**
     * Logcat cuts a single entry at about 4 KB, so longer messages (such as HTTP bodies) are
     * written in chunks of this many characters.
     */
    private static final int MAX_LENGTH = 3000;

    public static void d(String msg) {
        if (!BuildConfig.DEBUG) {
            return;
        }
        if (msg == null) {
            Log.d(TAG, "null");
            return;
        }
        int length = msg.length();
        for (int start = 0; start < length; start += MAX_LENGTH) {
            Log.d(TAG, msg.substring(start, Math.min(length, start + MAX_LENGTH)));
        }
    }
}
