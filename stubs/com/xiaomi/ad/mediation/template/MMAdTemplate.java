// Stand-in for the ad mediation SDK's template ad loader (an ad service, not rebuilt here).
package com.xiaomi.ad.mediation.template;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdService;

import java.util.Collections;
import java.util.List;

public class MMAdTemplate {

    private final String adUnitId;

    public MMAdTemplate(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void onCreate() {
    }

    /**
     * Unlike the real mediation SDK, nothing is fetched over the network here; success only wraps
     * the config's template container in one ad.
     */
    public void load(MMAdConfig config, TemplateAdListener listener) {
        MMAdError error = MMAdService.check(adUnitId);
        if (error != null) {
            MMAdService.post(() -> listener.onTemplateAdLoadError(error));
        } else {
            MMAdService.post(() -> listener.onTemplateAdLoaded(
                    Collections.singletonList(new MMTemplateAd(config.templateContainer))));
        }
    }

    public interface TemplateAdListener {
        void onTemplateAdLoaded(List<MMTemplateAd> ads);

        void onTemplateAdLoadError(MMAdError error);
    }
}
