/*
 * Loads and shows one template ad through the mediation SDK, rendering it into a private view that
 * is attached to the host container only when the ad is shown. Calling showAd before an ad is
 * ready starts a load with showPending set. When the load finishes, the listener reposts showAd
 * with the waiting callback, or reports an error to it. loadState (0 reset, 1 loading, 2 loaded, 3
 * failed), loaded, shown, loadTime and lastLoadTime are shared by loading, showing, release and
 * the SDK listeners. A click, dismissal or render error releases the ad and hides its views, so
 * the next show has to load again.
 */
package com.jaltalor.ad;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.StringDecoder;
import com.jaltalor.ad.view.AdContainerView;
import com.jaltalor.game.App;
import com.jaltalor.util.AppInitializer;
import com.jaltalor.log.Logger;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

/**
 * 模板（template）类型广告控制器。
 *
 * 渲染方式：setTemplateContainer(adView) 让广告渲染到 adView，
 * 展示时把 adView 挂到 container 上，再调用 templateAd.showAd()。
 */
public class TemplateAdController extends BaseAdController {

    /**
     * A new loader is created on every load and is bound to the activity that is current at that
     * moment.
     */
    protected MMAdTemplate adTemplate;
    /**
     * Holds the first ad from the last successful load; both release and each new load destroy it
     * and set it to null.
     */
    private MMTemplateAd templateAd;
    private AdContainerView adView;  // template 渲染目标

    private FrameLayout container;
    private FrameLayout placeholderView;  // 展示时显示的占位视图
    /**
     * Set by each showAd call and cleared by the public loadAd, so a preload never hands its
     * result to the callback of an earlier show.
     */
    private AdCallback hostCallback;
    private boolean showPending;  // 加载完成后展示（加载中调用 showAd 时也置位）

    public TemplateAdController(String placement, String slot,
                                long expireMs,
                                FrameLayout container,
                                FrameLayout frameAdContainer) {
        this.adType = placement;
        this.adUnitId = slot;
        this.expireMillis = expireMs;
        this.container = container;
        this.placeholderView = frameAdContainer;
    }

    // =====================================================
    //  展示
    // =====================================================

