/*
 * Loads and shows rewarded video ads for one ad unit through the mediation SDK, using the load,
 * show and expiry fields inherited from BaseAdController. loadAd() preloads in the background,
 * subject to a minimum interval between loads. showAd() either presents an ad that is ready and
 * not expired, or starts a load that sets showPending so the ad is shown as soon as it arrives.
 * SDK callbacks report numbered events to AdConfigLoader and forward results to the AdCallback on
 * mainHandler. After a close, reward or skip, release() resets the state so a later load is not
 * blocked.
 */
package com.jaltalor.ad;

import android.util.DisplayMetrics;

import com.StringDecoder;
import com.jaltalor.ad.view.AdActivityHelper;
import com.jaltalor.game.App;
import com.jaltalor.log.Logger;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

/**
 * 激励视频广告槽位实现
 *
 * 生命周期：
 *   loadAd()   → 预加载（后台加载但不展示）
 *   showAd()   → 展示广告（如未加载则先加载再展示）
 *
 * 加载状态（loadState）：
 *   0 → 初始       loadAd() → 1
 *   1 → 加载中     成功 → 2, 失败 → 3
 *   2 → 广告已就绪
 *   3 → 加载失败   release() → 0
 *
 * 过期检测：
 *   isLoaded() 时若 isExpired() 为 true → loaded=false
 */
public class RewardVideoAdSlot extends BaseAdController {

    /**
     * Holds the most recently loaded ad. Each successful load replaces it, and the internal loadAd
     * destroys the old one before starting a new request.
     */
    private MMRewardVideoAd rewardVideoAd;  // 小米广告对象
    /**
     * Set by the internal loadAd before its in-progress check, so a showAd made while a load is
     * running is still honoured when that load finishes. It is cleared on success or failure.
     */
    private boolean showPending;  // 加载完成后展示（加载中调用 showAd 时也置位）

    /**
     * @param placementId 业务位置标识
     * @param adUnitId    小米广告单元ID
     * @param expireMillis 缓存有效期（毫秒）
     */
    public RewardVideoAdSlot(String placementId, String adUnitId, long expireMillis) {
        // The placement id is kept in adType, which is used only in log and tracking text here.
        this.adType = placementId;
        this.adUnitId = adUnitId;
        this.expireMillis = expireMillis;
    }

    /* ================= BaseAdController 方法实现 ================= */

