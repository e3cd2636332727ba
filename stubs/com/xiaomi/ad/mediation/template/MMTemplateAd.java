// Stand-in for the ad mediation SDK's loaded template ad (an ad service, not rebuilt here): showing
// it draws a blue block into the template container, where it stays until destroyed.
package com.xiaomi.ad.mediation.template;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdService;

public class MMTemplateAd {

    private final ViewGroup container;
    private View ad;

    MMTemplateAd(ViewGroup container) {
        this.container = container;
    }

    public void showAd(TemplateAdInteractionListener listener) {
        MMAdService.post(() -> {
            ad = MMAdService.draw(container, Color.rgb(30, 90, 200), 300);
            listener.onAdLoaded();
            listener.onAdShow();
        });
    }

    public void destroy() {
        if (ad != null) {
            container.removeView(ad);
            ad = null;
        }
    }

    public interface TemplateAdInteractionListener {
        void onAdLoaded();

        void onAdRenderFailed();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }
}
