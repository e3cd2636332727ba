/*
 * Immutable traffic source read from JSON, with an id, a name, a type string and an organic flag.
 * Every key is required; a missing one throws JSONException and no instance is built.
 */
package io.belriza;

import org.json.JSONException;
import org.json.JSONObject;

class TrafficSource {
    private final int id;
    private final String name;
    private final boolean organic;
    private final String type;

    TrafficSource(JSONObject json) throws JSONException {
        this.id = json.getInt("id");
        this.name = json.getString("name");
        this.type = json.getString("type");
        this.organic = json.getBoolean("organic");
    }

    int getId() {
        return this.id;
    }

    String getName() {
        return this.name;
    }

    String getType() {
        return this.type;
    }

    boolean isOrganic() {
        return this.organic;
    }
}
