/*
 * Reads back the saved ad config file as JSON and keeps integer counters in the shared preferences
 * from AppUtils. It also converts dp to pixels.
 */
package com.jaltalor.util;

import android.content.Context;
import android.util.TypedValue;

import com.alibaba.fastjson.JSON;
import com.jaltalor.common.AppUtils;
import com.jaltalor.log.Logger;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 本地配置与计数
 */
public class AppInitializer {

    /**
     * @return 已保存的广告配置文件路径，没有时为空串
     */
    public static String getLocalConfig() {
        File file = AppUtils.configFile();
        // Returns a path, not contents, to be passed to fromJson; the empty string means no config
        // has been saved yet.
        return file.exists() ? file.getPath() : "";
    }

    /**
     * 读取 JSON 文件并解析
     */
    public static <T> T fromJson(String filePath, Class<T> type) {
        try {
            String json = new String(Files.readAllBytes(new File(filePath).toPath()), StandardCharsets.UTF_8);
            return JSON.parseObject(json, type);
        } catch (IOException e) {
            Logger.warn(e.toString());
            return null;
        }
    }

    public static void putInt(String key, int value) {
        AppUtils.prefs().edit().putInt(key, value).apply();
    }

    public static int getInt(String key) {
        // An unset counter reads as 0.
        return AppUtils.prefs().getInt(key, 0);
    }

    public static void incrementInt(String key) {
        // E.g. an unset key reads 0 and is stored as 1.
        putInt(key, getInt(key) + 1);
    }

    public static int dpToPx(Context context, float dp) {
        // The cast truncates toward zero, e.g. 10 dp at density 2.75 gives 27.5 and returns 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
