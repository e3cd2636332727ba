package com.jaltalor.ad;

import android.os.Handler;
import android.os.Looper;

import com.jaltalor.log.Logger;
import com.jaltalor.util.DelayHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告控制器基类
 *
 * AdManager 通过 show / preload / load / dismiss / isDisplayed 驱动控制器，
 * 子类实现 showAd / loadAd / release / isShowing / isLoaded。
 */
public abstract class BaseAdController {

    // 回调 Handler，AdManager 绑定时关联到主线程
    public static DelayHandler callbackHandler;

    // 广告类型 -> 整条链最近一次加载失败的时间
    public static final Map<String, Long> lastFailTimes = new HashMap<>();

    public String adType;       // 场合标识
    public String adUnitId;     // 广告位 ID
    public String extraInfo = "";

    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected AdCallback callback;

    // 0 初始，1 加载中，2 已就绪，3 加载失败
    protected int loadState;
    protected boolean loaded;
    protected boolean shown;
    /**
     * Stays 0 until the first successful load. The expiry check skips a zero value, so an ad that
     * never loaded is never expired.
     */
    protected long loadTime;          // 加载成功的时间
    protected long lastLoadTime;      // 最近一次发起加载的时间
    /**
     * A new load within this many milliseconds of the last one is skipped or merged. With 3000, at
     * most one new load starts every 3 s.
     */
    protected long minIntervalMillis = 3000;
    protected long expireMillis;      // 缓存有效期

    /**
     * These public methods only forward to the abstract hooks, so AdManager's calls reach subclass
     * code only through showAd, loadAd, release and isShowing.
     */
    public void show(AdCallback callback) {
        showAd(callback);
    }

    public void preload(boolean showAfterLoad, AdCallback callback) {
        loadAd(showAfterLoad, callback);
    }

    public void load() {
        loadAd();
    }

    public void dismiss() {
        release();
    }

    public boolean isDisplayed() {
        return isShowing();
    }

    /** 展示广告，未加载时先加载 */
    public abstract void showAd(AdCallback callback);

    /** 加载广告，showAfterLoad 为 true 时加载成功后展示 */
    protected abstract void loadAd(boolean showAfterLoad, AdCallback callback);

    /** 预加载，不展示 */
    public void loadAd() {
        // Preload: showAfterLoad is false and there is no callback, so a finished load neither
        // shows nor notifies.
        loadAd(false, null);
    }

    /** 关闭并释放广告 */
    public abstract void release();

    public abstract boolean isShowing();

    public abstract boolean isLoaded();

    public void logInfo() {
        Logger.info(adType + " " + adUnitId);
    }

    /** 事件日志 */
    public static void trackEvent(String event) {
        Logger.info(event);
    }
}