    @Override
    public void showAd(AdCallback callback) {
        // Stored first so the load listener can forward success or failure to this callback when
        // showAd has to load before it can show.
        this.hostCallback = callback;
        Logger.info(StringDecoder.decode(new byte[]{}, "") + adType + StringDecoder.decode(new byte[]{}, "")
                + adUnitId);

        // With no container there is nowhere to attach the ad, so the call returns without
        // invoking any callback.
        if (container == null) {
            return;
        }

        // isLoaded also clears the flag once the ad has expired, so a stale ad leads to a new load
        // with prepareToShow true; that load reposts showAd when it succeeds.
        if (!isLoaded()) {
            loadAd(true, callback);
            return;
        }

        // Covers the case where the flag says loaded but no ad object is held.
        if (templateAd == null) {
            loadAd(true, callback);
            return;
        }

        if (placeholderView != null) {
            placeholderView.setVisibility(View.VISIBLE);
        }

        // adView 尚未挂载时，挂到容器上
        if (adView != null && adView.getParent() == null) {
            container.removeAllViews();
            container.addView(adView, buildLayoutParams());
            container.setVisibility(View.VISIBLE);
        }

        templateAd.showAd(new MMTemplateAd.TemplateAdInteractionListener() {
            @Override
            public void onAdLoaded() {
                Logger.info(adType + StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onAdRenderFailed() {
                Logger.info(adType + StringDecoder.decode(new byte[]{}, ""));
                AdConfigLoader.reportEvent(adUnitId, 2, StringDecoder.decode(new byte[]{}, ""));
                release();
            }

            @Override
            public void onError(MMAdError mmAdError) {
                Logger.info(adType + StringDecoder.decode(new byte[]{}, ""));
                AdConfigLoader.reportEvent(adUnitId, 2, mmAdError.errorMessage);
                release();
            }

            @Override
            public void onAdShow() {
                Logger.info(adType + StringDecoder.decode(new byte[]{}, ""));
                BaseAdController.trackEvent(StringDecoder.decode(new byte[]{}, "") + adType);
                shown = true;
                AdConfigLoader.reportEvent(adUnitId, 3);

                // Prefers the callback passed to this showAd and falls back to hostCallback. Both
                // go through mainHandler, so host code runs on that handler's thread.
                if (callback != null) {
                    mainHandler.post(() -> callback.onAdShown());
                } else if (hostCallback != null) {
                    mainHandler.post(this::notifyShown);
                }
            }

            private void notifyShown() {
                hostCallback.onAdShown();
            }

            @Override
            public void onAdClicked() {
                Logger.info(adType + StringDecoder.decode(new byte[]{}, ""));
                // Clearing loaded and shown makes isLoaded false, so the next showAd starts a
                // fresh load.
                loaded = false;
                shown = false;
                AdConfigLoader.reportEvent(adUnitId, 4);

                if (callback != null) {
                    mainHandler.post(() -> callback.onAdClicked());
                } else if (hostCallback != null) {
                    mainHandler.post(this::notifyClicked);
                }

                // This is posted after the callback post, so the host hears about the click before
                // the views are removed.
                mainHandler.post(this::closeAfterClick);
            }

            private void notifyClicked() {
                hostCallback.onAdClicked();
            }

            private void closeAfterClick() {
                release();
                if (placeholderView != null) {
                    // The shared container is released only when a placeholder view was supplied.
                    AdManager.getInstance().releaseContainer();
                }
            }

            @Override
            public void onAdDismissed() {
                Logger.info(adType + StringDecoder.decode(new byte[]{}, ""));
                loaded = false;
                shown = false;
                // Event codes in this file are 1 loaded, 2 failure, 3 shown, 4 clicked and 5
                // dismissed.
                AdConfigLoader.reportEvent(adUnitId, 5);

                if (callback != null) {
                    mainHandler.post(() -> callback.onAdClosed());
                } else if (hostCallback != null) {
                    mainHandler.post(this::notifyDismissed);
                }

                mainHandler.post(this::closeAfterDismiss);
            }

            private void notifyDismissed() {
                hostCallback.onAdClosed();
            }

            private void closeAfterDismiss() {
                release();
                if (placeholderView != null) {
                    AdManager.getInstance().releaseContainer();
                }
            }
        });

        // Set right after the request, so isShowing reports true even before onAdShow arrives.
        this.shown = true;
    }

    // =====================================================
    //  预加载
    // =====================================================

    @Override
    public void loadAd() {
        Logger.info(StringDecoder.decode(new byte[]{}, "") + adType
                + StringDecoder.decode(new byte[]{}, "") + adUnitId);
        long now = System.currentTimeMillis();

        // A preload within minIntervalMillis of the last load start is ignored, and so is one
        // while a valid ad is already held.
        if (now - lastLoadTime < minIntervalMillis) {
            Logger.info(StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        if (isLoaded()) {
            Logger.info(StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        this.loadState = 0;
        this.lastLoadTime = now;
        this.loaded = false;
        this.hostCallback = null;

        Logger.info(StringDecoder.decode(new byte[]{}, ""));
        loadAd(false, null);
    }

    // =====================================================
    //  实际加载
    // =====================================================

    @Override
    protected void loadAd(boolean prepareToShow, AdCallback callback) {
        Logger.info(StringDecoder.decode(new byte[]{}, "") + adType + StringDecoder.decode(new byte[]{}, "")
                + adUnitId);
        long now = System.currentTimeMillis();
        // The flag is set before the busy check, so a show request made during an ongoing load is
        // still honoured when that load completes.
        if (prepareToShow) showPending = true;

        // A load that has stayed in state 1 for longer than the interval can be retried. For
        // example, with a 5000 ms interval and a load that started 6000 ms ago, the state resets
        // and a new request goes out. Had it started 3000 ms ago, the call would return at the
        // busy check.
        if (now - lastLoadTime > minIntervalMillis) {
            this.loadState = 0;
        }

        // 1 表示正在加载
        if (loadState == 1) {
            Logger.info(StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        lastLoadTime = now;

        // The previous ad is destroyed before being replaced, so only one ad object is held at a
        // time.
        if (templateAd != null) {
            templateAd.destroy();
            templateAd = null;
        }

        MMAdConfig mmAdConfig = new MMAdConfig();
        // The requested image size is 1080 by 1920 pixels.
        mmAdConfig.imageWidth = 1080;
        mmAdConfig.imageHeight = 1920;

        // A fresh render target on each load has no parent yet, so showAd will attach it.
        adView = new AdContainerView(App.getInstance());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        adView.setLayoutParams(params);
        mmAdConfig.setTemplateContainer(adView);

        // Marked as loading before the request, so overlapping calls return at the busy check.
        loadState = 1;
        adTemplate = new MMAdTemplate(AdManager.getInstance().getActivity(), adUnitId);
        // onCreate is called on the new loader before load is issued.
        adTemplate.onCreate();

        adTemplate.load(mmAdConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> list) {
                Logger.info(StringDecoder.decode(new byte[]{}, "") + adType + StringDecoder.decode(new byte[]{}, "")
                        + adUnitId);

                // A null or empty list is handled like a load error and leaves loadState at 3.
                if (list == null || list.isEmpty()) {
                    loaded = false;
                    loadState = 3;
                    AdConfigLoader.reportEvent(adUnitId, 2, StringDecoder.decode(new byte[]{}, ""));
                    if (callback != null) {
                        mainHandler.post(() -> notifyLoadFailed(callback));
                    }
                    AdCallback waiting = hostCallback;
                    // The check waiting != callback stops one callback from being told twice,
                    // since showAd passes the same object as both callback and hostCallback.
                    if (showPending && waiting != null && waiting != callback) mainHandler.post(() -> notifyLoadFailed(waiting));
                    showPending = false;
                    return;
                }

                // Only the first ad in the list is used.
                templateAd = list.get(0);
                loaded = true;
                loadState = 2;
                // Starts the expiry clock that isExpired checks.
                loadTime = System.currentTimeMillis();

                AdConfigLoader.reportEvent(adUnitId, 1);

                if (callback != null) {
                    mainHandler.post(() -> callback.onAdLoaded());
                }

                // Reposts showAd with hostCallback, which runs after the onAdLoaded post because
                // both go through the same handler.
                if (showPending) {
                    showPending = false;
                    mainHandler.post(() -> forwardToHost(hostCallback));
                }
            }

            private static void notifyLoadFailed(AdCallback cb) {
                // An empty result is reported with code -1.
                cb.onAdError(-1, StringDecoder.decode(new byte[]{}, ""));
            }

            private void forwardToHost(AdCallback cb) {
                showAd(cb);
            }

            @Override
            public void onTemplateAdLoadError(MMAdError mmAdError) {
                Logger.info(StringDecoder.decode(new byte[]{}, "") + mmAdError);
                loaded = false;
                loadState = 3;
                AdConfigLoader.reportEvent(adUnitId, 2, mmAdError.toString());

                if (callback != null) {
                    mainHandler.post(() -> notifyError(callback, mmAdError));
                }
                AdCallback waiting = hostCallback;
                if (showPending && waiting != null && waiting != callback) mainHandler.post(() -> notifyError(waiting, mmAdError));
                showPending = false;
            }

            private static void notifyError(AdCallback cb, MMAdError err) {
                cb.onAdError(err.errorCode, err.errorMessage);
            }
        });
    }

    // =====================================================
    //  释放
    // =====================================================

    @Override
    public void release() {
        // Resetting loadState to 0 means the next load is not blocked by the busy check.
        loadState = 0;
        loaded = false;
        shown = false;

        // 清空并隐藏容器，下次 showAd 会重新挂载 adView
        if (container != null) {
            container.removeAllViews();
            // The container is made INVISIBLE, which keeps its layout space, while the placeholder
            // below is made GONE, which removes it from layout.
            container.setVisibility(View.INVISIBLE);
        }

        if (templateAd != null) {
            templateAd.destroy();
            templateAd = null;
        }

        if (placeholderView != null) {
            placeholderView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isShowing() {
        return shown;
    }

    public boolean isExpired() {
        long now = System.currentTimeMillis();
        // A loadTime of 0 means nothing has loaded yet, so the ad is not expired. For example,
        // with loadTime 1000, expireMillis 60000 and now 62000, the age is 61000, which exceeds
        // 60000, so the ad is expired.
        if (loadTime > 0 && (now - loadTime) > expireMillis) {
            Logger.info(StringDecoder.decode(new byte[]{}, "") + adUnitId);
            return true;
        }
        return false;
    }

    @Override
    public boolean isLoaded() {
        // An expired ad permanently clears loaded; only a new successful load sets it again.
        if (isExpired()) {
            loaded = false;
        }
        return loaded;
    }

    /**
     * Uses full width and content height. key02 is centered with zero side margins, key07 sits at
     * the bottom with 60 dp side margins and a 15 dp bottom margin, and any other type keeps the
     * default gravity with no margins.
     */
    private FrameLayout.LayoutParams buildLayoutParams() {
        FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        if (AdKeys.key02.equals(adType)) {
            mLayoutParams.gravity = Gravity.CENTER;
            mLayoutParams.leftMargin = AppInitializer.dpToPx(AdManager.getInstance().getActivity(), 0.0F);
            mLayoutParams.rightMargin = AppInitializer.dpToPx(AdManager.getInstance().getActivity(), 0.0F);
        } else if (AdKeys.key07.equals(adType)) {
            // 底部对齐，左右边距 60，底部边距 15
            mLayoutParams.gravity = Gravity.BOTTOM;
            mLayoutParams.leftMargin = AppInitializer.dpToPx(AdManager.getInstance().getActivity(), 60.0F);
            mLayoutParams.rightMargin = AppInitializer.dpToPx(AdManager.getInstance().getActivity(), 60.0F);
            mLayoutParams.bottomMargin = AppInitializer.dpToPx(AdManager.getInstance().getActivity(), 15.0F);
        }

        return mLayoutParams;
    }
}
