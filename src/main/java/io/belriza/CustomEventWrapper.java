/*
 * Adapts a DeepLinkConfig to EventPayload: its name becomes the event name and its own JSON
 * becomes the payload.
 */
package io.belriza;

import org.json.JSONObject;

class CustomEventWrapper extends DeepLinkConfig implements EventPayload {
    CustomEventWrapper(DeepLinkConfig config) {
        super(config);
    }

    @Override
    public String getEventName() {
        return this.getName();
    }

    @Override
    public JSONObject toJson() {
        return super.toJson();
    }
}
