/*
 * Builds a login-failure user event that can carry a duration. It wraps a UserEventBase that holds
 * all the data, and each method writes through to it. The setters return this, so calls chain and
 * end in build, which yields the PublishableUserEvent for publishEvent. validate also defers to
 * the base.
 */
package io.belriza;

public class LoginProcessFailEvent implements HasCustomDimensions {
    private final UserEventBase eventBase;

    @Override
    public LoginProcessFailEvent setDimension1(String customDimension) {
        this.eventBase.setDimension1(customDimension);
        return this;
    }

    @Override
    public LoginProcessFailEvent setDimension2(String customDimension) {
        this.eventBase.setDimension2(customDimension);
        return this;
    }

    @Override
    public LoginProcessFailEvent setDimension3(String customDimension) {
        this.eventBase.setDimension3(customDimension);
        return this;
    }

    public LoginProcessFailEvent() {
        // The no-argument form uses the one-argument base constructor and sets no value.
        this.eventBase = new UserEventBase(UserEvent.LOGIN_PROCESS_FAIL);
    }

    public LoginProcessFailEvent(double value, TimeUnitGroup timeUnit) {
        // Passes nulls and 0.0 to the base, then sets the value in the unit from
        // timeUnit.toUnit(); a null timeUnit throws NullPointerException before any value is
        // stored.
        this.eventBase = new UserEventBase(UserEvent.LOGIN_PROCESS_FAIL, null, null, null, 0.0D, null, null, null);
        this.eventBase.setValue(value, timeUnit.toUnit());
    }

    @Override
    public PublishableUserEvent build() {
        return this.eventBase.build();
    }

    /**
     * setMilliseconds and setSeconds offer chainable ways to set the duration after construction
     * instead of the timed constructor.
     */
    public LoginProcessFailEvent setMilliseconds(double milliseconds) {
        this.eventBase.setMilliseconds(milliseconds);
        return this;
    }

    public LoginProcessFailEvent setSeconds(double seconds) {
        this.eventBase.setSeconds(seconds);
        return this;
    }

    @Override
    public void validate() {
        this.eventBase.validate();
    }
}
