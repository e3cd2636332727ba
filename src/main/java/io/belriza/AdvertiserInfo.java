/*
 * Immutable holder for four string fields read from one JSON object and returned unchanged by
 * package-private getters.
 */
package io.belriza;

import org.json.JSONException;
import org.json.JSONObject;

class AdvertiserInfo {
    private final String advertiserId;
    private final String packageId;
    private final String platform;
    private final String userId;

    /**
     * Every key is required, and a missing one throws JSONException, so an instance is never built
     * from a partial object.
     */
    AdvertiserInfo(JSONObject json) throws JSONException {
        this.advertiserId = json.getString("advertiserId");
        this.userId = json.getString("userId");
        this.packageId = json.getString("packageId");
        this.platform = json.getString("platform");
    }

    String getAdvertiserId() {
        return this.advertiserId;
    }

    String getPackageId() {
        return this.packageId;
    }

    String getPlatform() {
        return this.platform;
    }

    String getUserId() {
        return this.userId;
    }
}
