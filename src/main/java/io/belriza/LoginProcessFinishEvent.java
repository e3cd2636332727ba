/*
 * Builds a login-success user event that can carry a duration. All state lives in one
 * UserEventBase, created by either constructor and written by every setter. Setters return this so
 * calls chain, build hands back the base's PublishableUserEvent, and validate defers to the base.
 */
package io.belriza;

public class LoginProcessFinishEvent implements HasCustomDimensions {
    private final UserEventBase eventBase;

    @Override
    public LoginProcessFinishEvent setDimension1(String customDimension) {
        this.eventBase.setDimension1(customDimension);
        return this;
    }

    @Override
    public LoginProcessFinishEvent setDimension2(String customDimension) {
        this.eventBase.setDimension2(customDimension);
        return this;
    }

    @Override
    public LoginProcessFinishEvent setDimension3(String customDimension) {
        this.eventBase.setDimension3(customDimension);
        return this;
    }

    public LoginProcessFinishEvent() {
        // The one-argument base constructor leaves the event without a value until a setter adds
        // one.
        this.eventBase = new UserEventBase(UserEvent.LOGIN_PROCESS_FINISH);
    }

    public LoginProcessFinishEvent(double value, TimeUnitGroup timeUnit) {
        // The base is built with nulls and 0.0, and the value is then set in the unit from
        // timeUnit.toUnit(); a null timeUnit throws NullPointerException before setValue runs.
        this.eventBase = new UserEventBase(UserEvent.LOGIN_PROCESS_FINISH, null, null, null, 0.0D, null, null, null);
        this.eventBase.setValue(value, timeUnit.toUnit());
    }

    @Override
    public PublishableUserEvent build() {
        return this.eventBase.build();
    }

    /**
     * Like setSeconds below, this writes straight to the base and returns this, so it can follow
     * either constructor in a chain.
     */
    public LoginProcessFinishEvent setMilliseconds(double milliseconds) {
        this.eventBase.setMilliseconds(milliseconds);
        return this;
    }

    public LoginProcessFinishEvent setSeconds(double seconds) {
        this.eventBase.setSeconds(seconds);
        return this;
    }

    @Override
    public void validate() {
        this.eventBase.validate();
    }
}
