/*
 * Loads and displays a full-screen splash ad through the mediation SDK's MMAdSplash inside a
 * caller-supplied FrameLayout, using state shared with BaseAdController (loadState, lastLoadTime,
 * shown, callback, mainHandler). showAd rejects overlapping loads, sizes the request to the
 * screen, shows the container and registers a listener. From then on the SDK drives the flow
 * through that listener. Callbacks to the caller and teardown via release are mostly posted to
 * mainHandler. loadAd only reaches showAd when preloading, so loading and displaying happen in one
 * step.
 */
package com.jaltalor.ad;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import com.StringDecoder;
import com.jaltalor.game.App;
import com.jaltalor.log.Logger;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

public class SplashAdLoader extends BaseAdController {

    /**
     * The view the SDK renders into; when null, showAd logs and returns before any load state
     * changes.
     */
    private final FrameLayout container;
    private final long timeoutMs;
    /**
     * isTimedOut ignores this while it is zero or negative, so the timeout check only applies once
     * it holds a positive timestamp.
     */
    private long startTime;
    private boolean loading;
    protected MMAdSplash splashAd;

    public SplashAdLoader(String placementId, String adUnitId, long timeoutMs, FrameLayout container) {
        this.adType = placementId;
        this.adUnitId = adUnitId;
        this.timeoutMs = timeoutMs;
        this.container = container;
    }

    @Override
    public void showAd(final AdCallback callback) {
        // Stored before the container check, so it replaces any earlier callback even when no load
        // starts.
        this.callback = callback;

        Logger.info(StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + adType + StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + adUnitId);
        if (container == null) {
            return;
        }

        long now = System.currentTimeMillis();
        // a load that has been pending longer than the minimum interval no longer blocks a new one
        if (now - lastLoadTime > minIntervalMillis) {
            // Resets to idle; e.g. if minIntervalMillis were 10000 and the last load began 12000
            // ms ago, the state-1 check below no longer blocks.
            loadState = 0;
        }
        // State 1 means a load is still in flight within the interval; the call is dropped without
        // notifying the callback.
        if (loadState == 1) {
            Logger.warn(StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")));
            return;
        }

        // Stamped and marked in flight before calling the SDK, so a repeat call inside the
        // interval is rejected.
        lastLoadTime = now;
        loadState = 1;

        DisplayMetrics metrics = AdManager.getInstance().getActivity().getResources().getDisplayMetrics();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = metrics.heightPixels;
        adConfig.imageWidth = metrics.widthPixels;
        // The SDK timeout is fixed at 5000 ms and is independent of timeoutMs.
        adConfig.splashAdTimeOut = 5000;
        adConfig.setSplashActivity(AdManager.getInstance().getActivity());
        adConfig.setSplashContainer(container);
        // Made visible before loading so the ad can render; onError and release hide it again.
        container.setVisibility(View.VISIBLE);
        splashAd = new MMAdSplash(App.getInstance(), adUnitId);
        splashAd.onCreate();
        splashAd.load(adConfig, new MMAdSplash.SplashAdInteractionListener() {
            @Override
            public void onAdSkip() {
                // Unlike the other events, the close is delivered directly on the SDK's calling
                // thread, and nothing is released here.
                Logger.info(StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")));
                if (callback != null) {
                    callback.onAdClosed();
                }
            }

            @Override
            public void onError(MMAdError mmAdError) {
                Logger.warn(StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + mmAdError.errorMessage);
                loading = false;
                // failed
                loadState = 3;
                container.setVisibility(View.INVISIBLE);
                if (callback != null) {
                    mainHandler.post(() -> callback.onAdError(mmAdError.errorCode, mmAdError.errorMessage));
                }
            }

            @Override
            public void onAdShow() {
                Logger.info(StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")));
                trackEvent(StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + adType);
                // isShowing reports true from here until a click, a dismissal or release clears
                // it.
                shown = true;
                if (SplashAdLoader.this.callback != null) {
                    mainHandler.post(this::notifyShown);
                }
            }

            private void notifyShown() {
                SplashAdLoader.this.callback.onAdShown();
            }

            @Override
            public void onAdClicked() {
                Logger.info(StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")));
                loading = false;
                shown = false;
                // release empties and hides the container and returns loadState to idle.
                mainHandler.post(this::releaseAfterClick);

                AdConfigLoader.reportEvent(adUnitId, 4);
            }

            private void releaseAfterClick() {
                release();
            }

            @Override
            public void onAdDismissed() {
                Logger.warn(StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")));
                loading = false;
                shown = false;
                if (SplashAdLoader.this.callback != null) {
                    // Posted before the release below, so the handler runs onAdClosed first and
                    // only then tears down the container.
                    mainHandler.post(this::notifyDismissed);
                }
                mainHandler.post(this::notifyReleased);

                AdConfigLoader.reportEvent(adUnitId, 5);
            }

            private void notifyDismissed() {
                SplashAdLoader.this.callback.onAdClosed();
            }

            private void notifyReleased() {
                release();
            }
        });
    }

    @Override
    public void logInfo() {
        Logger.info(StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + adType + StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + adUnitId);
    }

    @Override
    protected void loadAd(boolean isPreload, AdCallback callback) {
        Logger.info(StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + adType + StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + adUnitId);
        if (isPreload) {
            showAd(callback);
        }
    }

    @Override
    public void release() {
        // Resetting to idle lets the next showAd start at once, whatever the interval.
        loadState = 0;
        shown = false;
        if (container != null) {
            container.removeAllViews();
            container.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean isShowing() {
        return shown;
    }

    public boolean isTimedOut() {
        long now = System.currentTimeMillis();
        // E.g. startTime 1000, timeoutMs 3000, now 4500: 3500 > 3000 gives true; at exactly 3000
        // elapsed it stays false.
        if (startTime > 0 && (now - startTime) > timeoutMs) {
            Logger.warn(StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, "")) + adUnitId);
            return true;
        }
        return false;
    }

    @Override
    public boolean isLoaded() {
        if (isTimedOut()) {
            // A timed-out load is reported as not loaded from then on.
            loading = false;
        }
        return loading;
    }
}
