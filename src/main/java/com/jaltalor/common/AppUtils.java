/*
 * App-wide helpers that reach the Application through App.getInstance. They cover string storage
 * in a private SharedPreferences file named after the package, the manifest channel, fastjson
 * parsing, and saving the ad config to ad_config.json in internal files. Every method needs
 * App.onCreate to have run first, since that is where the instance is set.
 */
package com.jaltalor.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSON;
import com.jaltalor.game.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * 应用信息、本地存储
 */
public class AppUtils {

    /** 应用的本地存储，以包名命名 */
    public static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences(App.getInstance().getPackageName(), Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // A missing key reads as the empty string, so a stored empty value and an absent one
        // cannot be told apart.
        return prefs().getString(key, "");
    }

    public static void putString(String key, String value) {
        // apply writes to disk in the background; the new value is readable from prefs at once.
        prefs().edit().putString(key, value).apply();
    }

    /**
     * @return 清单 meta-data 中的渠道名，没有时为空串
     */
    public static String getChannel() {
        try {
            ApplicationInfo info = App.getInstance().getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // A missing meta-data block and a missing CHANNEL key both end in the empty string.
            String channel = info.metaData == null ? null : info.metaData.getString("CHANNEL");
            return channel == null ? "" : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getPackageName() {
        return App.getInstance().getPackageName();
    }

    public static <T> T parseObject(String json, Class<T> type) {
        return JSON.parseObject(json, type);
    }

    /** 服务器下发的广告配置，保存一份供下次启动使用 */
    public static File configFile() {
        return new File(App.getInstance().getFilesDir(), "ad_config.json");
    }

    public static void saveConfig(String json) {
        // FileOutputStream truncates the file, so each save replaces the previous config instead
        // of appending. Write errors are only logged.
        try (FileOutputStream out = new FileOutputStream(configFile())) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogUtils.e(e);
        }
    }
}
