/*
 * Describes a USAGE_REQUEST_DECLINE user event: the three dimension setters store values in one
 * private UserEventBase and return this for chaining, and build() and validate() delegate to that
 * base, so they see every dimension set earlier.
 */
package io.belriza;

public class UsageRequestDeclineEvent implements HasCustomDimensions {
  /**
   * The event type is set once here, and no method of this class can change it.
   */
  private final UserEventBase eventBase = new UserEventBase(
    UserEvent.USAGE_REQUEST_DECLINE, null, null, null, 0, null, null, null
  );

  @Override
  public UsageRequestDeclineEvent setDimension1(String dimension1) {
    eventBase.setDimension1(dimension1);
    return this;
  }

  @Override
  public UsageRequestDeclineEvent setDimension2(String dimension2) {
    eventBase.setDimension2(dimension2);
    return this;
  }

  @Override
  public UsageRequestDeclineEvent setDimension3(String dimension3) {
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
