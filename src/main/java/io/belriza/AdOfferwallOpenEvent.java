package io.belriza;

/**
 * User event that tracks ad offer wall open.
 */
public class AdOfferwallOpenEvent implements HasCustomDimensions {
  private final UserEventBase base;

  /** Creates offer wall open event.
   *
   * @param adSdkName name of the ad sdk e.g "com.google.android.gms.ads"
   * @param adNetwork name of the ad network e.g "AdMob"
   * @param adPlacement name of the ad placement e.g "video_ad_after_level_5"
   */
  public AdOfferwallOpenEvent(String adSdkName, String adNetwork, String adPlacement) {
    this.base = new UserEventBase(UserEvent.AD_OFFERWALL_OPEN);
    base.setParam(EventParam.AD_SDK_NAME, adSdkName);
    base.setParam(EventParam.AD_NETWORK, adNetwork);
    base.setParam(EventParam.AD_PLACEMENT, adPlacement);
  }

  @Override
  public AdOfferwallOpenEvent setDimension1(String dim1) {
    base.setDimension1(dim1);
    return this;
  }

  @Override
  public AdOfferwallOpenEvent setDimension2(String dim2) {
    base.setDimension2(dim2);
    return this;
  }

  @Override
  public AdOfferwallOpenEvent setDimension3(String dim3) {
    base.setDimension3(dim3);
    return this;
  }

  /** Creates offer wall open event.
   *
   * @param adSdkName name of the ad sdk e.g "com.google.android.gms.ads"
   * @param adNetwork name of the ad network e.g "AdMob"
   * @param adPlacement name of the ad placement e.g "video_ad_after_level_5"
   * @param value time
   * @param timeUnit time unit
   */
  public AdOfferwallOpenEvent(String adSdkName, String adNetwork, String adPlacement,
      double value, TimeUnitGroup timeUnit) {
    this.base = new UserEventBase(UserEvent.AD_OFFERWALL_OPEN, null, null, null, 0.0, null, null, null);
    base.setParam(EventParam.AD_SDK_NAME, adSdkName);
    base.setParam(EventParam.AD_NETWORK, adNetwork);
    base.setParam(EventParam.AD_PLACEMENT, adPlacement);
    base.setValue(value, timeUnit.toUnit());
  }

  @Override
  public PublishableUserEvent build() {
    return base.build();
  }

  public AdOfferwallOpenEvent setMilliseconds(double milliseconds) {
    base.setMilliseconds(milliseconds);
    return this;
  }

  public AdOfferwallOpenEvent setSeconds(double seconds) {
    base.setSeconds(seconds);
    return this;
  }

  @Override
  public void validate() {
    base.validate();
  }
}
