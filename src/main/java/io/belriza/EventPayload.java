package io.belriza;

import org.json.JSONObject;

/**
 * An event as queued for sending: its name and its JSON form.
 */
public interface EventPayload {
    String getEventName();

    /**
     * The event's full JSON form; getEventName gives the name without parsing it.
     */
    JSONObject toJson();
}