    @Override
    public void showAd(AdCallback callback) {
        // Stored in the field because the load-success path reads RewardVideoAdSlot.this.callback
        // when it calls showAd again.
        this.callback = callback;
        Logger.debug(StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + adType + StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + adUnitId);

        if (rewardVideoAd != null) {
            // isLoaded() also clears loaded when the cached ad has expired, so an expired ad falls
            // through to a fresh load instead of being shown.
            if (isLoaded()) {
                rewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                    @Override
                    public void onAdShown(MMRewardVideoAd adData) {
                        Logger.info(StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")));
                        trackEvent(StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + adType);  // 事件日志
                        // Clearing loaded once the ad is on screen keeps the same ad object from
                        // being shown a second time.
                        loaded = false;
                        shown = true;
                        // Event codes in this class follow the call sites: 1 loaded, 2 error, 3
                        // shown, 4 clicked, 5 closed.
                        AdConfigLoader.reportEvent(adUnitId, 3);
                        if (callback != null) mainHandler.post(() -> notifyShown());
                    }
                    private void notifyShown() {
                        callback.onAdShown();
                    }

                    @Override
                    public void onAdClicked(MMRewardVideoAd adData) {
                        Logger.info(StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")));
                        AdConfigLoader.reportEvent(adUnitId, 4);
                        if (callback != null) mainHandler.post(() -> notifyClicked());

                        // When App.returnToMain is set, the main activity is opened and the ad
                        // activity closed after a 500 ms delay. returnToHome clears the flag
                        // first, so this happens only once per setting.
                        AdActivityHelper.visible = false;
                        if (App.getInstance().returnToMain) {
                            mainHandler.postDelayed(() -> returnToHome(), 500);
                        }
                        AdManager.getInstance().checkRefreshCounter();
                    }
                    private void notifyClicked() {
                        callback.onAdClicked();
                    }
                    private static void returnToHome() {
                        App.getInstance().returnToMain = false;
                        App.getInstance().openMainActivity();
                        AdActivityHelper.closeActivity();
                    }

                    @Override
                    public void onAdError(MMRewardVideoAd adData, MMAdError error) {
                        Logger.info(StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")));
                        loaded = false;
                        AdConfigLoader.reportEvent(adUnitId, 2, error.toString());
                        if (callback != null) mainHandler.post(() -> notifyError(error));

                        // Resumes the host through AdManager so it is not left paused after a
                        // failed show.
                        AdManager.getInstance().resumeUnity();
                    }
                    private void notifyError(MMAdError error) {
                        callback.onAdError(error.errorCode, error.errorMessage);
                    }

                    @Override
                    public void onAdVideoComplete(MMRewardVideoAd adData) {
                        Logger.debug(StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")));  // 视频播放完成，等待关闭回调
                    }

                    @Override
                    public void onAdClosed(MMRewardVideoAd adData) {
                        Logger.debug(StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")));
                        loaded = false;
                        shown = false;
                        // release() runs on the main thread and resets loadState to 0, which lets
                        // the next loadAd start even if the last load was recent.
                        mainHandler.post(() -> resetAfterClose());
                        AdConfigLoader.reportEvent(adUnitId, 5);
                        if (callback != null) mainHandler.post(() -> notifyClosed());

                        AdManager.getInstance().checkRefreshCounter();
                    }
                    private void resetAfterClose() {
                        release();
                    }
                    private void notifyClosed() {
                        callback.onAdClosed();
                    }

                    @Override
                    public void onAdReward(MMRewardVideoAd adData, MMAdReward reward) {
                        Logger.info(StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")));
                        loaded = false;
                        mainHandler.post(() -> resetAfterReward());

                        // The value 200 matches adConfig.rewardCount set when the ad was
                        // requested.
                        App.getInstance().setData(200,  0);
                    }
                    private void resetAfterReward() {
                        release();
                    }

                    @Override
                    public void onAdVideoSkipped(MMRewardVideoAd adData) {
                        Logger.info(StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")));
                        loaded = false;
                        mainHandler.post(() -> resetAfterSkip());
                    }
                    private void resetAfterSkip() {
                        release();
                    }
                });
                rewardVideoAd.showAd(AdManager.getInstance().getActivity());

                // shown is set as soon as the SDK is asked to show the ad, before onAdShown fires,
                // so isShowing() reports true during presentation.
                shown = true;
            } else {
                loadAd(true, callback);
            }
        } else {
            loadAd(true, callback);
        }
    }

    @Override
    public void loadAd() {
        Logger.debug(StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + adType + StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + adUnitId);
        long now = System.currentTimeMillis();

        // Example: with minIntervalMillis 3000 and the last load 1000 ms ago, the request is
        // dropped with a warning.
        if (now - lastLoadTime < minIntervalMillis) {
            Logger.warn(StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")));
            return;
        }

        if (isLoaded()) {
            Logger.warn(StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + adUnitId);
            return;
        }

        loadState = 0;
        lastLoadTime = now;
        loaded = false;
        // A preload has no caller, so clearing the callback stops a later success or failure from
        // notifying whoever last called showAd.
        callback = null;
        Logger.warn(StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + adUnitId);
        loadAd(false, null);
    }

    /**
     * 拉取广告（内部方法）
     * @param showAfterLoad true = 加载成功后自动展示
     * 
     *  MMAdConfig 配置广告参数：
     *   - supportDeeplink：是否支持深度链接
     *   - viewWidth/viewHeight：广告视图尺寸
     *   - imageWidth/imageHeight：图片尺寸
     *   - rewardCount：激励数量
     *   - rewardName：激励名称
     *   - userId：用户标识
     */
    @Override
    protected void loadAd(boolean showAfterLoad, AdCallback callback) {
        Logger.debug(StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + adType + StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + adUnitId);
        long now = System.currentTimeMillis();
        if (showAfterLoad) showPending = true;

        // A load older than the interval counts as abandoned. Example: with an interval of 3000
        // ms, loadState stuck at 1 and the last load 5000 ms ago, the state goes back to 0 and a
        // new request is made.
        if (now - lastLoadTime > minIntervalMillis) {
            loadState = 0;
        }

        if (loadState == 1) {
            Logger.warn(StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")));
            return;
        }

        lastLoadTime = now;

        // Destroys the previous ad object before a new request, because the success listener
        // overwrites the field.
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
            rewardVideoAd = null;
        }

        DisplayMetrics displayMetrics = AdManager.getInstance().getActivity().getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        float density = displayMetrics.density;
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // The SDK sizes are in dp, from pixels divided by density and truncated. Example: 1080 px
        // at density 3.0 gives 360.
        adConfig.viewWidth = (int) (screenWidth / density);
        adConfig.viewHeight = (int) (screenHeight / density);
        adConfig.imageWidth = (int) (screenWidth / density);
        adConfig.imageHeight = (int) (screenHeight / density);
        adConfig.setRewardVideoActivity(AdManager.getInstance().getActivity());
        adConfig.rewardCount = 200;
        adConfig.rewardName = StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, ""));
        adConfig.userId = AdSwitches.userId;

        // Set before the request is sent, so any loadAd call made while it runs returns early at
        // the loadState == 1 check.
        loadState = 1;
        MMAdRewardVideo adRewardVideo = new MMAdRewardVideo(AdManager.getInstance().getActivity(), adUnitId);
        adRewardVideo.onCreate();

        adRewardVideo.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd adData) {
                Logger.info(StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")));
                loadState = 2;
                rewardVideoAd = adData;
                loaded = true;
                loadTime = System.currentTimeMillis();
                AdConfigLoader.reportEvent(adUnitId, 1);
                // Notifies the callback passed to this loadAd call, which is null for preloads
                // started by the public loadAd().
                if (callback != null) mainHandler.post(() -> callback.onAdLoaded());
                if (showPending) {
                    showPending = false;
                    // The field callback is read when the posted task runs, so it is the callback
                    // stored by the latest showAd. Calling showAd then finds the ad loaded and
                    // shows it.
                    mainHandler.post(() -> showAfterLoad(RewardVideoAdSlot.this.callback));
                }
            }
            private void showAfterLoad(AdCallback callback) {
                showAd(callback);
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                Logger.info(StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + error);
                loadState = 3;
                loaded = false;
                AdConfigLoader.reportEvent(adUnitId, 2, error.toString());
                if (callback != null) mainHandler.post(() -> notifyLoadError(callback, error));
                AdCallback waiting = RewardVideoAdSlot.this.callback;
                if (showPending && waiting != null && waiting != callback) mainHandler.post(() -> notifyLoadError(waiting, error));
                showPending = false;
            }
            private static void notifyLoadError(AdCallback callback, MMAdError error) {
                callback.onAdError(error.errorCode, error.errorMessage);
            }
        });
    }

    /* ================= 状态查询 ================= */

    @Override
    public boolean isLoaded() {
        // Once expired, loaded stays false until the next successful load sets it again. loadTime
        // is not cleared here.
        if (isExpired()) loaded = false;
        return loaded;
    }

    @Override
    public boolean isShowing() {
        return shown;
    }

    /** 已加载的广告是否超过有效期 */
    public boolean isExpired() {
        long now = System.currentTimeMillis();
        // The loadTime > 0 check means an ad that never loaded is not reported as expired.
        // Example: with expireMillis 1800000 and an ad loaded 1900000 ms ago, this returns true.
        if (loadTime > 0 && now - loadTime > expireMillis) {
            Logger.info(StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + adUnitId);
            return true;
        }
        return false;
    }

    @Override
    public void release() {
        // Only the flags are reset here. The ad object itself is destroyed when the next load
        // starts.
        shown = false;
        loadState = 0;
    }
}
