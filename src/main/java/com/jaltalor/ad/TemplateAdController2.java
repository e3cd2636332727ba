package com.jaltalor.ad;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.StringDecoder;
import com.jaltalor.ad.view.AdContainerView;
import com.jaltalor.game.App;
import com.jaltalor.util.AppInitializer;
import com.jaltalor.util.Logger;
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
public class TemplateAdController2 extends BaseAdController {

    protected MMAdTemplate adTemplate;
    private MMTemplateAd templateAd;
    private AdContainerView adView;  // template 渲染目标

    private FrameLayout container;

    public TemplateAdController2(String placement, String slot,
                                 long expireMs,
                                 FrameLayout container,
                                 FrameLayout frameAdContainer) {
        this.placement = placement;
        this.adId = slot;
        this.expireMillis = expireMs;
        this.container = container;
        this.placeholderView = frameAdContainer;
    }

    // =====================================================
    //  展示
    // =====================================================

    @Override
    public void showAd(AdCallback callback) {
        this.hostCallback = callback;
        Logger.log(StringDecoder.decode(new byte[]{}, "") + placement + StringDecoder.decode(new byte[]{}, "")
                + adId);

        if (container == null) {
            return;
        }

        if (!isLoaded()) {
            doLoad(true, callback);
            return;
        }

        if (templateAd == null) {
            doLoad(true, callback);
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
                Logger.log(placement + StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onAdRenderFailed() {
                Logger.log(placement + StringDecoder.decode(new byte[]{}, ""));
                eventReporter.reportEventWithExtra2(adId, 2, StringDecoder.decode(new byte[]{}, ""));
                release();
            }

            @Override
            public void onError(MMAdError mmAdError) {
                Logger.log(placement + StringDecoder.decode(new byte[]{}, ""));
                eventReporter.reportEventWithExtra2(adId, 2, mmAdError.errorMessage);
                release();
            }

            @Override
            public void onAdShow() {
                Logger.log(placement + StringDecoder.decode(new byte[]{}, ""));
                BaseAdController.trackEvent(StringDecoder.decode(new byte[]{}, "") + placement);
                shown = true;
                eventReporter.reportEvent(adId, 3);

                if (callback != null) {
                    uiHandler.post(() -> callback.onAdShown());
                } else if (hostCallback != null) {
                    uiHandler.post(this::notifyShown);
                }
            }

            private void notifyShown() {
                hostCallback.onAdShown();
            }

            @Override
            public void onAdClicked() {
                Logger.log(placement + StringDecoder.decode(new byte[]{}, ""));
                loaded = false;
                shown = false;
                eventReporter.reportEvent(adId, 4);

                if (callback != null) {
                    uiHandler.post(() -> callback.onAdClicked());
                } else if (hostCallback != null) {
                    uiHandler.post(this::notifyClicked);
                }

                uiHandler.post(this::closeAfterClick);
            }

            private void notifyClicked() {
                hostCallback.onAdClicked();
            }

            private void closeAfterClick() {
                release();
                if (placeholderView != null) {
                    AdManager.getInstance().releaseContainer();
                }
            }

            @Override
            public void onAdDismissed() {
                Logger.log(placement + StringDecoder.decode(new byte[]{}, ""));
                loaded = false;
                shown = false;
                eventReporter.reportEvent(adId, 5);

                if (callback != null) {
                    uiHandler.post(() -> callback.onAdClosed());
                } else if (hostCallback != null) {
                    uiHandler.post(this::notifyDismissed);
                }

                uiHandler.post(this::closeAfterDismiss);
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

        this.shown = true;
    }

    // =====================================================
    //  预加载
    // =====================================================

    @Override
    public void loadAd() {
        Logger.log(StringDecoder.decode(new byte[]{}, "") + placement
                + StringDecoder.decode(new byte[]{}, "") + adId);
        long now = System.currentTimeMillis();

        if (now - lastLoadTime < minInterval) {
            Logger.log(StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        if (isLoaded()) {
            Logger.log(StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        this.loadState = 0;
        this.lastLoadTime = now;
        this.loaded = false;
        this.hostCallback = null;

        Logger.log(StringDecoder.decode(new byte[]{}, ""));
        doLoad(false, null);
    }

    // =====================================================
    //  实际加载
    // =====================================================

    @Override
    protected void doLoad(boolean prepareToShow, AdCallback callback) {
        Logger.log(StringDecoder.decode(new byte[]{}, "") + placement + StringDecoder.decode(new byte[]{}, "")
                + adId);
        long now = System.currentTimeMillis();

        if (now - lastLoadTime > minInterval) {
            this.loadState = 0;
        }

        // 1 表示正在加载
        if (loadState == 1) {
            Logger.log(StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        lastLoadTime = now;

        if (templateAd != null) {
            templateAd.destroy();
            templateAd = null;
        }

        MMAdConfig mmAdConfig = new MMAdConfig();
        mmAdConfig.imageWidth = 1080;
        mmAdConfig.imageHeight = 1920;

        adView = new AdContainerView(App.getInstance());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        adView.setLayoutParams(params);
        mmAdConfig.setTemplateContainer(adView);

        loadState = 1;
        adTemplate = new MMAdTemplate(AdManager.getInstance().getActivity(), adId);
        adTemplate.onCreate();

        adTemplate.load(mmAdConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> list) {
                Logger.log(StringDecoder.decode(new byte[]{}, "") + placement + StringDecoder.decode(new byte[]{}, "")
                        + adId);

                if (list == null || list.isEmpty()) {
                    loaded = false;
                    eventReporter.reportEventWithExtra2(adId, 2, StringDecoder.decode(new byte[]{}, ""));
                    if (callback != null) {
                        uiHandler.post(() -> notifyLoadFailed(callback));
                    }
                    return;
                }

                templateAd = list.get(0);
                loaded = true;
                loadState = 2;
                loadedAt = System.currentTimeMillis();

                eventReporter.reportEvent(adId, 1);

                if (callback != null) {
                    uiHandler.post(() -> callback.onAdLoaded());
                }

                if (prepareToShow) {
                    uiHandler.post(() -> forwardToHost(callback));
                }
            }

            private static void notifyLoadFailed(AdCallback cb) {
                cb.onAdError(-1, StringDecoder.decode(new byte[]{}, ""));
            }

            private void forwardToHost(AdCallback cb) {
                showAd(cb);
            }

            @Override
            public void onTemplateAdLoadError(MMAdError mmAdError) {
                Logger.log(StringDecoder.decode(new byte[]{}, "") + mmAdError);
                loaded = false;
                loadState = 3;
                eventReporter.reportEventWithExtra2(adId, 2, mmAdError.toString());

                if (callback != null) {
                    uiHandler.post(() -> notifyError(callback, mmAdError));
                }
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
        loadState = 0;
        loaded = false;
        shown = false;

        // 清空并隐藏容器，下次 showAd 会重新挂载 adView
        if (container != null) {
            container.removeAllViews();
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
        if (loadedAt > 0 && (now - loadedAt) > expireMillis) {
            Logger.log(StringDecoder.decode(new byte[]{}, "") + adId);
            return true;
        }
        return false;
    }

    @Override
    public boolean isLoaded() {
        if (isExpired()) {
            loaded = false;
        }
        return loaded;
    }

    private FrameLayout.LayoutParams buildLayoutParams() {
        FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        if (AdKeys2.key02.equals(placement)) {
            mLayoutParams.gravity = Gravity.CENTER;
            mLayoutParams.leftMargin = AppInitializer.dpToPx(AdManager.getInstance().getActivity(), 0.0F);
            mLayoutParams.rightMargin = AppInitializer.dpToPx(AdManager.getInstance().getActivity(), 0.0F);
        } else if (AdKeys2.key07.equals(placement)) {
            // 底部对齐，左右边距 60，底部边距 15
            mLayoutParams.gravity = Gravity.BOTTOM;
            mLayoutParams.leftMargin = AppInitializer.dpToPx(AdManager.getInstance().getActivity(), 60.0F);
            mLayoutParams.rightMargin = AppInitializer.dpToPx(AdManager.getInstance().getActivity(), 60.0F);
            mLayoutParams.bottomMargin = AppInitializer.dpToPx(AdManager.getInstance().getActivity(), 15.0F);
        }

        return mLayoutParams;
    }
}
