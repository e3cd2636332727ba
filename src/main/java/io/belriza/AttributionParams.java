package io.belriza;

import io.belriza.prefs.DateFormatter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Attribution hints sent as JSON; any of the three may be null.
 */
class AttributionParams implements JsonConvertible {

  private final String appleSearchAdsToken;

  private final String gbraid;

  private final String installSource;

  AttributionParams(String appleSearchAdsToken, String installSource, String gbraid) {
    this.appleSearchAdsToken = appleSearchAdsToken;
    this.installSource = installSource;
    this.gbraid = gbraid;
  }

  @Override
  public JSONObject toJson(DateFormatter dateFormatter) throws JSONException {
    JSONObject json = new JSONObject();
    String token = this.appleSearchAdsToken;
    // Absent values are written as explicit JSON null, because put with a Java null would drop the
    // key instead.
    json.put("appleSearchAdsToken", token != null ? token : JSONObject.NULL);
    String source = this.installSource;
    json.put("installSource", source != null ? source : JSONObject.NULL);
    String braid = this.gbraid;
    json.put("gbraid", braid != null ? braid : JSONObject.NULL);
    return json;
  }
}
