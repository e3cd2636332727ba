/*
 * Builds a login-method-select user event around a UserEventBase. The constructor fixes the event
 * type and the provider name, the three setDimension methods fill custom dimensions and return
 * this for chaining, and validate and build pass through to the base, whose PublishableUserEvent
 * can be handed to publishEvent.
 */
package io.belriza;

public class LoginLoginmethodSelectEvent implements HasCustomDimensions {
    private final UserEventBase eventBase;

    @Override
    public LoginLoginmethodSelectEvent setDimension1(String customDimension) {
        this.eventBase.setDimension1(customDimension);
        return this;
    }

    @Override
    public LoginLoginmethodSelectEvent setDimension2(String customDimension) {
        this.eventBase.setDimension2(customDimension);
        return this;
    }

    @Override
    public LoginLoginmethodSelectEvent setDimension3(String customDimension) {
        this.eventBase.setDimension3(customDimension);
        return this;
    }

    public LoginLoginmethodSelectEvent(String providerName) {
        // The other slots get nulls and 0.0, so the provider name is the only parameter set; a
        // null providerName is passed on unchanged.
        this.eventBase = new UserEventBase(UserEvent.LOGIN_LOGINMETHOD_SELECT, null, null, null, 0.0D, null, null, null);
        this.eventBase.setParam(EventParam.PROVIDER_NAME, providerName);
    }

    @Override
    public PublishableUserEvent build() {
        return this.eventBase.build();
    }

    @Override
    public void validate() {
        this.eventBase.validate();
    }
}
