/*
 * Produces a USAGE_REQUEST_ACCEPT user event by delegating every call to a single UserEventBase;
 * the dimension setters return this so calls can be chained, and validate() and build() act on
 * whatever values were set before them.
 */
package io.belriza;

public class UsageRequestAcceptEvent implements HasCustomDimensions {
  /**
   * The event type is fixed at construction, and only the three dimensions can be set through this
   * class.
   */
  private final UserEventBase eventBase = new UserEventBase(
    UserEvent.USAGE_REQUEST_ACCEPT, null, null, null, 0, null, null, null
  );

  @Override
  public UsageRequestAcceptEvent setDimension1(String dimension1) {
    eventBase.setDimension1(dimension1);
    return this;
  }

  @Override
  public UsageRequestAcceptEvent setDimension2(String dimension2) {
    eventBase.setDimension2(dimension2);
    return this;
  }

  @Override
  public UsageRequestAcceptEvent setDimension3(String dimension3) {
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
