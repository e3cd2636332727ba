/*
 * Builds a PURCHASE_OPTION_CONFIRM user event around a UserEventBase. The constructors record item
 * type, name and id as params, and the setters add dimensions or a count and return this for
 * chaining. build and validate pass through to the wrapped event.
 */
package io.belriza;

public class PurchaseOptionConfirmEvent implements HasCustomDimensions {

  /**
   * Every method delegates to this base; it is assigned once in a constructor and never replaced.
   */
  private final UserEventBase event;

  public PurchaseOptionConfirmEvent(String itemType, String itemName, String itemId) {
    event = new UserEventBase(UserEvent.PURCHASE_OPTION_CONFIRM);
    event.setParam(EventParam.ITEM_TYPE, itemType);
    event.setParam(EventParam.ITEM_NAME, itemName);
    event.setParam(EventParam.ITEM_ID, itemId);
  }

  /**
   * Takes the eight-argument base path, then stores count with Unit.COUNT; for example, count 2.0
   * becomes the value 2.0 in COUNT units.
   */
  public PurchaseOptionConfirmEvent(String itemType, String itemName, String itemId, double count) {
    event = new UserEventBase(UserEvent.PURCHASE_OPTION_CONFIRM, null, null, null, 0.0, null, null, null);
    event.setParam(EventParam.ITEM_TYPE, itemType);
    event.setParam(EventParam.ITEM_NAME, itemName);
    event.setParam(EventParam.ITEM_ID, itemId);
    event.setValue(count, Unit.COUNT);
  }

  @Override
  public PurchaseOptionConfirmEvent setDimension1(String value) {
    event.setDimension1(value);
    return this;
  }

  @Override
  public PurchaseOptionConfirmEvent setDimension2(String value) {
    event.setDimension2(value);
    return this;
  }

  @Override
  public PurchaseOptionConfirmEvent setDimension3(String value) {
    event.setDimension3(value);
    return this;
  }

  /**
   * Returns this, so a count can be set after construction and followed directly by build().
   */
  public PurchaseOptionConfirmEvent setCount(double count) {
    event.setCount(count);
    return this;
  }

  @Override
  public PublishableUserEvent build() {
    return event.build();
  }

  @Override
  public void validate() {
    event.validate();
  }
}
