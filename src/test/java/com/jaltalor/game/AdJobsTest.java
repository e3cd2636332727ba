/*
 * Drives the app as a host and the game would: Robolectric starts MainActivity, the tests call
 * AdManager's public methods, and then they run the main looper so posted ad-service callbacks
 * complete. Outcomes are read from three places: the UnityPlayer stub's received messages, the
 * child counts and visibility of the activity's ad containers, and the AdCallback events recorded
 * in order. The @Before step resets every piece of static state the ad code keeps, so each test
 * starts as a fresh process; tests that need a restart call it again partway through. Server
 * configs are built from adlist (ad unit ids) and data (switches such as c02) JSON fragments.
 */
package com.jaltalor.game;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import app.resources.ResourceIds;
import com.alibaba.fastjson.JSON;
import com.jaltalor.ad.AdCallback;
import com.jaltalor.ad.AdConfigLoader;
import com.jaltalor.ad.AdKeys;
import com.jaltalor.ad.AdManager;
import com.jaltalor.ad.AdResponse;
import com.jaltalor.ad.BaseAdController;
import com.jaltalor.common.AppUtils;
import com.jaltalor.common.CryptoUtils;
import com.jaltalor.util.AppInitializer;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The ad jobs, through MainActivity as the host starts it and AdManager as the game calls it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {

    /**
     * The game message sent once config handling finishes; the first test expects it even when the
     * request failed.
     */
    private static final String CONFIG_OK = "GameManager.SetData(100,1)";
    /**
     * Counted to learn how many rewards reached the game, whichever group's ad gave them.
     */
    private static final String REWARD = "GameManager.SetData(200,0)";

    private MainActivity activity;
    /**
     * Filled in call order by recorder, so tests compare whole sequences such as shown then
     * closed.
     */
    private final List<String> callbacks = new ArrayList<>();

    // A new process: no AdManager yet, the built-in config, nothing received.
    @Before
    public void newProcess() throws Exception {
        // AdManager is a static singleton; clearing its instance field makes the next getInstance
        // build a new one bound to the next activity.
        Field instance = AdManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // An empty AdResponse is what a start without any server reply sees.
        AdConfigLoader.config = new AdResponse();
        // These are static, so without clearing, messages and failure times would leak from one
        // test into the next.
        UnityPlayer.received.clear();
        BaseAdController.lastFailTimes.clear();
    }

    // A config as the server's reply leaves it.
    private static AdResponse config(String adlist, String data) {
        // For example, config("", "\"c00\":1") parses {"code":200,"adlist":{},"data":{"c00":1}}.
        AdResponse config = AppUtils.parseObject(
                "{\"code\":200,\"adlist\":{" + adlist + "},\"data\":{" + data + "}}", AdResponse.class);
        // The JSON has no valid key, so the flag is set by hand, as for a reply that was accepted.
        config.valid = true;
        return config;
    }

    private void start() {
        // setup() drives create, start and resume; run() then executes whatever those posted to
        // the main looper.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        run();
    }

    private static void run() {
        // idle() runs only tasks that are due now; anything posted with a delay waits for
        // passSeconds, which moves the looper clock forward.
        shadowOf(getMainLooper()).idle();
    }

    private static void passSeconds(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static AdManager ads() {
        return AdManager.getInstance();
    }

    private ViewGroup container(int id) {
        return activity.findViewById(id);
    }

    private static int count(String message) {
        return Collections.frequency(UnityPlayer.received, message);
    }

    /**
     * Stores only callback names; the error code and message are dropped.
     */
    private final AdCallback recorder = new AdCallback() {
        @Override
        public void onAdClicked() {
            callbacks.add("clicked");
        }

        @Override
        public void onAdShown() {
            callbacks.add("shown");
        }

        @Override
        public void onAdError(int code, String message) {
            callbacks.add("error");
        }

        @Override
        public void onAdSkipped() {
            callbacks.add("skipped");
        }

        @Override
        public void onAdClosed() {
            callbacks.add("closed");
        }
    };

    @Test
    public void startBindsTheAdsAndTellsTheGameTheConfigRequestFailed() {
        // No config is set before start, and the loader is expected to record code -1 yet still
        // tell the game once.
        start();

        assertSame(activity, ads().getActivity());
        // The game view must be the first child of the layout that holds the ad containers, so the
        // ads draw above it.
        assertSame(activity.mUnityPlayer, ((ViewGroup) container(ResourceIds.id.native_container).getParent()).getChildAt(0));
        assertEquals(-1, AdConfigLoader.config.code);
        assertEquals(1, count(CONFIG_OK));
    }

    @Test
    public void serverConfigRebuildsTheSlotsAndItsSavedCopyServesTheNextStart() throws Exception {
        start();
        // jl and qp (jl's extra ids) get ad unit ids the ad service cannot serve
        AdResponse reply = config("\"jl1\":\"#\",\"jl2\":\"%\",\"qp1\":\"!\",\"qp2\":\"?\"", "");
        AdConfigLoader.config = reply;
        // The saved copy is all that survives: newProcess resets config to empty, so zero rewards
        // after the second start show it was read back.
        AppUtils.saveConfig(JSON.toJSONString(reply));
        ads().refreshAds();
        ads().requestGroupOne();
        run();
        assertEquals(0, count(REWARD));

        // the next start has only the saved copy
        newProcess();
        start();
        ads().requestGroupOne();
        run();
        assertEquals(0, count(REWARD));
    }

    @Test
    public void rewardVideoRewardsTheGame() {
        start();
        ads().requestGroupOne();
        run();
        // Under the built-in config group one plays a reward video, which the stub runs through to
        // its reward.
        assertEquals(1, count(REWARD));
    }

    @Test
    public void eachGroupShowsOnlyWhenItsSwitchIsOn() throws Exception {
        start();
        ads().requestGroupTwo();
        ads().requestGroupFour();
        ads().requestGroupFive();
        ads().requestGroupSix();
        run();
        // With the built-in config these four groups stay off: no reward and all three containers
        // empty.
        assertEquals(0, count(REWARD));
        assertEquals(0, container(ResourceIds.id.feed_container).getChildCount());
        assertEquals(0, container(ResourceIds.id.banner_container).getChildCount());
        assertEquals(0, container(ResourceIds.id.native_container).getChildCount());

        newProcess();
        // Set before start so the new process reads c02, c07, c08 and c11 as on.
        AdConfigLoader.config = config("", "\"c02\":1,\"c07\":1,\"c08\":1,\"c11\":1");
        start();
        ads().requestGroupTwo();
        run();
        assertEquals(1, count(REWARD));
        ads().requestGroupFour();
        run();
        // The ad_container placeholder is shown together with the feed ad and hidden again when
        // its placement closes.
        View placeholder = activity.findViewById(ResourceIds.id.ad_container);
        assertEquals(1, container(ResourceIds.id.feed_container).getChildCount());
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        ads().requestGroupFive();
        ads().requestGroupSix();
        run();
        assertEquals(1, container(ResourceIds.id.banner_container).getChildCount());
        assertEquals(1, container(ResourceIds.id.native_container).getChildCount());

        // Closing YSDT removes the feed ad; after showPendingAds the banner and native containers
        // are expected to be empty.
        ads().closePlacement(AdKeys.YSDT);
        assertEquals(View.GONE, placeholder.getVisibility());
        assertEquals(0, container(ResourceIds.id.feed_container).getChildCount());
        ads().showPendingAds();
        assertEquals(0, container(ResourceIds.id.banner_container).getChildCount());
        assertEquals(0, container(ResourceIds.id.native_container).getChildCount());
    }

    @Test
    public void everyFeedCountPlusOneBpAdsAnotherFollows() {
        // c14 is 1 here, so the second request reaches the count of c14 + 1 = 2: it gives its own
        // reward (2 in all) and one more follows a second later (3).
        AdConfigLoader.config = config("", "\"c03\":1,\"c14\":1");
        start();
        ads().requestGroupThree();
        run();
        assertEquals(1, count(REWARD));
        ads().requestGroupThree();
        run();
        passSeconds(1);
        assertEquals(3, count(REWARD));
    }

    @Test
    public void splashShowsIntoItsContainerAtDefaultAndOnReturn() {
        // c00 turns the splash on; it is drawn into banner_container.
        AdConfigLoader.config = config("", "\"c00\":1");
        start();
        ViewGroup splash = container(ResourceIds.id.banner_container);
        ads().showDefaultAd(recorder);
        run();
        assertEquals(1, splash.getChildCount());
        assertEquals(List.of("shown"), callbacks);
        // After five seconds the splash has removed itself and reported closed.
        passSeconds(5);
        assertEquals(0, splash.getChildCount());
        assertEquals(List.of("shown", "closed"), callbacks);

        // Returning to the foreground is expected to show the splash again within a second.
        ads().onAppForeground();
        passSeconds(1);
        assertEquals(1, splash.getChildCount());
    }

    @Test
    public void aSplashThatFailsHidesItsContainerAndTheCallerHearsTheError() {
        // All three splash ids are unservable, so the chain ends in a single error and the
        // container turns INVISIBLE rather than GONE.
        AdConfigLoader.config = config("\"kp1\":\"#\",\"kp2\":\"!\",\"kp3\":\"?\"", "\"c00\":1");
        start();
        ads().showDefaultAd(recorder);
        run();
        passSeconds(1);
        assertEquals(List.of("error"), callbacks);
        assertEquals(View.INVISIBLE, container(ResourceIds.id.banner_container).getVisibility());
    }

    @Test
    public void anAdAskedForWhileItLoadsShowsOnceLoadedAndTheCallerHearsShownNotSkipped() throws Exception {
        start();
        // Under the built-in config a JL show reports shown and closed, with no skipped in
        // between.
        ads().showSlot(AdKeys.JL, 1, recorder);
        run();
        assertEquals(List.of("shown", "closed"), callbacks);

        // isGroupReady and preloadSlot start loads; the ads are asked for before those end
        newProcess();
        callbacks.clear();
        start();
        // Both shows are asked for before the loads they overlap have ended; each must still show
        // exactly once, giving one reward and one native ad.
        ads().isGroupReady();
        ads().showSlot(AdKeys.JL, 1, recorder);
        ads().preloadSlot(AdKeys.ZBN, 1);
        ads().showSlot(AdKeys.ZBN, 1, recorder);
        run();
        assertEquals(1, count(REWARD));
        assertEquals(1, container(ResourceIds.id.native_container).getChildCount());
    }

    @Test
    public void aFailedSlotPassesToTheNextIdAndTheChainsEndIsRecorded() {
        // zbn1 fails and zbn2 ("Z") is servable; both xftb ids fail.
        AdConfigLoader.config = config("\"zbn1\":\"#\",\"zbn2\":\"Z\",\"xftb1\":\"!\",\"xftb2\":\"?\"",
                "\"c08\":1,\"c11\":1");
        start();
        // A stored index of 0 starts the chain at zbn1, so its failure must pass on to zbn2, which
        // serves with a single shown and no error.
        AppInitializer.putInt(AdKeys.ZBN + AdKeys.INDEX_SUFFIX, 0);
        ads().showSlot(AdKeys.ZBN, 1, recorder);
        run();
        passSeconds(1);
        assertEquals(List.of("shown"), callbacks);
        assertEquals(1, container(ResourceIds.id.native_container).getChildCount());

        ads().showSlot(AdKeys.XFTB, 1, recorder);
        run();
        passSeconds(1);
        // The xftb chain runs out of ids, so the caller hears one error and the slot's failure
        // time is stored.
        assertEquals(List.of("shown", "error"), callbacks);
        assertNotNull(BaseAdController.lastFailTimes.get(AdKeys.XFTB));
    }

    @Test
    public void jlGroupIsReadyOnceLoaded() {
        start();
        // The load starts at launch but its answer is only posted, so the group is not ready until
        // the looper runs.
        assertFalse(ads().isGroupReady());
        run();
        assertTrue(ads().isGroupReady());
    }

    @Test
    public void preloadSlotLoadsTheIdsOfItsLevel() {
        start();
        // Returns true for a known key and level; readiness follows once the posted load answers.
        assertTrue(ads().preloadSlot(AdKeys.JL, 1));
        run();
        assertTrue(ads().isGroupReady());
    }

    @Test
    public void pendingActionIsDispatchedOnce() {
        start();
        ads().setPendingAction(MainActivity.UNITY_MSG);
        // The second dispatch must find nothing left, so the message arrives once.
        ads().dispatchPendingAction();
        ads().dispatchPendingAction();
        assertEquals(1, count("GameManager.OnMessage(unity)"));

        // A pending action naming an ad key shows that ad instead of sending a message.
        ads().setPendingAction(AdKeys.JL);
        ads().dispatchPendingAction();
        run();
        assertEquals(1, count(REWARD));
    }

    @Test
    public void exitShowsTheRewardAdWhenPreferredAndLeaves() {
        // With c04 and c06 on, an exit request plays the reward ad and finishes the activity.
        AdConfigLoader.config = config("", "\"c04\":1,\"c06\":1");
        start();
        ads().onExitRequested();
        run();
        assertTrue(activity.isFinishing());
        assertEquals(1, count(REWARD));
    }

    @Test
    public void startSchedulesBpAtOnceAndZbnTenSecondsLater() {
        // Start itself runs the looper, so the bp reward is already counted, while the zbn ad
        // appears only after ten seconds.
        AdConfigLoader.config = config("", "\"c03\":1,\"c09\":1,\"c08\":1");
        start();
        assertEquals(1, count(REWARD));
        assertEquals(0, container(ResourceIds.id.native_container).getChildCount());
        passSeconds(10);
        assertEquals(1, container(ResourceIds.id.native_container).getChildCount());
    }

    @Test
    public void adEventsArePostedEncryptedOnlyWhenReportingIsOn() throws Exception {
        start();
        // c01 is reporting: when it is 0, reportEvent is expected to log no error under the app's
        // tag.
        AdConfigLoader.config = config("", "\"c01\":0");
        ShadowLog.clear();
        AdConfigLoader.reportEvent("d", 1);
        run();
        assertTrue(ShadowLog.getLogsForTag("jaltalor").stream().noneMatch(l -> l.type == Log.ERROR));

        AdConfigLoader.config = config("", "\"c01\":1");
        AdConfigLoader.reportEvent("d", 1);
        run();
        // When it is 1, at least one error log is expected, and the test takes that as the sign a
        // post was attempted.
        assertTrue(ShadowLog.getLogsForTag("jaltalor").stream().anyMatch(l -> l.type == Log.ERROR));
        String event = "{\"event\":\"d\"}";
        // A round trip through encrypt and decrypt with the same key and arguments must give back
        // the event JSON.
        assertEquals(event, CryptoUtils.decrypt(CryptoUtils.encrypt(event, CryptoUtils.KEY, ""), CryptoUtils.KEY, ""));
    }
}
