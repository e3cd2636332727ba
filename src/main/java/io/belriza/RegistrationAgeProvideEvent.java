/*
 * Wraps a REGISTRATION_AGE_PROVIDE UserEventBase that the constructor fills with an age param. The
 * dimension setters return this for chaining, and build and validate delegate to the wrapped
 * event.
 */
package io.belriza;

public class RegistrationAgeProvideEvent implements HasCustomDimensions {

  private final UserEventBase event;

  @Override
  public RegistrationAgeProvideEvent setDimension1(String value) {
    event.setDimension1(value);
    return this;
  }

  @Override
  public RegistrationAgeProvideEvent setDimension2(String value) {
    event.setDimension2(value);
    return this;
  }

  @Override
  public RegistrationAgeProvideEvent setDimension3(String value) {
    event.setDimension3(value);
    return this;
  }

  /**
   * The age goes in as a string under EventParam.AGE; nothing here parses it or checks its range.
   */
  public RegistrationAgeProvideEvent(String age) {
    event = new UserEventBase(UserEvent.REGISTRATION_AGE_PROVIDE, null, null, null, 0.0, null, null, null);
    event.setParam(EventParam.AGE, age);
  }

  @Override
  public PublishableUserEvent build() {
    return event.build();
  }

  @Override
  public void validate() {
    event.validate();
  }
}
