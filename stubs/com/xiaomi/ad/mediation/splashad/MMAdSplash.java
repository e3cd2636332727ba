// Stand-in for the ad mediation SDK's splash ad (an ad service, not rebuilt here): a load shows an
// orange block in the splash container, then dismisses it after its display time.
package com.xiaomi.ad.mediation.splashad;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdService;

public class MMAdSplash {

    /** How long a splash ad stays on screen. */
    public static final long DISPLAY_MILLIS = 5000;

    private final String adUnitId;

    public MMAdSplash(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        MMAdError error = MMAdService.check(adUnitId);
        if (error != null) {
            MMAdService.post(() -> listener.onError(error));
            return;
        }
        MMAdService.post(() -> {
            MMAdService.draw(config.splashContainer, Color.rgb(255, 140, 0), ViewGroup.LayoutParams.MATCH_PARENT);
            listener.onAdShow();
            MMAdService.postDelayed(listener::onAdDismissed, DISPLAY_MILLIS);
        });
    }

    public interface SplashAdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdSkip();

        void onAdDismissed();

        void onError(MMAdError error);
    }
}
