/*
 * Wraps a UserEventBase of type ITEM_PURCHASE, filled with the item id, token and money value, and
 * forwards build and validate to it.
 */
package io.belriza;

import java.util.Date;

class ItemPurchaseEvent implements PredefinedUserEvent {

  private final UserEventBase event;

  ItemPurchaseEvent(String itemId, String tokenId, Money value, Date happenedAt) {
    this.event =
        new UserEventBase(UserEvent.ITEM_PURCHASE, null, null, null, 0.0, null, null, happenedAt);
    this.event.setParam(EventParam.ITEM_ID, itemId);
    this.event.setParam(EventParam.TOKEN, tokenId);
    this.event.setValue(value);
  }

  @Override
  public PublishableUserEvent build() {
    return this.event.build();
  }

  @Override
  public void validate() {
    this.event.validate();
  }
}
