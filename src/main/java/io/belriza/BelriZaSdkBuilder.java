/*
 * Builds the BelriZaSdk handle, though every constructor and setter here only writes one debug log
 * entry through android.util.Log, with a tag and message from StringDecoder.decode. None of the
 * arguments are kept, since the class declares no fields. Setters return this, so calls can be
 * chained in any order before build(). build() returns a fresh BelriZaSdkNoOp whatever setters ran
 * before it, and repeated setter calls or null, zero or negative arguments leave that result
 * unchanged.
 */
package io.belriza;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.StringDecoder;

public final class BelriZaSdkBuilder implements SdkBuilder {


	/**
	 * The Application and tracking id are dropped after logging, so a null or empty id is accepted
	 * here without any check.
	 */
	public BelriZaSdkBuilder(Application app, String trackingId) {
		Log.d(StringDecoder.decode(new byte[0], ""),
				StringDecoder.decode(new byte[0], ""));
	}

	/**
	 * The Activity variant behaves like the Application one: it logs once and ignores both
	 * arguments.
	 */
	public BelriZaSdkBuilder(Activity activity, String trackingId) {
		Log.d(StringDecoder.decode(new byte[0], ""),
				StringDecoder.decode(new byte[0], ""));
	}

	/**
	 * The initial Intent is also discarded, so passing it here has no effect on the object that
	 * build() returns.
	 */
	public BelriZaSdkBuilder(Application app, Intent initialIntent, String trackingId) {
		Log.d(StringDecoder.decode(new byte[0], ""),
				StringDecoder.decode(new byte[0], ""));
	}

	@Override
	public SdkBuilder setAutomaticInAppPurchaseTracking(boolean enableAutomaticInAppPurchaseTracking) {
		Log.d(StringDecoder.decode(new byte[0], ""),
				StringDecoder.decode(new byte[0], ""));
		// Returning this keeps the chain going, but the flag is not recorded anywhere.
		return this;
	}

	@Override
	public BelriZaSdk build() {
		Log.d(StringDecoder.decode(new byte[0], ""),
		StringDecoder.decode(new byte[0], ""));
		// Each call constructs a new BelriZaSdkNoOp, so two build() calls on one builder yield two
		// distinct objects rather than a shared one.
		return new BelriZaSdkNoOp();
	}

	@Override
	public SdkBuilder setAttributionRetryDelaySeconds(long retryDelaySeconds) {
		Log.d(StringDecoder.decode(new byte[0], ""),
				StringDecoder.decode(new byte[0], ""));
		return this;
	}

	@Override
	public SdkBuilder setCustomUserId(String userId) {
		Log.d(StringDecoder.decode(new byte[0], ""),
				StringDecoder.decode(new byte[0], ""));
		return this;
	}

	@Override
	public SdkBuilder setEnableIronSourceIntegration(boolean enableIronSourceIntegration, String customId) {
		Log.d(StringDecoder.decode(new byte[0], ""),
				StringDecoder.decode(new byte[0], ""));
		return this;
	}

	@Override
	public SdkBuilder setEnableIronSourceIntegration(boolean enableIronSourceIntegration, UserIdSource userIdSource) {
		Log.d(StringDecoder.decode(new byte[0], ""),
				StringDecoder.decode(new byte[0], ""));
		return this;
	}

	@Override
	public SdkBuilder setEnableBroadcastReceiver(boolean enableBroadcastReceiver) {
		Log.d(StringDecoder.decode(new byte[0], ""),
				StringDecoder.decode(new byte[0], ""));
		return this;
	}

	@Override
	public SdkBuilder setEnableFirebaseIntegration(boolean enableFirebaseIntegration) {
		Log.d(StringDecoder.decode(new byte[0], ""),
				StringDecoder.decode(new byte[0], ""));
		return this;
	}

	@Override
	public SdkBuilder setFirebaseAppInstanceId(String instanceId) {
		Log.d(StringDecoder.decode(new byte[0], ""),
				StringDecoder.decode(new byte[0], ""));
		return this;
	}

	@Override
	public SdkBuilder setInactivityTimeFrame(long seconds) {
		Log.d(StringDecoder.decode(new byte[0], ""),
				StringDecoder.decode(new byte[0], ""));
		return this;
	}

	@Override
	public SdkBuilder setInstallUncaughtExceptionHandler(boolean installUncaughtExceptionHandler) {
		Log.d(StringDecoder.decode(new byte[0], ""),
				StringDecoder.decode(new byte[0], ""));
		return this;
	}

	@Override
	public SdkBuilder setLogger(Logger logger) {
		Log.d(StringDecoder.decode(new byte[0], ""),
				StringDecoder.decode(new byte[0], ""));
		return this;
	}

	public SdkBuilder runCallbacksOnMainThread() {
		Log.d(StringDecoder.decode(new byte[0], ""),
				StringDecoder.decode(new byte[0], ""));
		return this;
	}

	@Override
	public SdkBuilder setReAttributionTimeFrame(long seconds) {
		Log.d(StringDecoder.decode(new byte[0], ""),
				StringDecoder.decode(new byte[0], ""));
		return this;
	}

	@Override
	public SdkBuilder setReFetchReAttributionDelaySeconds(long reFetchReAttributionDelaySeconds) {
		Log.d(StringDecoder.decode(new byte[0], ""),
				StringDecoder.decode(new byte[0], ""));
		return this;
	}

	@Override
	public SdkBuilder setTrackingId(String trackingId, String trackingKey) {
		Log.d(StringDecoder.decode(new byte[0], ""),
				StringDecoder.decode(new byte[0], ""));
		return this;
	}

	@Override
	public SdkBuilder setUrlShortener(UrlShortener urlShortener) {
		Log.d(StringDecoder.decode(new byte[0], ""),
				StringDecoder.decode(new byte[0], ""));
		return this;
	}
}
