/*
 * Turns the loaded ad configuration into per-placement on/off answers and counts, all read live
 * from the shared static AdConfigLoader.config rather than cached. The Switch objects hold
 * suppliers that are evaluated on every isEnabled call, so a config loaded after this class
 * initializes is still picked up. The on checks first require AdConfigLoader.isConfigValid() and
 * treat a nonzero counter as on. The count and ratio getters skip that check and return the raw
 * counter. One flag comes from SharedPreferences instead of the config.
 */
package com.jaltalor.ad;

import com.StringDecoder;
import com.petterp.floatingx.assist.FxGravity;

import java.util.function.BooleanSupplier;

/**
 * Ad feature switches, read from the loaded ad config.
 */
public class AdSwitches {

    // 各广告场合的开关
    public static final Switch kpSwitch = new Switch(() -> com.jaltalor.ad.AdConfigLoader.isConfigValid() && com.jaltalor.ad.AdConfigLoader.config.data.c00 != 0);
    /**
     * Method references defer the read until call time. kpSwitch above uses an inline lambda with
     * the same valid-and-nonzero pattern on c00.
     */
    public static final Switch qpSwitch = new Switch(InterstitialConfig::isInterstitialOn);
    public static final FeedSwitch bpSwitch = new FeedSwitch(FeedConfig::isFeedOn);
    public static final Switch ysdtSwitch = new Switch(NativeConfig::isNativeOn);
    public static final Switch xftbSwitch = new Switch(DrawConfig::isDrawOn);
    public static final Switch zbnSwitch = new Switch(BannerConfig::isBannerOn);

    /**
     * On when c06 is positive, so a negative count means off. There is no validity check here, so
     * the raw counter decides.
     */
    public static boolean isExitAdEnabled() {
        return ExitConfig.getExitCount() > 0;
    }

    /**
     * Same value as RewardConfig.isRewardOn: valid config and a nonzero c04.
     */
    public static boolean isExitRewardPreferred() {
        return RewardConfig.isRewardOn();
    }

    /**
     * The constructor is package-private, so only code in this package creates switches.
     */
    public static class Switch {
        private final BooleanSupplier on;

        Switch(BooleanSupplier on) {
            this.on = on;
        }

        public boolean isEnabled() {
            return on.getAsBoolean();
        }

        /**
         * Adds no condition beyond isEnabled.
         */
        public boolean canShow() {
            return isEnabled();
        }
    }

    public static final class FeedSwitch extends Switch {

        FeedSwitch(BooleanSupplier on) {
            super(on);
        }

        /**
         * Delegates to FeedConfig, so the feed count comes from c14 and the draw flag from c09.
         */
        public int getFeedCount() {
            return FeedConfig.getFeedCount();
        }

        public boolean isFeedDrawOn() {
            return FeedConfig.isFeedDrawOn();
        }

        // 从后台返回时是否展示
        public boolean showOnResume() {
            // Uses c12 through isFeature12Enabled, so it is false whenever the config is invalid.
            return isFeature12Enabled();
        }
    }

    /**
     * Reads the app's preferences file named after its package name. An absent key yields false.
     */
    public static boolean isFlagSet() {
        android.content.SharedPreferences sp = com.jaltalor.game.App.getInstance().getSharedPreferences(com.jaltalor.game.App.getInstance().getPackageName(), android.content.Context.MODE_PRIVATE);
        return sp.getBoolean(AdKeys.key29, false);
    }
    public static String deviceId;
    public static String userId;

