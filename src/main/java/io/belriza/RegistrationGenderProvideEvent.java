/*
 * Wraps a REGISTRATION_GENDER_PROVIDE UserEventBase that the constructor fills with a gender
 * param. The dimension setters return this for chaining, and build and validate delegate to the
 * wrapped event.
 */
package io.belriza;

public class RegistrationGenderProvideEvent implements HasCustomDimensions {

  private final UserEventBase event;

  @Override
  public RegistrationGenderProvideEvent setDimension1(String value) {
    event.setDimension1(value);
    return this;
  }

  @Override
  public RegistrationGenderProvideEvent setDimension2(String value) {
    event.setDimension2(value);
    return this;
  }

  @Override
  public RegistrationGenderProvideEvent setDimension3(String value) {
    event.setDimension3(value);
    return this;
  }

  /**
   * The gender goes in as a string under EventParam.GENDER; nothing here checks or normalizes it.
   */
  public RegistrationGenderProvideEvent(String gender) {
    event = new UserEventBase(UserEvent.REGISTRATION_GENDER_PROVIDE, null, null, null, 0.0, null, null, null);
    event.setParam(EventParam.GENDER, gender);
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
