package io.belriza;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A deep link configuration as received; its JSON form is the object it was read from.
 */
class DeepLinkConfig {
    private final String name;
    /**
     * The object is kept by reference, not copied, so later changes to it show through toJson.
     */
    private final JSONObject json;

    /**
     * "name" is required; a missing key throws JSONException.
     */
    DeepLinkConfig(JSONObject json) throws JSONException {
        this.name = json.getString("name");
        this.json = json;
    }

    /**
     * The copy shares the JSON object with the source.
     */
    DeepLinkConfig(DeepLinkConfig config) {
        this.name = config.name;
        this.json = config.json;
    }

    String getName() {
        return this.name;
    }

    /**
     * Returns the stored object itself, so a caller's edits reach this config and every copy
     * sharing it.
     */
    JSONObject toJson() {
        return this.json;
    }
}
