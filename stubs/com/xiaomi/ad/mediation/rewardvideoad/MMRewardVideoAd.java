// Stand-in for the ad mediation SDK's loaded reward video (an ad service, not rebuilt here):
// showing it plays it through: shown, video complete, reward, closed.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdService;

public class MMRewardVideoAd {

    private RewardVideoAdInteractionListener listener;

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        RewardVideoAdInteractionListener l = listener;
        MMAdService.post(() -> {
            l.onAdShown(this);
            l.onAdVideoComplete(this);
            l.onAdReward(this, new MMAdReward());
            l.onAdClosed(this);
        });
    }

    public void destroy() {
        listener = null;
    }

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdVideoSkipped(MMRewardVideoAd ad);
    }
}
