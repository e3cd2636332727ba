/*
 * Builds a PURCHASE_OPTION_CLICK user event by wrapping a UserEventBase. The constructors store
 * item type, name and id as params, and the chained setters add dimensions or a count. build and
 * validate hand off to the wrapped event.
 */
package io.belriza;

public class PurchaseOptionClickEvent implements HasCustomDimensions {

  /**
   * Every method delegates to this base; it is created once per instance and never replaced.
   */
  private final UserEventBase event;

  public PurchaseOptionClickEvent(String itemType, String itemName, String itemId) {
    event = new UserEventBase(UserEvent.PURCHASE_OPTION_CLICK);
    event.setParam(EventParam.ITEM_TYPE, itemType);
    event.setParam(EventParam.ITEM_NAME, itemName);
    event.setParam(EventParam.ITEM_ID, itemId);
  }

  /**
   * Uses the eight-argument base constructor, then records count with Unit.COUNT; for example,
   * count 3.0 is stored as the value 3.0 in COUNT units.
   */
  public PurchaseOptionClickEvent(String itemType, String itemName, String itemId, double count) {
    event = new UserEventBase(UserEvent.PURCHASE_OPTION_CLICK, null, null, null, 0.0, null, null, null);
    event.setParam(EventParam.ITEM_TYPE, itemType);
    event.setParam(EventParam.ITEM_NAME, itemName);
    event.setParam(EventParam.ITEM_ID, itemId);
    event.setValue(count, Unit.COUNT);
  }

  @Override
  public PurchaseOptionClickEvent setDimension1(String value) {
    event.setDimension1(value);
    return this;
  }

  @Override
  public PurchaseOptionClickEvent setDimension2(String value) {
    event.setDimension2(value);
    return this;
  }

  @Override
  public PurchaseOptionClickEvent setDimension3(String value) {
    event.setDimension3(value);
    return this;
  }

  /**
   * Returns this so calls can chain, as in new PurchaseOptionClickEvent(t, n,
   * id).setDimension1(d).setCount(2).build().
   */
  public PurchaseOptionClickEvent setCount(double count) {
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
