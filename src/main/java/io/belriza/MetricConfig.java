package io.belriza;

import io.belriza.prefs.DateFormatter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The metric section of the SDK config: whether metrics are sent.
 */
class MetricConfig implements JsonConvertible {
    private final boolean enabled;

    /**
     * "enabled" is required; a missing key throws JSONException.
     */
    MetricConfig(JSONObject json) throws JSONException {
        // A JSON null or a number here throws JSONException; only booleans and the strings "true"
        // and "false" are read.
        this.enabled = json.getBoolean("enabled");
    }

    @Override
    public JSONObject toJson(DateFormatter formatter) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("enabled", this.enabled);
        return json;
    }
}
