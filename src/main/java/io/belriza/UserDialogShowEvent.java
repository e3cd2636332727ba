package io.belriza;

/**
 * Carries the shown dialog's name and id as event parameters. Dimensions can be added afterwards
 * through the chaining setters before build.
 */
public class UserDialogShowEvent implements HasCustomDimensions {
  private final UserEventBase eventBase;

  @Override
  public UserDialogShowEvent setDimension1(String dimension1) {
    eventBase.setDimension1(dimension1);
    return this;
  }

  @Override
  public UserDialogShowEvent setDimension2(String dimension2) {
    eventBase.setDimension2(dimension2);
    return this;
  }

  @Override
  public UserDialogShowEvent setDimension3(String dimension3) {
    eventBase.setDimension3(dimension3);
    return this;
  }

  /**
   * @param elementName Short name (a word or phrase) for the dialog that user sees.
   * @param elementId Id for the dialog that user sees.
   */
  public UserDialogShowEvent(String elementName, String elementId) {
    this.eventBase = new UserEventBase(
      UserEvent.USER_DIALOG_SHOW, null, null, null, 0.0, null, null, null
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
