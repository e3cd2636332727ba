/*
 * Builds a progression resource-sink user event. A wrapped UserEventBase holds the item type, item
 * name and item id as parameters and, optionally, a count value. The caller constructs it, chains
 * dimension or count setters that return this, and then calls validate and build, which both
 * delegate to the base.
 */
package io.belriza;

public class ProgressionResourceSinkEvent implements HasCustomDimensions {
    private final UserEventBase base;


    public ProgressionResourceSinkEvent(String itemType, String itemName, String itemId) {
        this.base = new UserEventBase(UserEvent.PROGRESSION_RESOURCE_SINK);
        this.base.setParamIfAbsent(EventParam.ITEM_TYPE, itemType);
        this.base.setParamIfAbsent(EventParam.ITEM_NAME, itemName);
        this.base.setParamIfAbsent(EventParam.ITEM_ID, itemId);
    }
    /**
     * The value is recorded with Unit.COUNT, so passing 5 stores a count of 5 alongside the three
     * item parameters.
     */
    public ProgressionResourceSinkEvent(String itemType, String itemName, String itemId, double value) {
        this.base = new UserEventBase(UserEvent.PROGRESSION_RESOURCE_SINK, null, null, null, 0.0, null, null, null);
        this.base.setParamIfAbsent(EventParam.ITEM_TYPE, itemType);
        this.base.setParamIfAbsent(EventParam.ITEM_NAME, itemName);
        this.base.setParamIfAbsent(EventParam.ITEM_ID, itemId);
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
    public ProgressionResourceSinkEvent setDimension1(String dimension1) {
        base.setDimension1(dimension1);
        return this;
    }

    @Override
    public ProgressionResourceSinkEvent setDimension2(String dimension2) {
        base.setDimension2(dimension2);
        return this;
    }

    @Override
    public ProgressionResourceSinkEvent setDimension3(String dimension3) {
        base.setDimension3(dimension3);
        return this;
    }

    /**
     * Records the value as a count on the base after construction, in the same unit the
     * four-argument constructor uses.
     */
    public ProgressionResourceSinkEvent setCount(double value) {
        this.base.setCount(value);
        return this;
    }

}
