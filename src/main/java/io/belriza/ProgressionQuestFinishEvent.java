/*
 * Builds a progression quest-finish user event with an element name and element id stored as
 * parameters in a wrapped UserEventBase. Dimension setters chain, and validate and build forward
 * to the base.
 */
package io.belriza;

public class ProgressionQuestFinishEvent implements HasCustomDimensions {
    private final UserEventBase base;

    @Override
    public ProgressionQuestFinishEvent setDimension1(String dimension1) {
        this.base.setDimension1(dimension1);
        return this;
    }

    @Override
    public ProgressionQuestFinishEvent setDimension2(String dimension2) {
        this.base.setDimension2(dimension2);
        return this;
    }

    @Override
    public ProgressionQuestFinishEvent setDimension3(String dimension3) {
        this.base.setDimension3(dimension3);
        return this;
    }

    /**
     * The base is created holding only the event type and a zero value, and then both identifiers
     * are added with setParamIfAbsent.
     */
    public ProgressionQuestFinishEvent(String elementName, String elementId) {
        this.base = new UserEventBase(UserEvent.PROGRESSION_QUEST_FINISH, null, null, null, 0.0, null, null, null);
        this.base.setParamIfAbsent(EventParam.ELEMENT_NAME, elementName);
        this.base.setParamIfAbsent(EventParam.ELEMENT_ID, elementId);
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
