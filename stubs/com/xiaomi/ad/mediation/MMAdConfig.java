// Stand-in for the ad mediation SDK's load settings (an ad service, not rebuilt here): the fields
// and targets the app sets.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

public class MMAdConfig {
    public boolean supportDeeplink;
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public int splashAdTimeOut;
    public int rewardCount;
    public String rewardName;
    public String userId;

    public Activity splashActivity;
    public ViewGroup splashContainer;
    public Activity rewardVideoActivity;
    public ViewGroup templateContainer;

    public void setSplashActivity(Activity activity) {
        splashActivity = activity;
    }

    public void setSplashContainer(ViewGroup container) {
        splashContainer = container;
    }

    public void setRewardVideoActivity(Activity activity) {
        rewardVideoActivity = activity;
    }

    public void setTemplateContainer(ViewGroup container) {
        templateContainer = container;
    }
}
