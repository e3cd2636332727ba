package io.belriza;

import android.content.Intent;

import java.util.concurrent.Future;

/**
 * Interface for API calls. Get an instance via {@link BelriZaSdkBuilder BelriZaSdkBuilder}
 * and configure it as needed.
 */
public interface BelriZaSdk {

	/**
	 * Forwards an ad impression.
	 * @param adFormat one of {@link AdFormat}
	 * @param adNetwork the name of the calling ad network
	 * @param adUnitId adUnitId
	 * @param placement placement name
	 * @param creativeId creative id
	 * @param campaignId ad campaign id
	 * @param publisher publisher
	 * @param adId an ad id used by the calling ad network
	 * @param revenue revenue of that ad view
	 * @return true if impression was tracked
	 */
	boolean forwardAdImpression(AdFormat adFormat, String adNetwork, String adUnitId, String placement, String creativeId, String campaignId,
			String publisher, String adId, Money revenue);

	/**
	 * Forwards an ad impression.
	 * @param adFormat a string specifying the ad format
	 * @param adNetwork the name of the calling ad network
	 * @param adUnitId adUnitId
	 * @param placement placement name
	 * @param creativeId creative id
	 * @param campaignId ad campaign id
	 * @param publisher publisher
	 * @param adId an ad id used by the calling ad network
	 * @param revenue revenue of that ad view
	 * @return true if impression was tracked
	 */
	boolean forwardAdImpression(String adFormat, String adNetwork, String adUnitId, String placement, String creativeId, String campaignId,
			String publisher, String adId, Money revenue);

	/**
	 * Produces an affiliate link.
	 *
	 * @param link the link to create the affiliate link for
	 * @return the future of the new affiliate link
	 */
	AsyncFuture<String> createAffiliateLink(String link);

	/**
	 * Gets the attribution result for this user.
	 * @return the attribution
	 */
	AsyncFuture<AttributionResponse> getAttribution();

	/**
	 * Gets the {@code Advertiser Id Info} as a {@code Future}.
	 *
	 * @return {@code AdvertiserIdInfo} as a {@code Future}
	 */
	AsyncFuture<AdvertiserIdInfo> getAdvertiserIdInfo();

	/**
	 * The version of the app from the time when this SDK was installed.
	 * @return the version
	 */
	Version getAppVersionAtInstall();

	/**
	 * Gets the retargeting parameters.
	 * @return the retargeting parameters
	 */
	AsyncFuture<RetargetingParameters> getRetargetingParameters();

	/**
	 * Gets the preliminary retargeting parameters.
	 * @return the retargeting parameters
	 */
	PreliminaryRetargetingParameters getPreliminaryRetargetingParameters();

	/**
	 * Gets the test group id.
	 * @return test group id
	 */
	AsyncFuture<Integer> getTestGroupId();

	/**
	 * Gets the current sdk version.
	 * @return the sdk version
	 */
	Version getSdkVersion();

	/**
	 * Installs an uncaught exception handler.
	 */
	void installUncaughtExceptionHandler();

	/**
	 * Gets the user id.
	 * @return the future of this user id
	 */
	AsyncFuture<String> getUserId();

	/**
	 * Sets a custom user id for this user.
	 * @param customUserIdCandidate the new user id to set
	 * @return the future indicating if the setting of the user id was successful.
	 */
	AsyncFuture<Void> setCustomUserId(String customUserIdCandidate);

	/**
	 * Passes a new intent to the SDK.
	 * @param intent the new intent
	 */
	void onNewIntent(Intent intent);

	/**
	 * Allows you to integrate with Unity Ads.
	 */
	void integrateWithUnityAds();

	/**
	 * Allows you to integrate with AdColony.
	 */
	void integrateWithAdColony();

	/**
	 * Allows you to integrate with Chartboost.
	 */
	void integrateWithChartboost();

	/**
	 * Registers the BelriZaSdk instance to set the user id in AppLovin.
	 * @param type the kind of id you want to set
	 * @param userIdSource determines the source of the user id
	 * @return A future indicating whether the operation was completed successfully.
	 */
	AsyncFuture<Void> integrateWithAppLovin(AppLovinIntegrationType type, UserIdSource userIdSource);

	/**
	 * Registers the BelriZaSdk instance to set the user id in AppLovin.
	 * @param type the kind of id you want to set
	 * @param userId determines the custom user id, that you want to set
	 */
	void integrateWithAppLovin(AppLovinIntegrationType type, String userId);

	/**
	 * Registers the BelriZaSdk instance to set the user id in IronSource.
	 * @param userIdSource determines the source of the user id
	 * @return A future indicating whether the operation was completed successfully.
	 */
	AsyncFuture<Void> integrateWithIronSource(UserIdSource userIdSource);

	/**
	 * Registers the BelriZaSdk instance to set the user id in IronSource.
	 * @param customUserId the custom user id to set
	 */
	void integrateWithIronSource(String customUserId);

	/**
	 * Allows you to integrate with Firebase.
	 * @return A future indicating whether the operation was completed successfully.
	 */
	AsyncFuture<Void> integrateWithFirebase();

	/**
	 * Sets the given Firebase app instance id for this BelriZa installation.
	 * @param instanceId the given Firebase instance id
	 * @return A future indicating whether the operation was completed successfully.
	 */
	AsyncFuture<Void> setFirebaseAppInstanceId(String instanceId);

	/**
	 * Publishes the given user event.
	 * @param event the event to publish
	 * @return the future indicating whether publishing the event was successful.
	 */
	AsyncFuture<Void> publishEvent(PublishableUserEvent event);

	/**
	 * Enables or disables automatic in app purchase tracking.
	 * For more details see {@link BelriZaSdkBuilder#setAutomaticInAppPurchaseTracking}.
	 * @param newEnabledState whether to enable or disable automatic tracking of in app purchases
	 */
	void setAutomaticInAppPurchaseTracking(boolean newEnabledState);

	/**
	 * Registers a listener that is called whenever a {@link AttributionResponse} is received.
	 * @param listener the listener to register
	 * @return the subscription of the listener
	 */
	Subscription registerAttributionListener(AttributionListener listener);

	/**
	 * Registers a listener that is called whenever a {@link RetargetingParameters} is received.
	 * @param listener the listener to register
	 * @return the subscription of the listener
	 */
	Subscription registerRetargetingParametersListener(RetargetingParametersListener listener);

	/**
	 * Registers a listener that is called whenever a {@link PreliminaryRetargetingParameters} is received.
	 * @param listener the listener to register
	 * @return the subscription of the listener
	 */
	Subscription registerPreliminaryRetargetingParametersListener(PreliminaryRetargetingParametersListener listener);

	/**
	 * Registers a listener for deep links.
	 * @param listener the listener to register
	 * @return the subscription of the listener
	 */
	Subscription registerDeepLinkListener(DeepLinkListener listener);

	/**
	 * Stops the sdk.
	 */
	void shutdown();

	/**
	 * Utility function for hooking a {@code Future} upon a {@code Promise}.
	 * @param future the {@code Future} to convert
	 * @param promise the {@code Promise} to hook the {@code Future} upon.
	 */
	@Deprecated
	<V> void toPromise(Future<V> future, Promise<V> promise);
}
