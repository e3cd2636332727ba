/*
 * Wraps a REGISTRATION_GENDER_DECLINE UserEventBase created when the field is initialized, with no
 * params. The dimension setters return this for chaining, and build and validate delegate to the
 * wrapped event.
 */
package io.belriza;

public class RegistrationGenderDeclineEvent implements HasCustomDimensions {

  /**
   * One base per instance, built with the eight-argument constructor.
   */
  private final UserEventBase event = new UserEventBase(UserEvent.REGISTRATION_GENDER_DECLINE, null, null, null, 0.0, null, null, null);

  @Override
  public RegistrationGenderDeclineEvent setDimension1(String value) {
    event.setDimension1(value);
    return this;
  }

  @Override
  public RegistrationGenderDeclineEvent setDimension2(String value) {
    event.setDimension2(value);
    return this;
  }

  @Override
  public RegistrationGenderDeclineEvent setDimension3(String value) {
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
