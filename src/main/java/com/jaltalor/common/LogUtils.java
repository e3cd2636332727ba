/*
 * Thin wrappers over android.util.Log under one shared tag, plus a global debug flag read
 * elsewhere.
 */
package com.jaltalor.common;

import android.util.Log;

/**
 * 配置与上报日志
 */
public class LogUtils {

    private static final String TAG = "jaltalor";

    /** 调试模式：配置请求失败时也按成功处理 */
    public static boolean debug = false;

    public static void v(String msg) {
        Log.v(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    /**
     * Accepts any object, e.g. an exception, and logs its String.valueOf, so null prints as
     * "null".
     */
    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
