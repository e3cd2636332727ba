/*
 * Immutable id and name pair read from JSON; both keys are required, and a missing one throws
 * JSONException.
 */
package io.belriza;

import org.json.JSONException;
import org.json.JSONObject;

class IdName {
    private final int id;
    private final String name;

    IdName(JSONObject json) throws JSONException {
        this.id = json.getInt("id");
        this.name = json.getString("name");
    }

    int getId() {
        return this.id;
    }

    String getName() {
        return this.name;
    }
}
