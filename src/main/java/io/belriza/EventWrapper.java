/*
 * Adapts a CoreEvent to EventPayload: the event's name is the event name and its dimensions object
 * is the payload. An instance is built by copying an event or from a record, name, data and date.
 */
package io.belriza;

import java.util.Date;

import org.json.JSONObject;

class EventWrapper extends CoreEvent implements EventPayload {
    EventWrapper(CoreEvent event) {
        super(event);
    }

    EventWrapper(EventRecord record, String name, JSONObject data, Date date) {
        super(record, name, data, date);
    }

    @Override
    public String getEventName() {
        return this.getName();
    }

    @Override
    public JSONObject toJson() {
        return this.getDimensions();
    }
}
