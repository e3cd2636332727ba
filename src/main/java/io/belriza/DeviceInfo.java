/*
 * Immutable snapshot of device and install identity, turned into a flat JSON object. Nullable
 * strings become JSON null, while deviceId, trackingProvider, userId and installId are written
 * directly.
 */
package io.belriza;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import io.belriza.prefs.DateFormatter;

class DeviceInfo implements JsonConvertible {

  private final String advertiserId;

  private final String deviceId;

  private final UUID installId;

  private final String trackingProvider;

  private final String trackingId;

  private final String countryIso;

  private final String localeCode;

  private final UUID userId;

  /**
   * Parameter order differs from field order: trackingId comes before trackingProvider, and userId
   * before installId.
   */
  DeviceInfo(String deviceId, String advertiserId, String trackingId, String trackingProvider, String countryIso, String localeCode, UUID userId, UUID installId) {
    this.deviceId = deviceId;
    this.advertiserId = advertiserId;
    this.trackingId = trackingId;
    this.trackingProvider = trackingProvider;
    this.countryIso = countryIso;
    this.localeCode = localeCode;
    this.userId = userId;
    this.installId = installId;
  }

  @Override
  public JSONObject toJson(DateFormatter dateFormatter) throws JSONException {
    JSONObject json = new JSONObject();
    // deviceId and trackingProvider are put as they are, so with org.json a null value removes the
    // key instead of writing null.
    json.put("deviceId", this.deviceId);
    json.put("advertiserId", this.advertiserId != null ? this.advertiserId : JSONObject.NULL);
    json.put("trackingId", this.trackingId != null ? this.trackingId : JSONObject.NULL);
    json.put("trackingProvider", this.trackingProvider);
    json.put("countryIso", this.countryIso != null ? this.countryIso : JSONObject.NULL);
    json.put("localeCode", this.localeCode != null ? this.localeCode : JSONObject.NULL);
    // userId and installId must be non-null, or toString throws NullPointerException; UUIDs are
    // sent in their 36-character string form.
    json.put("userId", this.userId.toString());
    json.put("installId", this.installId.toString());
    return json;
  }
}
