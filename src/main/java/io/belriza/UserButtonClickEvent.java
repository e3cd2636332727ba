package io.belriza;

/**
 * Carries the clicked button's name and id as event parameters. Dimensions can be added afterwards
 * through the chaining setters before build.
 */
public class UserButtonClickEvent implements HasCustomDimensions {
  private final UserEventBase eventBase;

  @Override
  public UserButtonClickEvent setDimension1(String dimension1) {
    eventBase.setDimension1(dimension1);
    return this;
  }

  @Override
  public UserButtonClickEvent setDimension2(String dimension2) {
    eventBase.setDimension2(dimension2);
    return this;
  }

  @Override
  public UserButtonClickEvent setDimension3(String dimension3) {
    eventBase.setDimension3(dimension3);
    return this;
  }

  /**
   * @param elementName Short name (a word or phrase) for the button that user clicked on.
   * @param elementId Id for the button that user clicked on.
   */
  public UserButtonClickEvent(String elementName, String elementId) {
    this.eventBase = new UserEventBase(
      UserEvent.USER_BUTTON_CLICK, null, null, null, 0.0, null, null, null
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
