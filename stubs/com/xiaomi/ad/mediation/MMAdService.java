// Stand-in for the ad mediation SDK's serving side (an ad service, not rebuilt here): it has an ad
// for every ad unit id of letters and digits, answers on the main thread, and draws an ad as one
// solid block.
package com.xiaomi.ad.mediation;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public final class MMAdService {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private MMAdService() {
    }

    /** The error a load of this ad unit id answers with, or null when it is served. */
    public static MMAdError check(String adUnitId) {
        if (adUnitId != null && adUnitId.matches("[A-Za-z0-9]+")) {
            return null;
        }
        return new MMAdError(-300, "no ad for ad unit id " + adUnitId);
    }

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    /** Puts a solid block of the given colour into the container and returns it. */
    public static View draw(ViewGroup container, int color, int height) {
        View ad = new View(container.getContext());
        ad.setBackgroundColor(color);
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return ad;
    }
}
