package io.belriza;

import io.belriza.prefs.DateFormatter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The log section of the SDK config: whether logs are sent.
 */
class LogConfig implements JsonConvertible {
    private final boolean enabled;

    /**
     * "enabled" is required; a missing key throws JSONException.
     */
    LogConfig(JSONObject json) throws JSONException {
        this.enabled = json.getBoolean("enabled");
    }

    @Override
    public JSONObject toJson(DateFormatter formatter) throws JSONException {
        // A new object on each call holding only "enabled"; other keys of the source JSON are not
        // carried over.
        JSONObject json = new JSONObject();
        json.put("enabled", this.enabled);
        return json;
    }
}
