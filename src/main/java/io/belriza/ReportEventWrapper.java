/*
 * Adapts a UserEventRecord to EventPayload: the record's name is the event name and its dimensions
 * are the payload.
 */
package io.belriza;

import org.json.JSONObject;

class ReportEventWrapper extends UserEventRecord implements EventPayload {
    ReportEventWrapper(UserEventRecord record) {
        super(record);
    }

    @Override
    public String getEventName() {
        return this.getName();
    }

    @Override
    public JSONObject toJson() {
        return super.getDimensions();
    }
}
