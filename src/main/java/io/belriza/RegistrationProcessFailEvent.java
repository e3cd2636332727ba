/*
 * Wraps a REGISTRATION_PROCESS_FAIL UserEventBase. One constructor takes no duration, and the
 * other attaches a value in the unit given by TimeUnitGroup.toUnit. setMilliseconds and setSeconds
 * can also set a duration later, and every setter returns this. build and validate pass through to
 * the wrapped event.
 */
package io.belriza;

public class RegistrationProcessFailEvent implements HasCustomDimensions {

    private final UserEventBase event;

    /**
     * Uses the one-argument base constructor, so no value is attached unless a duration setter is
     * called later.
     */
    public RegistrationProcessFailEvent() {
        event = new UserEventBase(UserEvent.REGISTRATION_PROCESS_FAIL);
    }

    /**
     * timeUnitGroup must not be null, since toUnit is called on it; the value is passed on
     * unchanged along with the converted unit.
     */
    public RegistrationProcessFailEvent(double value, TimeUnitGroup timeUnitGroup) {
        event = new UserEventBase(UserEvent.REGISTRATION_PROCESS_FAIL, null, null, null, 0.0, null, null, null);
        event.setValue(value, timeUnitGroup.toUnit());
    }

    @Override
    public RegistrationProcessFailEvent setDimension1(String value) {
        event.setDimension1(value);
        return this;
    }

    @Override
    public RegistrationProcessFailEvent setDimension2(String value) {
        event.setDimension2(value);
        return this;
    }

    @Override
    public RegistrationProcessFailEvent setDimension3(String value) {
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

    /**
     * Hands the duration to the base, so a later setSeconds call overrides or combines with it
     * according to the base's rules.
     */
    public RegistrationProcessFailEvent setMilliseconds(double milliseconds) {
        event.setMilliseconds(milliseconds);
        return this;
    }

    public RegistrationProcessFailEvent setSeconds(double seconds) {
        event.setSeconds(seconds);
        return this;
    }
}
