/*
 * Tracks the foreground Activity other than MainActivity as the ad page, through lifecycle
 * callbacks that App registers, and lets other code finish it. Resume records the Activity and
 * sets visible; pause clears visible only for that same Activity; destroy drops the reference.
 * Both fields are static, so one ad page at a time is tracked.
 */
package com.jaltalor.ad.view;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.jaltalor.game.MainActivity;

/**
 * 广告页（广告 SDK 打开的 Activity）的状态，由 App 注册的生命周期回调维护
 */
public class AdActivityHelper implements Application.ActivityLifecycleCallbacks {

    // 广告页是否在前台
    public static boolean visible;

    /**
     * Holds only the most recently resumed non-main Activity; a second one resuming replaces it.
     */
    private static Activity adActivity;

    /**
     * 关闭广告页
     */
    public static void closeActivity() {
        if (adActivity != null) {
            adActivity.finish();
            // Cleared at once, so the finished Activity's later destroy callback finds nothing to
            // clear.
            adActivity = null;
        }
        // Cleared even when no ad page is held.
        visible = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Every Activity other than MainActivity counts as an ad page, whatever it shows.
        if (!(activity instanceof MainActivity)) {
            adActivity = activity;
            visible = true;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity == adActivity) {
            visible = false;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == adActivity) {
            adActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
