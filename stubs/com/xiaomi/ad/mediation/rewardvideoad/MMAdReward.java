// Stand-in for the ad mediation SDK's reward (an ad service, not rebuilt here): handed to
// onAdReward when a reward video has been watched.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
