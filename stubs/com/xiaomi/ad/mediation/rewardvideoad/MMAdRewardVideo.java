// Stand-in for the ad mediation SDK's reward video loader (an ad service, not rebuilt here).
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdService;

public class MMAdRewardVideo {

    private final String adUnitId;

    public MMAdRewardVideo(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        MMAdError error = MMAdService.check(adUnitId);
        if (error != null) {
            MMAdService.post(() -> listener.onRewardVideoAdLoadError(error));
        } else {
            MMAdService.post(() -> listener.onRewardVideoAdLoaded(new MMRewardVideoAd()));
        }
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }
}
