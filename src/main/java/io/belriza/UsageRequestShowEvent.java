/*
 * Builds a USAGE_REQUEST_SHOW user event through one UserEventBase that every method delegates to;
 * the setters chain by returning this, and validate() and build() work on the dimensions already
 * stored in that base.
 */
package io.belriza;

public class UsageRequestShowEvent implements HasCustomDimensions {
  private final UserEventBase eventBase = new UserEventBase(
    UserEvent.USAGE_REQUEST_SHOW, null, null, null, 0, null, null, null
  );

  @Override
  public UsageRequestShowEvent setDimension1(String dimension1) {
    eventBase.setDimension1(dimension1);
    return this;
  }

  @Override
  public UsageRequestShowEvent setDimension2(String dimension2) {
    eventBase.setDimension2(dimension2);
    return this;
  }

  @Override
  public UsageRequestShowEvent setDimension3(String dimension3) {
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
