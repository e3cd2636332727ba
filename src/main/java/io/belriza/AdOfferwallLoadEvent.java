package io.belriza;

/**
 * User event that tracks ad offer wall load.
 */
public class AdOfferwallLoadEvent implements HasCustomDimensions {
  private final UserEventBase base;

  /** Creates offer wall load event.
   *
   * @param adSdkName name of the ad sdk e.g "com.google.android.gms.ads"
   * @param adNetwork name of the ad network e.g "AdMob"
   * @param adPlacement name of the ad placement e.g "video_ad_after_level_5"
   */
  public AdOfferwallLoadEvent(String adSdkName, String adNetwork, String adPlacement) {
    this.base = new UserEventBase(UserEvent.AD_OFFERWALL_LOAD);
    base.setParam(EventParam.AD_SDK_NAME, adSdkName);
    base.setParam(EventParam.AD_NETWORK, adNetwork);
    base.setParam(EventParam.AD_PLACEMENT, adPlacement);
  }

  @Override
  public AdOfferwallLoadEvent setDimension1(String dim1) {
    base.setDimension1(dim1);
    return this;
  }

  @Override
  public AdOfferwallLoadEvent setDimension2(String dim2) {
    base.setDimension2(dim2);
    return this;
  }

  @Override
  public AdOfferwallLoadEvent setDimension3(String dim3) {
    base.setDimension3(dim3);
    return this;
  }

  /** Creates offer wall load event.
   *
   * @param adSdkName name of the ad sdk e.g "com.google.android.gms.ads"
   * @param adNetwork name of the ad network e.g "AdMob"
   * @param adPlacement name of the ad placement e.g "video_ad_after_level_5"
   * @param value time
   * @param timeUnit time unit
   */
  public AdOfferwallLoadEvent(String adSdkName, String adNetwork, String adPlacement,
      double value, TimeUnitGroup timeUnit) {
    this.base = new UserEventBase(UserEvent.AD_OFFERWALL_LOAD, null, null, null, 0.0, null, null, null);
    base.setParam(EventParam.AD_SDK_NAME, adSdkName);
    base.setParam(EventParam.AD_NETWORK, adNetwork);
    base.setParam(EventParam.AD_PLACEMENT, adPlacement);
    base.setValue(value, timeUnit.toUnit());
  }

  @Override
  public PublishableUserEvent build() {
    return base.build();
  }

  public AdOfferwallLoadEvent setMilliseconds(double milliseconds) {
    base.setMilliseconds(milliseconds);
    return this;
  }

  public AdOfferwallLoadEvent setSeconds(double seconds) {
    base.setSeconds(seconds);
    return this;
  }

  @Override
  public void validate() {
    base.validate();
  }
}
