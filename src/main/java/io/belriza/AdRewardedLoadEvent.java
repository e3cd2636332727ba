package io.belriza;

/**
 * User event that tracks ad rewarded load.
 */
public class AdRewardedLoadEvent implements HasCustomDimensions {
  private final UserEventBase base;

  /** Creates rewarded load event.
   *
   * @param adSdkName name of the ad sdk e.g "com.google.android.gms.ads"
   * @param adNetwork name of the ad network e.g "AdMob"
   * @param adPlacement name of the ad placement e.g "video_ad_after_level_5"
   */
  public AdRewardedLoadEvent(String adSdkName, String adNetwork, String adPlacement) {
    this.base = new UserEventBase(UserEvent.AD_REWARDED_LOAD);
    base.setParam(EventParam.AD_SDK_NAME, adSdkName);
    base.setParam(EventParam.AD_NETWORK, adNetwork);
    base.setParam(EventParam.AD_PLACEMENT, adPlacement);
  }

  @Override
  public AdRewardedLoadEvent setDimension1(String dim1) {
    base.setDimension1(dim1);
    return this;
  }

  @Override
  public AdRewardedLoadEvent setDimension2(String dim2) {
    base.setDimension2(dim2);
    return this;
  }

  @Override
  public AdRewardedLoadEvent setDimension3(String dim3) {
    base.setDimension3(dim3);
    return this;
  }

  /** Creates rewarded load event.
   *
   * @param adSdkName name of the ad sdk e.g "com.google.android.gms.ads"
   * @param adNetwork name of the ad network e.g "AdMob"
   * @param adPlacement name of the ad placement e.g "video_ad_after_level_5"
   * @param value time
   * @param timeUnit time unit
   */
  public AdRewardedLoadEvent(String adSdkName, String adNetwork, String adPlacement,
      double value, TimeUnitGroup timeUnit) {
    this.base = new UserEventBase(UserEvent.AD_REWARDED_LOAD, null, null, null, 0.0, null, null, null);
    base.setParam(EventParam.AD_SDK_NAME, adSdkName);
    base.setParam(EventParam.AD_NETWORK, adNetwork);
    base.setParam(EventParam.AD_PLACEMENT, adPlacement);
    base.setValue(value, timeUnit.toUnit());
  }

  @Override
  public PublishableUserEvent build() {
    return base.build();
  }

  public AdRewardedLoadEvent setMilliseconds(double milliseconds) {
    base.setMilliseconds(milliseconds);
    return this;
  }

  public AdRewardedLoadEvent setSeconds(double seconds) {
    base.setSeconds(seconds);
    return this;
  }

  @Override
  public void validate() {
    base.validate();
  }
}
