/*
 * Implements the SDK interface with stubs that track nothing. Every method writes one debug line
 * through Log.d, using a tag and message produced by StringDecoder.decode, and then returns a
 * fixed placeholder. Most futures and value getters return null, and both ad-impression forwarders
 * return false. A few methods instead return no-op objects created on each call: futures that
 * resolve at once, AttributionResponseNoOp, or SubscriptionNoOp. The class keeps no state, so
 * calls may come in any order and any number of times; only toPromise does real work, by
 * completing the caller's promise.
 */
package io.belriza;

import android.content.Intent;
import android.util.Log;

import com.StringDecoder;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class BelriZaSdkNoOp implements BelriZaSdk {
    /**
     * Ignores the link and returns null instead of a future, so a caller must check for null
     * before waiting on or chaining the result.
     */
    @Override
    public AsyncFuture<String> createAffiliateLink(String link) {
        // This debug call is the only side effect here and in most other methods; the tag and
        // message are never affected by the arguments.
        Log.d(StringDecoder.decode(new byte[]{},
                ""),
                StringDecoder.decode(new byte[]{}, ""));
        return null;
    }

    /**
     * Reads none of its arguments, so any input, including null revenue or null strings, gives
     * false.
     */
    @Override
    public boolean forwardAdImpression(AdFormat adFormat, String adNetwork, String adUnitId, 
            String placement, String creativeId, String campaignId, String publisher, String adId, Money revenue) {
        Log.d(StringDecoder.decode(new byte[]{},
                ""),
                StringDecoder.decode(new byte[]{}, ""));
        return false;
    }

    /**
     * Same as the AdFormat overload except that the format is a plain string; any value, even
     * null, gives false.
     */
    @Override
    public boolean forwardAdImpression(String adFormat, String adNetwork, String adUnitId, 
            String placement, String creativeId, String campaignId, String publisher, String adId, Money revenue) {
        Log.d(StringDecoder.decode(new byte[]{},
                ""),
                StringDecoder.decode(new byte[]{}, ""));
        return false;
    }

    /**
     * Returns null, not a future, so there is nothing to wait on.
     */
    @Override
    public AsyncFuture<AdvertiserIdInfo> getAdvertiserIdInfo() {
        Log.d(StringDecoder.decode(new byte[]{},
                ""),
                StringDecoder.decode(new byte[]{}, ""));
        return null;
    }

    /**
     * Returns null; no install-time version is recorded by this class.
     */
    @Override
    public Version getAppVersionAtInstall() {
        Log.d(StringDecoder.decode(new byte[]{},
                ""),
                StringDecoder.decode(new byte[]{}, ""));
        return null;
    }

    /**
     * Unlike most futures here, this one is real: an anonymous AsyncFutureNoOp whose two get
     * methods return a fresh AttributionResponseNoOp on every call without blocking. The timeout
     * and unit are ignored, so TimeoutException is never thrown despite the signature.
     */
    @Override
    public AsyncFuture<AttributionResponse> getAttribution() {
        Log.d(StringDecoder.decode(new byte[]{},
                ""),
                StringDecoder.decode(new byte[]{}, ""));
        return new AsyncFutureNoOp<AttributionResponse>() {
            @Override
            public AttributionResponse get() 
                    throws ExecutionException, InterruptedException {
                return new AttributionResponseNoOp();
            }

            @Override
            public AttributionResponse get(long timeout, TimeUnit unit) 
                    throws ExecutionException, InterruptedException, TimeoutException {
                return new AttributionResponseNoOp();
            }
        };
    }

    /**
     * Returns null, so callers get no preliminary parameters.
     */
    @Override
    public PreliminaryRetargetingParameters getPreliminaryRetargetingParameters() {
        Log.d(StringDecoder.decode(new byte[]{},
                ""),
                StringDecoder.decode(new byte[]{}, ""));
        return null;
    }

    /**
     * Returns null rather than a future that completes empty.
     */
    @Override
    public AsyncFuture<RetargetingParameters> getRetargetingParameters() {
        Log.d(StringDecoder.decode(new byte[]{},
                ""),
                StringDecoder.decode(new byte[]{}, ""));
        return null;
    }

    /**
     * Returns null, like getAppVersionAtInstall.
     */
    @Override
    public Version getSdkVersion() {
        Log.d(StringDecoder.decode(new byte[]{},
                ""), StringDecoder.decode(new byte[]{}, ""));
        return null;
    }

    /**
     * The test group is fixed: both get variants return 1 at once and ignore any timeout, so a
     * caller sees group 1 on every call.
     */
    @Override
    public AsyncFuture<Integer> getTestGroupId() {
        Log.d(StringDecoder.decode(new byte[]{},
                ""),
                StringDecoder.decode(new byte[]{}, ""));
        return new AsyncFutureNoOp<Integer>() {
            @Override
            public Integer get() 
                    throws ExecutionException, InterruptedException {
                return 1;
            }

            @Override
            public Integer get(long timeout, TimeUnit unit)
                    throws ExecutionException, InterruptedException, TimeoutException {
                return 1;
            }
        };
    }

    /**
     * Both get variants build their result with the same StringDecoder.decode call on each
     * invocation; the timeout is ignored and nothing blocks.
     */
    @Override
    public AsyncFuture<String> getUserId() {
        Log.d(StringDecoder.decode(new byte[]{},
                ""), StringDecoder.decode(new byte[]{}, ""));
        return new AsyncFutureNoOp<String>() {
            @Override
            public String get() 
                    throws ExecutionException, InterruptedException {
                return StringDecoder.decode(new byte[]{}, "");
            }

            @Override
            public String get(long timeout, TimeUnit unit)
                    throws ExecutionException, InterruptedException, TimeoutException {
                return StringDecoder.decode(new byte[]{}, "");
            }
        };
    }

    /**
     * No handler is installed, so the process keeps whatever uncaught exception handler it already
     * had.
     */
    @Override
    public void installUncaughtExceptionHandler() {
        Log.d(StringDecoder.decode(new byte[]{},
                ""),
                StringDecoder.decode(new byte[]{}, ""));
    }

    /**
     * The integrate methods here and below only log; the overloads that return AsyncFuture<Void>
     * return null.
     */
    @Override
    public void integrateWithAdColony() {
        Log.d(StringDecoder.decode(new byte[]{},
                ""),
                StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public AsyncFuture<Void> integrateWithAppLovin(AppLovinIntegrationType integrationType, 
            UserIdSource userIdSource) {
        Log.d(StringDecoder.decode(new byte[]{},
                ""),
                StringDecoder.decode(new byte[]{}, ""));
        return null;
    }

    @Override
    public void integrateWithAppLovin(AppLovinIntegrationType integrationType, 
            String userId) {
        Log.d(StringDecoder.decode(new byte[]{},
                ""),
                StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void integrateWithChartboost() {
        Log.d(StringDecoder.decode(new byte[]{},
                ""),
                StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public AsyncFuture<Void> integrateWithFirebase() {
        Log.d(StringDecoder.decode(new byte[]{},
                ""),
                StringDecoder.decode(new byte[]{}, ""));
        return null;
    }

    @Override
    public AsyncFuture<Void> integrateWithIronSource(UserIdSource userIdSource) {
        Log.d(StringDecoder.decode(new byte[]{},
                ""),
                StringDecoder.decode(new byte[]{}, ""));
        return null;
    }

    @Override
    public void integrateWithIronSource(String customUserId) {
        Log.d(StringDecoder.decode(new byte[]{},
                ""),
                StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void integrateWithUnityAds() {
        Log.d(StringDecoder.decode(new byte[]{},
                ""),
                StringDecoder.decode(new byte[]{}, ""));
    }

    /**
     * The intent is never read, so a deep link delivered through it reaches no listener.
     */
    @Override
    public void onNewIntent(Intent deepLinkIntent) {
        Log.d(StringDecoder.decode(new byte[]{},
                ""), StringDecoder.decode(new byte[]{}, ""));
    }

    /**
     * Events built by classes such as LoginProcessFailEvent are dropped here, and the result is
     * null, not a completed future.
     */
    @Override
    public AsyncFuture<Void> publishEvent(PublishableUserEvent userEvent) {
        Log.d(StringDecoder.decode(new byte[]{},
                ""), StringDecoder.decode(new byte[]{}, ""));
        return null;
    }

    /**
     * Each listener registration stores nothing and returns a new SubscriptionNoOp; this class
     * never calls the listener.
     */
    @Override
    public Subscription registerAttributionListener(AttributionListener listener) {
        Log.d(StringDecoder.decode(new byte[]{},
                ""),
                StringDecoder.decode(new byte[]{}, ""));
        return new SubscriptionNoOp();
    }

    @Override
    public Subscription registerDeepLinkListener(DeepLinkListener listener) {
        Log.d(StringDecoder.decode(new byte[]{},
                ""),
                StringDecoder.decode(new byte[]{}, ""));
        return new SubscriptionNoOp();
    }

    @Override
    public Subscription registerPreliminaryRetargetingParametersListener(
            PreliminaryRetargetingParametersListener listener) {
        Log.d(StringDecoder.decode(new byte[]{},
                ""),
                StringDecoder.decode(new byte[]{}, ""));
        return new SubscriptionNoOp();
    }

    @Override
    public Subscription registerRetargetingParametersListener(RetargetingParametersListener listener) {
        Log.d(StringDecoder.decode(new byte[]{},
                ""),
                StringDecoder.decode(new byte[]{}, ""));
        return new SubscriptionNoOp();
    }

    /**
     * The flag is ignored, so both true and false leave behaviour unchanged.
     */
    @Override
    public void setAutomaticInAppPurchaseTracking(boolean enabled) {
        Log.d(StringDecoder.decode(new byte[]{},
                ""),
                StringDecoder.decode(new byte[]{}, ""));
    }

    /**
     * Returns null, unlike setFirebaseAppInstanceId, which returns a ready future.
     */
    @Override
    public AsyncFuture<Void> setCustomUserId(String customUserId) {
        Log.d(StringDecoder.decode(new byte[]{},
                ""),
                StringDecoder.decode(new byte[]{}, ""));
        return null;
    }

    /**
     * The returned future completes at once with null, the only value a Void future can carry, for
     * either get variant.
     */
    @Override
    public AsyncFuture<Void> setFirebaseAppInstanceId(String appInstanceId) {
        Log.d(StringDecoder.decode(new byte[]{},
                ""),
                StringDecoder.decode(new byte[]{}, ""));
        return new AsyncFutureNoOp<Void>() {
            @Override
            public Void get()
                    throws ExecutionException, InterruptedException {
                return null;
            }

            @Override
            public Void get(long timeout, TimeUnit unit)
                    throws ExecutionException, InterruptedException, TimeoutException {
                return null;
            }
        };
    }

    /**
     * There is no state to release, so calling this more than once, or before any other method,
     * has no effect beyond the log line.
     */
    @Override
    public void shutdown() {
        Log.d(StringDecoder.decode(new byte[]{},
                ""), StringDecoder.decode(new byte[]{}, ""));
    }

    /**
     * Bridges a Future to a Promise on the calling thread. If a promise is given, it blocks on
     * future.get() with no timeout and resolves with the value; a null future resolves the promise
     * with a new PromiseObject cast to V. With a null promise it only logs, and the future is
     * never waited on.
     */
    @Override
    public <V> void toPromise(Future<V> future, Promise<V> promise) {
        // The message appends true or false for each null check; for example, a null future with a
        // non-null promise appends true and then false.
        Log.d(StringDecoder.decode(new byte[]{},
                ""), 
                new StringBuilder().append(StringDecoder.decode(new byte[]{}, "")).append(future == null)
                        .append(StringDecoder.decode(new byte[]{}, "")).append(promise == null).toString());
        if (promise != null) {
            try {
                // If get throws, resolve is never reached and control moves to the catch block.
                promise.resolve(future != null ? future.get() : (V)new PromiseObject());
            } catch (InterruptedException | ExecutionException e) {
                // Both InterruptedException and ExecutionException reject the promise with the
                // caught exception itself, not its cause.
                promise.reject(e);
            }
        }
    }

    public void logDebug(String message) {
        Log.d(StringDecoder.decode(new byte[]{},
                ""), message);
    }
}
