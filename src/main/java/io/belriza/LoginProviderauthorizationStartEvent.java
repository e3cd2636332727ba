/*
 * Builds a login provider-authorization-start user event whose only parameter is the provider
 * name, held in a wrapped UserEventBase. Unlike the fail and finish events in this package, it
 * takes no value and has no time setters. Dimension setters chain, and validate and build delegate
 * to the base.
 */
package io.belriza;

public class LoginProviderauthorizationStartEvent implements HasCustomDimensions {
    private final UserEventBase base;

    /**
     * These setters appear before the constructor, but base is final and assigned there, so it is
     * set before any of them can run.
     */
    @Override
    public LoginProviderauthorizationStartEvent setDimension1(String dimension1) {
        this.base.setDimension1(dimension1);
        return this;
    }

    @Override
    public LoginProviderauthorizationStartEvent setDimension2(String dimension2) {
        this.base.setDimension2(dimension2);
        return this;
    }

    @Override
    public LoginProviderauthorizationStartEvent setDimension3(String dimension3) {
        this.base.setDimension3(dimension3);
        return this;
    }

    public LoginProviderauthorizationStartEvent(String providerName) {
        this.base = new UserEventBase(UserEvent.LOGIN_PROVIDERAUTHORIZATION_START, null, null, null, 0.0, null, null, null);
        this.base.setParamIfAbsent(EventParam.PROVIDER_NAME, providerName);
    }

    @Override
    public PublishableUserEvent build() {
        return this.base.build();
    }

    @Override
    public void validate() {
        this.base.validate();
    }

}
