/*
 * Application that stores itself in a static field for global access and registers the ad page
 * tracker at startup. It also offers helpers to message Unity, finish an Activity and bring
 * MainActivity forward.
 */
package com.jaltalor.game;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.jaltalor.ad.view.AdActivityHelper;
import com.unity3d.player.UnityPlayer;

/**
 * 游戏的 Application
 */
public class App extends Application {

    private static App instance;

    // 广告页点击后是否回到游戏主界面
    public boolean returnToMain;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else in startup; until onCreate runs, getInstance returns null.
        instance = this;
        registerActivityLifecycleCallbacks(new AdActivityHelper());
    }

    /**
     * 通知游戏
     *
     * @param key   数据键，如 100 配置结果、200 激励发放
     * @param value 数据值
     */
    public void setData(int key, int value) {
        // Key and value are joined with a comma, e.g. 200 and 1 become "200,1", and sent to
        // SetData on the game object.
        UnityPlayer.UnitySendMessage(MainActivity.GAME_OBJECT, "SetData", key + "," + value);
    }

    public void exitApp(Activity activity) {
        activity.finish();
    }

    public void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK is required when starting from an Application context. REORDER_TO_FRONT brings
        // an existing MainActivity forward instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }
}
