/*
 * Builds a login provider-authorization-fail user event around a UserEventBase. The base holds the
 * provider name as the PROVIDER_NAME parameter and, optionally, a timed value. A caller constructs
 * it, chains dimension or time setters that each return this, then calls validate and build, which
 * both delegate to the base.
 */
package io.belriza;

public class LoginProviderauthorizationFailEvent implements HasCustomDimensions {
    private final UserEventBase base;

    public LoginProviderauthorizationFailEvent(String providerName) {
        this.base = new UserEventBase(UserEvent.LOGIN_PROVIDERAUTHORIZATION_FAIL);
        this.base.setParamIfAbsent(EventParam.PROVIDER_NAME, providerName);
    }
    /**
     * The value is stored in whatever unit timeUnitGroup gives through toUnit(). A null
     * timeUnitGroup makes this constructor throw NullPointerException.
     */
    public LoginProviderauthorizationFailEvent(String providerName, double value, TimeUnitGroup timeUnitGroup) {
        this.base = new UserEventBase(UserEvent.LOGIN_PROVIDERAUTHORIZATION_FAIL, null, null, null, 0.0, null, null, null);
        this.base.setParamIfAbsent(EventParam.PROVIDER_NAME, providerName);
        this.base.setValue(value, timeUnitGroup.toUnit());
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
    public LoginProviderauthorizationFailEvent setDimension1(String dimension1) {
        base.setDimension1(dimension1);
        return this;
    }

    @Override
    public LoginProviderauthorizationFailEvent setDimension2(String dimension2) {
        base.setDimension2(dimension2);
        return this;
    }

    @Override
    public LoginProviderauthorizationFailEvent setDimension3(String dimension3) {
        base.setDimension3(dimension3);
        return this;
    }

    /**
     * Hands the value to the base as milliseconds. setSeconds below does the same in seconds.
     */
    public LoginProviderauthorizationFailEvent setMilliseconds(double value) {
        this.base.setMilliseconds(value);
        return this;
    }

    public LoginProviderauthorizationFailEvent setSeconds(double value) {
        this.base.setSeconds(value);
        return this;
    }

}
