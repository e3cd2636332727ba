/*
 * Immutable offer read from JSON: an id, a name and an incentive flag taken from the "incent" key.
 * All three keys are required, and a missing one throws JSONException.
 */
package io.belriza;

import org.json.JSONException;
import org.json.JSONObject;

class Offer {
    private final int id;
    private final boolean incentivized;
    private final String name;

    Offer(JSONObject json) throws JSONException {
        this.id = json.getInt("id");
        this.name = json.getString("name");
        this.incentivized = json.getBoolean("incent");
    }

    int getId() {
        return this.id;
    }

    String getName() {
        return this.name;
    }

    boolean isIncentivized() {
        return this.incentivized;
    }
}
