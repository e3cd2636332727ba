package io.belriza;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfo {
    private final UUID id;

    /**
     * The "id" key is required; a missing one throws JSONException, a value that is not a UUID
     * IllegalArgumentException.
     */
    UserInfo(JSONObject json) throws JSONException {
        // Example: "123e4567-e89b-12d3-a456-426614174000" parses; "abc" throws
        // IllegalArgumentException.
        this.id = UUID.fromString(json.getString("id"));
    }
}
