package io.belriza;

/**
 * User event that tracks ad rewarded click.
 */
public class AdRewardedClickEvent implements HasCustomDimensions {
  private final UserEventBase base;

  /** Creates rewarded click event.
   *
   * @param adSdkName name of the ad sdk e.g "com.google.android.gms.ads"
   * @param adNetwork name of the ad network e.g "AdMob"
   * @param adPlacement name of the ad placement e.g "video_ad_after_level_5"
   */
  public AdRewardedClickEvent(String adSdkName, String adNetwork, String adPlacement) {
    this.base = new UserEventBase(UserEvent.AD_REWARDED_CLICK);
    base.setParam(EventParam.AD_SDK_NAME, adSdkName);
    base.setParam(EventParam.AD_NETWORK, adNetwork);
    base.setParam(EventParam.AD_PLACEMENT, adPlacement);
  }

  @Override
  public AdRewardedClickEvent setDimension1(String dim1) {
    base.setDimension1(dim1);
    return this;
  }

  @Override
  public AdRewardedClickEvent setDimension2(String dim2) {
    base.setDimension2(dim2);
    return this;
  }

  @Override
  public AdRewardedClickEvent setDimension3(String dim3) {
    base.setDimension3(dim3);
    return this;
  }

  /** Creates rewarded click event.
   *
   * @param adSdkName name of the ad sdk e.g "com.google.android.gms.ads"
   * @param adNetwork name of the ad network e.g "AdMob"
   * @param adPlacement name of the ad placement e.g "video_ad_after_level_5"
   * @param count count
   */
  public AdRewardedClickEvent(String adSdkName, String adNetwork, String adPlacement,
      double count) {
    this.base = new UserEventBase(UserEvent.AD_REWARDED_CLICK, null, null, null, 0.0, null, null, null);
    base.setParam(EventParam.AD_SDK_NAME, adSdkName);
    base.setParam(EventParam.AD_NETWORK, adNetwork);
    base.setParam(EventParam.AD_PLACEMENT, adPlacement);
    base.setValue(count, Unit.COUNT);
  }

  @Override
  public PublishableUserEvent build() {
    return base.build();
  }

  public AdRewardedClickEvent setCount(double count) {
    base.setCount(count);
    return this;
  }

  @Override
  public void validate() {
    base.validate();
  }
}
