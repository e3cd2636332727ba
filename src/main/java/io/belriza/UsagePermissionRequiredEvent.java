/*
 * Wraps one UserEventBase bound to USAGE_PERMISSION_REQUIRED; the dimension setters write into
 * that base and return this for chaining, while validate() and build() defer to it, so whatever
 * was set beforehand shapes the built event.
 */
package io.belriza;

public class UsagePermissionRequiredEvent implements HasCustomDimensions {
  /**
   * Each instance owns its own base, so separate event objects never share dimension values.
   */
  private final UserEventBase eventBase = new UserEventBase(
      UserEvent.USAGE_PERMISSION_REQUIRED, null, null, null, 0, null, null, null
    );

  @Override
  public UsagePermissionRequiredEvent setDimension1(String dimension1) {
    eventBase.setDimension1(dimension1);
    return this;
  }

  @Override
  public UsagePermissionRequiredEvent setDimension2(String dimension2) {
    eventBase.setDimension2(dimension2);
    return this;
  }

  @Override
  public UsagePermissionRequiredEvent setDimension3(String dimension3) {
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
