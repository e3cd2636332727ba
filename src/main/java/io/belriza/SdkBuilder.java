package io.belriza;

/**
 * Fluent configuration for the SDK. Every setter returns the builder so calls can be chained, and
 * build() produces the BelriZaSdk.
 */
public interface SdkBuilder {
  SdkBuilder setTrackingId(String trackingId, String trackingKey);

  /**
   * Sets the Firebase App Instance ID directly.
   *
   * @param firebaseAppInstanceId Firebase App Instance ID
   * @return Current SdkBuilder
   */
  SdkBuilder setFirebaseAppInstanceId(String firebaseAppInstanceId);

  SdkBuilder setAutomaticInAppPurchaseTracking(boolean enableAutomaticInAppPurchaseTracking);

  SdkBuilder setEnableFirebaseIntegration(boolean enableFirebaseIntegration);

  /**
   * There are two overloads: this one takes a UserIdSource, and the next takes an explicit user id
   * string.
   */
  SdkBuilder setEnableIronSourceIntegration(boolean enableIronSourceIntegration, UserIdSource userIdSource);

  SdkBuilder setEnableIronSourceIntegration(
    boolean enableIronSourceIntegration,
    String userIdForIronSource
  );

  SdkBuilder setCustomUserId(String customUserId);

  SdkBuilder setLogger(Logger logger);

  SdkBuilder setUrlShortener(UrlShortener urlShortener);

  SdkBuilder setInstallUncaughtExceptionHandler(
    boolean installUncaughtExceptionHandler
  );

  SdkBuilder setEnableBroadcastReceiver(boolean enableBroadcastReceiver);

  SdkBuilder setAttributionRetryDelaySeconds(long seconds);

  SdkBuilder setInactivityTimeFrame(long frame);

  SdkBuilder setReFetchReAttributionDelaySeconds(long seconds);

  SdkBuilder setReAttributionTimeFrame(long frame);

  BelriZaSdk build();
}
