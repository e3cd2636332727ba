package io.belriza;

/**
 * User event that tracks ad offer wall show.
 */
public class AdOfferwallShowEvent implements HasCustomDimensions {
  private final UserEventBase base;

  /** Creates offer wall show event.
   *
   * @param adSdkName name of the ad sdk e.g "com.google.android.gms.ads"
   * @param adNetwork name of the ad network e.g "AdMob"
   * @param adPlacement name of the ad placement e.g "video_ad_after_level_5"
   */
  public AdOfferwallShowEvent(String adSdkName, String adNetwork, String adPlacement) {
    this.base = new UserEventBase(UserEvent.AD_OFFERWALL_SHOW);
    base.setParam(EventParam.AD_SDK_NAME, adSdkName);
    base.setParam(EventParam.AD_NETWORK, adNetwork);
    base.setParam(EventParam.AD_PLACEMENT, adPlacement);
  }

  @Override
  public AdOfferwallShowEvent setDimension1(String dim1) {
    base.setDimension1(dim1);
    return this;
  }

  @Override
  public AdOfferwallShowEvent setDimension2(String dim2) {
    base.setDimension2(dim2);
    return this;
  }

  @Override
  public AdOfferwallShowEvent setDimension3(String dim3) {
    base.setDimension3(dim3);
    return this;
  }

  /** Creates offer wall show event.
   *
   * @param adSdkName name of the ad sdk e.g "com.google.android.gms.ads"
   * @param adNetwork name of the ad network e.g "AdMob"
   * @param adPlacement name of the ad placement e.g "video_ad_after_level_5"
   * @param count count
   */
  public AdOfferwallShowEvent(String adSdkName, String adNetwork, String adPlacement,
      double count) {
    this.base = new UserEventBase(UserEvent.AD_OFFERWALL_SHOW, null, null, null, 0.0, null, null, null);
    base.setParam(EventParam.AD_SDK_NAME, adSdkName);
    base.setParam(EventParam.AD_NETWORK, adNetwork);
    base.setParam(EventParam.AD_PLACEMENT, adPlacement);
    base.setValue(count, Unit.COUNT);
  }

  @Override
  public PublishableUserEvent build() {
    return base.build();
  }

  public AdOfferwallShowEvent setCount(double count) {
    base.setCount(count);
    return this;
  }

  @Override
  public void validate() {
    base.validate();
  }
}
