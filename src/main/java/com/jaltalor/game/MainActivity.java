/*
 * Hosts the Unity player beneath the ad layer inflated from activity_main and starts the ad setup
 * in onCreate.
 */
package com.jaltalor.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.jaltalor.ad.AdConfigLoader;
import com.jaltalor.ad.AdManager;
import com.unity3d.player.UnityPlayer;

/**
 * 游戏主界面：Unity 视图在下，广告容器在上
 */
public class MainActivity extends Activity {

    // 游戏中接收消息的对象
    public static final String GAME_OBJECT = "GameManager";
    // 发给游戏的继续消息，也是挂起操作的标识
    public static final String UNITY_MSG = "unity";

    public UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup root = (ViewGroup) getLayoutInflater().inflate(R.layout.activity_main, null);
        mUnityPlayer = new UnityPlayer(this);
        // Index 0 puts the Unity view below every view already in the layout, so ad containers
        // draw on top of the game.
        root.addView(mUnityPlayer, 0);
        setContentView(root);

        // Runs in this order: views are bound to the ad manager, the ad config is initialized,
        // then ads are scheduled.
        AdManager.getInstance().bindViews(this, root);
        AdConfigLoader.initAds(this);
        AdManager.getInstance().scheduleAdsOnStart();
    }

    public void sendMsg(String msg) {
        // Delivers msg to the OnMessage method of the game object.
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "OnMessage", msg);
    }
}
