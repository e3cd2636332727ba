/*
 * Parsed redirect target: a required URL plus a flat map of string attributes copied from the
 * required "attributes" object.
 */
package io.belriza;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class RedirectConfig {
    private final Map attributes;
    private final String url;

    RedirectConfig(JSONObject json) throws JSONException {
        this.url = json.getString("url");
        this.attributes = new HashMap();
        JSONObject attributesJson = json.getJSONObject("attributes");

        // Each attribute is read with getString. getAttributes returns this same map, so a change
        // made by one caller is seen by every holder.
        Iterator<String> keys = attributesJson.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            this.attributes.put(key, attributesJson.getString(key));
        }
    }

    Map getAttributes() {
        return this.attributes;
    }

    String getUrl() {
        return this.url;
    }
}
