package io.belriza;

/**
 * Carries the clicked card's name and id as event parameters. Dimensions can be added afterwards
 * through the chaining setters before build.
 */
public class UserCardClickEvent implements HasCustomDimensions {
  private final UserEventBase eventBase;

  @Override
  public UserCardClickEvent setDimension1(String dimension1) {
    eventBase.setDimension1(dimension1);
    return this;
  }

  @Override
  public UserCardClickEvent setDimension2(String dimension2) {
    eventBase.setDimension2(dimension2);
    return this;
  }

  @Override
  public UserCardClickEvent setDimension3(String dimension3) {
    eventBase.setDimension3(dimension3);
    return this;
  }

  /**
   * @param elementName Short name (a word or phrase) for the card (or similar) user clicked on.
   * @param elementId Id for the card or similar that user clicked on.
   */
  public UserCardClickEvent(String elementName, String elementId) {
    this.eventBase = new UserEventBase(
      UserEvent.USER_CARD_CLICK, null, null, null, 0.0, null, null, null
    );
    this.eventBase.setParam(EventParam.ELEMENT_NAME, elementName);
    this.eventBase.setParam(EventParam.ELEMENT_ID, elementId);
  }

  @Override
  public PublishableUserEvent build() {
    return eventBase.build();
  }

  @Override
  public void validate() {
    eventBase.validate();
  }
}
