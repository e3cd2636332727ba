/*
 * Wraps a REGISTRATION_GENDER_REQUEST UserEventBase created when the field is initialized, with no
 * params. The dimension setters return this for chaining, and build and validate delegate to the
 * wrapped event.
 */
package io.belriza;

public class RegistrationGenderRequestEvent implements HasCustomDimensions {

  /**
   * One base per instance, built with the eight-argument constructor.
   */
  private final UserEventBase event = new UserEventBase(UserEvent.REGISTRATION_GENDER_REQUEST, null, null, null, 0.0, null, null, null);

  @Override
  public RegistrationGenderRequestEvent setDimension1(String value) {
    event.setDimension1(value);
    return this;
  }

  @Override
  public RegistrationGenderRequestEvent setDimension2(String value) {
    event.setDimension2(value);
    return this;
  }

  @Override
  public RegistrationGenderRequestEvent setDimension3(String value) {
    event.setDimension3(value);
    return this;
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