    public static boolean isFeature13Enabled() {
        return com.jaltalor.ad.AdConfigLoader.isConfigValid() && com.jaltalor.ad.AdConfigLoader.config.data.c13 != 0;
    }
    public static boolean isFeature11Enabled() {
        return com.jaltalor.ad.AdConfigLoader.isConfigValid() && com.jaltalor.ad.AdConfigLoader.config.data.c11 != 0;
    }
    public static boolean isFeature12Enabled() {
        return com.jaltalor.ad.AdConfigLoader.isConfigValid() && com.jaltalor.ad.AdConfigLoader.config.data.c12 != 0;
    }
    /**
     * Inverted test with a guard: true only for a valid config whose c15 is 0. An invalid config
     * gives false, not true.
     */
    public static boolean isFeature15Disabled() {
        return com.jaltalor.ad.AdConfigLoader.isConfigValid() && com.jaltalor.ad.AdConfigLoader.config.data.c15 == 0;
    }
    public static final class BannerConfig {
        public static String bannerTag = StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, ""));
        public static int bannerVersion = 2;
        public static final FxGravity bannerGravity = FxGravity.LEFT_OR_TOP;

        /**
         * Returns c08 without a validity check. The same counter also drives isBannerOn, so any
         * nonzero ratio means the banner is on.
         */
        public static int getBannerRatio() {
            return com.jaltalor.ad.AdConfigLoader.config.data.c08;
        }
        public static boolean isBannerOn() {
            return com.jaltalor.ad.AdConfigLoader.isConfigValid() && com.jaltalor.ad.AdConfigLoader.config.data.c08 != 0;
        }



        /**
         * Despite the Dp suffix, both getters return pixels from AppInitializer.dpToPx: the margin
         * converts 0 dp and the height converts 150 dp.
         */
        public static int getBannerMarginDp() {
            return com.jaltalor.util.AppInitializer.dpToPx(com.jaltalor.game.App.getInstance(), 0f);
        }

        public static int getBannerHeightDp() {
            return com.jaltalor.util.AppInitializer.dpToPx(com.jaltalor.game.App.getInstance(), 150f);
        }
    }

    public static final class InterstitialConfig {
        public static String interstitialTag = StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, ""));
        public static int interstitialVersion = 7;

        /**
         * c02 serves both as the count here and as the switch in isInterstitialOn.
         */
        public static int getInterstitialCount() {
            return com.jaltalor.ad.AdConfigLoader.config.data.c02;
        }

        public static boolean isInterstitialOn() {
            return com.jaltalor.ad.AdConfigLoader.isConfigValid() && com.jaltalor.ad.AdConfigLoader.config.data.c02 != 0;
        }
    }

    public static final class DrawConfig {


        /**
         * Shares c11 with isFeature11Enabled, so the two always agree.
         */
        public static boolean isDrawOn() {
            return com.jaltalor.ad.AdConfigLoader.isConfigValid() && com.jaltalor.ad.AdConfigLoader.config.data.c11 != 0;
        }

        /**
         * Constant false, independent of config.
         */
        public static boolean isDrawDisabled() {
            return false;
        }
    }

    public static final class RewardConfig {

        public static String rewardTag = StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, ""));
        public static int rewardVersion = 0;

        public static boolean isRewardOn() {
            return com.jaltalor.ad.AdConfigLoader.isConfigValid() && com.jaltalor.ad.AdConfigLoader.config.data.c04 != 0;
        }

        /**
         * Constant true, independent of config.
         */
        public static boolean isRewardAlwaysOn() {
            return true;
        }
    }

    /**
     * Anchors the floating window right or top, opposite to the banner's left or top.
     */
    public static final class FloatWindowConfig {
        public static final FxGravity gravity = FxGravity.RIGHT_OR_TOP;
    }

    public static final class NativeConfig {
        public static String nativeTag = StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, ""));
        public static int nativeVersion = 2;

        public static int getNativeCount() {
            return com.jaltalor.ad.AdConfigLoader.config.data.c07;
        }

        public static boolean isNativeOn() {
            return com.jaltalor.ad.AdConfigLoader.isConfigValid() && com.jaltalor.ad.AdConfigLoader.config.data.c07 != 0;
        }
    }

    public static final class FeedConfig {
        public static String feedTag = StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, ""));
        public static int feedVersion = 2;

        /**
         * Slots come from c05, while the feed switch uses c03 and the count uses c14, so the three
         * can disagree.
         */
        public static int getFeedSlots() {
            return com.jaltalor.ad.AdConfigLoader.config.data.c05;
        }

        public static boolean isFeedOn() {
            return com.jaltalor.ad.AdConfigLoader.isConfigValid() && com.jaltalor.ad.AdConfigLoader.config.data.c03 != 0;
        }

        public static boolean isFeedDrawOn() {
            return com.jaltalor.ad.AdConfigLoader.isConfigValid() && com.jaltalor.ad.AdConfigLoader.config.data.c09 != 0;
        }

        /**
         * Reads c09 just as isFeedDrawOn does, so the two always return the same value.
         */
        public static boolean isFeedNativeOn() {
            return com.jaltalor.ad.AdConfigLoader.isConfigValid() && com.jaltalor.ad.AdConfigLoader.config.data.c09 != 0;
        }

        public static int getFeedCount() {
            return com.jaltalor.ad.AdConfigLoader.config.data.c14;
        }
    }

    public static final class ExitConfig {
        public static String exitTag = StringDecoder.decode(new byte[]{}, StringDecoder.decode(new byte[]{}, ""));
        public static int exitVersion = 2;

        /**
         * Raw c06, read without isConfigValid. isExitAdEnabled turns it into a switch.
         */
        public static int getExitCount() {
            return com.jaltalor.ad.AdConfigLoader.config.data.c06;
        }
    }
}
