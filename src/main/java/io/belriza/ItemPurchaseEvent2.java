/*
 * Presets an item-purchase user event with an item id, a token and a money value, then forwards
 * build and validate to that base event.
 */
package io.belriza;

import java.util.Date;

class ItemPurchaseEvent2 implements PredefinedUserEvent {
    private final UserEventBase base;

    ItemPurchaseEvent2(String itemId, String token, Money value, Date date) {
        // Only the event kind and the date go through the constructor. The item id and token are
        // set afterwards as parameters.
        UserEventBase event = new UserEventBase(UserEvent.ITEM_PURCHASE, null, null, null, 0.0D, null, null, date);
        event.setParam(EventParam.ITEM_ID, itemId);
        event.setParam(EventParam.TOKEN, token);
        event.setValue(value);
        this.base = event;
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
