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

    public static void log(String msg) {
        info(msg);
    }

    public static void logDebug(String msg) {
        debug(msg);
    }

    public static void logInfo(String msg) {
        info(msg);
    }

    public static void logWarn(String msg) {
        warn(msg);
    }

    public static void logSkipped(String msg) {
        warn(msg);
    }
}
