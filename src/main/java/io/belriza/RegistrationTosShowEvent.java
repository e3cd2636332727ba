/*
 * Records the REGISTRATION_TOS_SHOW user event by forwarding every call to one UserEventBase fixed
 * to that event type; each of the three dimension setters returns this, so they can be chained
 * before build() or validate().
 */
package io.belriza;

public class RegistrationTosShowEvent implements HasCustomDimensions {
  private final UserEventBase eventBase = new UserEventBase(
      UserEvent.REGISTRATION_TOS_SHOW, null, null, null, 0, null, null, null
    );

  @Override
  public RegistrationTosShowEvent setDimension1(String dimension1) {
    eventBase.setDimension1(dimension1);
    return this;
  }

  @Override
  public RegistrationTosShowEvent setDimension2(String dimension2) {
    eventBase.setDimension2(dimension2);
    return this;
  }

  @Override
  public RegistrationTosShowEvent setDimension3(String dimension3) {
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
