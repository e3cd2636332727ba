/*
 * Builds a login-process-start user event by wrapping a UserEventBase that carries only the event
 * type and no parameters. Dimension setters return this so calls can be chained, and validate and
 * build pass straight through to the wrapped base.
 */
package io.belriza;

public class LoginProcessStartEvent implements HasCustomDimensions {
    private final UserEventBase base;

    public LoginProcessStartEvent() {
        // Only the event type is filled in. Every other argument is null, apart from the zero
        // value.
        base = new UserEventBase(UserEvent.LOGIN_PROCESS_START, null, null, null, 0.0, null, null, null);
    }

    @Override
    public void validate() {
        base.validate();
    }

    @Override
    public PublishableUserEvent build() {
        return base.build();
    }

    @Override
    public LoginProcessStartEvent setDimension1(String dimension1) {
        base.setDimension1(dimension1);
        return this;
    }

    @Override
    public LoginProcessStartEvent setDimension2(String dimension2) {
        base.setDimension2(dimension2);
        return this;
    }

    @Override
    public LoginProcessStartEvent setDimension3(String dimension3) {
        base.setDimension3(dimension3);
        return this;
    }
}
