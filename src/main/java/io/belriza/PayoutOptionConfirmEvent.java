/*
 * Builds a payout-option-confirm user event whose wrapped UserEventBase stores the category name
 * and provider name as parameters, with an optional count. Construction fills the parameters,
 * chained setters return this for dimensions or a count, and validate and build forward to the
 * base.
 */
package io.belriza;

public class PayoutOptionConfirmEvent implements HasCustomDimensions {
    private final UserEventBase base;


    public PayoutOptionConfirmEvent(String categoryName, String providerName) {
        this.base = new UserEventBase(UserEvent.PAYOUT_OPTION_CONFIRM);
        this.base.setParamIfAbsent(EventParam.CATEGORY_NAME, categoryName);
        this.base.setParamIfAbsent(EventParam.PROVIDER_NAME, providerName);
    }
    /**
     * The extra value is stored with Unit.COUNT, so for example 2.0 becomes a count of 2.
     */
    public PayoutOptionConfirmEvent(String categoryName, String providerName, double value) {
        this.base = new UserEventBase(UserEvent.PAYOUT_OPTION_CONFIRM, null, null, null, 0.0, null, null, null);
        this.base.setParamIfAbsent(EventParam.CATEGORY_NAME, categoryName);
        this.base.setParamIfAbsent(EventParam.PROVIDER_NAME, providerName);
this.base.setValue(value, Unit.COUNT);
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
    public PayoutOptionConfirmEvent setDimension1(String dimension1) {
        base.setDimension1(dimension1);
        return this;
    }

    @Override
    public PayoutOptionConfirmEvent setDimension2(String dimension2) {
        base.setDimension2(dimension2);
        return this;
    }

    @Override
    public PayoutOptionConfirmEvent setDimension3(String dimension3) {
        base.setDimension3(dimension3);
        return this;
    }

    /**
     * Sets a count on the base after construction, in the same COUNT unit the three-argument
     * constructor applies.
     */
    public PayoutOptionConfirmEvent setCount(double value) {
        this.base.setCount(value);
        return this;
    }

}
