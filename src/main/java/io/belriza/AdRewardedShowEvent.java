package io.belriza;

/**
 * User event that tracks ad rewarded show.
 */
public class AdRewardedShowEvent implements HasCustomDimensions {
  private final UserEventBase base;

  /** Creates rewarded show event.
   *
   * @param adSdkName name of the ad sdk e.g "com.google.android.gms.ads"
   * @param adNetwork name of the ad network e.g "AdMob"
   * @param adPlacement name of the ad placement e.g "video_ad_after_level_5"
   */
  public AdRewardedShowEvent(String adSdkName, String adNetwork, String adPlacement) {
    this.base = new UserEventBase(UserEvent.AD_REWARDED_SHOW);
    base.setParam(EventParam.AD_SDK_NAME, adSdkName);
    base.setParam(EventParam.AD_NETWORK, adNetwork);
    base.setParam(EventParam.AD_PLACEMENT, adPlacement);
  }

  @Override
  public AdRewardedShowEvent setDimension1(String dim1) {
    base.setDimension1(dim1);
    return this;
  }

  @Override
  public AdRewardedShowEvent setDimension2(String dim2) {
    base.setDimension2(dim2);
    return this;
  }

  @Override
  public AdRewardedShowEvent setDimension3(String dim3) {
    base.setDimension3(dim3);
    return this;
  }

  /** Creates rewarded show event.
   *
   * @param adSdkName name of the ad sdk e.g "com.google.android.gms.ads"
   * @param adNetwork name of the ad network e.g "AdMob"
   * @param adPlacement name of the ad placement e.g "video_ad_after_level_5"
   * @param count count
   */
  public AdRewardedShowEvent(String adSdkName, String adNetwork, String adPlacement,
      double count) {
    this.base = new UserEventBase(UserEvent.AD_REWARDED_SHOW, null, null, null, 0.0, null, null, null);
    base.setParam(EventParam.AD_SDK_NAME, adSdkName);
    base.setParam(EventParam.AD_NETWORK, adNetwork);
    base.setParam(EventParam.AD_PLACEMENT, adPlacement);
    base.setValue(count, Unit.COUNT);
  }

  @Override
  public PublishableUserEvent build() {
    return base.build();
  }

  public AdRewardedShowEvent setCount(double count) {
    base.setCount(count);
    return this;
  }

  @Override
  public void validate() {
    base.validate();
  }
}
