/*
 * Wraps a REGISTRATION_PROCESS_FINISH UserEventBase. One constructor attaches no duration, and the
 * other attaches a value in the unit given by TimeUnitGroup.toUnit. setMilliseconds and setSeconds
 * can also set a duration later, and every setter returns this. build and validate delegate to the
 * wrapped event.
 */
package io.belriza;

public class RegistrationProcessFinishEvent implements HasCustomDimensions {

    private final UserEventBase event;

    /**
     * Uses the one-argument base constructor, so the event carries no value until a duration
     * setter is called.
     */
    public RegistrationProcessFinishEvent() {
        event = new UserEventBase(UserEvent.REGISTRATION_PROCESS_FINISH);
    }

    /**
     * timeUnitGroup must not be null, because toUnit is called on it; the value itself passes
     * through unchanged.
     */
    public RegistrationProcessFinishEvent(double value, TimeUnitGroup timeUnitGroup) {
        event = new UserEventBase(UserEvent.REGISTRATION_PROCESS_FINISH, null, null, null, 0.0, null, null, null);
        event.setValue(value, timeUnitGroup.toUnit());
    }

    @Override
    public RegistrationProcessFinishEvent setDimension1(String value) {
        event.setDimension1(value);
        return this;
    }

    @Override
    public RegistrationProcessFinishEvent setDimension2(String value) {
        event.setDimension2(value);
        return this;
    }

    @Override
    public RegistrationProcessFinishEvent setDimension3(String value) {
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
     * Forwards the duration to the base; the base decides how it interacts with a value set
     * earlier.
     */
    public RegistrationProcessFinishEvent setMilliseconds(double milliseconds) {
        event.setMilliseconds(milliseconds);
        return this;
    }

    public RegistrationProcessFinishEvent setSeconds(double seconds) {
        event.setSeconds(seconds);
        return this;
    }
}
