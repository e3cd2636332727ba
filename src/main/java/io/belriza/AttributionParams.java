/*
 * Holds three optional attribution values and serializes them into a JSON object through the
 * JsonConvertible contract.
 */
package io.belriza;

import io.belriza.prefs.DateFormatter;

import org.json.JSONException;
import org.json.JSONObject;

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
    // Each null field is written as JSONObject.NULL, because org.json's put drops a key whose
    // value is plain null; a null gbraid therefore still appears as "gbraid": null.
    json.put("appleSearchAdsToken", this.appleSearchAdsToken != null ? this.appleSearchAdsToken : JSONObject.NULL);
    json.put("installSource", this.installSource != null ? this.installSource : JSONObject.NULL);
    json.put("gbraid", this.gbraid != null ? this.gbraid : JSONObject.NULL);
    return json;
  }
}
