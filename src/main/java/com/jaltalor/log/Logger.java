/*
 * Log helpers for the ad module at debug, info and warn levels, all under one fixed tag.
 */
package com.jaltalor.log;

import android.util.Log;

/**
 * 广告模块日志
 */
public class Logger {

    private static final String TAG = "jaltalor";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }
}
