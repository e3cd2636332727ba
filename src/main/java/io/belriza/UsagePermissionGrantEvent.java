/*
 * Builds a USAGE_PERMISSION_GRANT user event as a thin wrapper over a single UserEventBase; each
 * dimension setter forwards its value and returns this for chaining, and build() and validate()
 * hand off to that same base.
 */
package io.belriza;

public class UsagePermissionGrantEvent implements HasCustomDimensions {
  /**
   * The event type is fixed here, and this class exposes no way to change it.
   */
  private final UserEventBase eventBase = new UserEventBase(
      UserEvent.USAGE_PERMISSION_GRANT, null, null, null, 0, null, null, null
    );

  @Override
  public UsagePermissionGrantEvent setDimension1(String dimension1) {
    eventBase.setDimension1(dimension1);
    return this;
  }

  @Override
  public UsagePermissionGrantEvent setDimension2(String dimension2) {
    eventBase.setDimension2(dimension2);
    return this;
  }

  @Override
  public UsagePermissionGrantEvent setDimension3(String dimension3) {
    eventBase.setDimension3(dimension3);
    return this;
  }

  @Override
  public PublishableUserEvent build() {
    return eventBase.build();
  }

  @Override
  public void validate() {
    eventBase.validate();
  }
}
