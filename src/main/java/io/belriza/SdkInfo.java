/*
 * Carries an SDK version string and an integer level, and serializes both under the "version" and
 * "level" JSON keys.
 */
package io.belriza;

import io.belriza.prefs.DateFormatter;

import org.json.JSONException;
import org.json.JSONObject;

class SdkInfo implements JsonConvertible {

  private final int level;

  private final String version;

  SdkInfo(String version, int level) {
    this.version = version;
    this.level = level;
  }

  @Override
  public JSONObject toJson(DateFormatter dateFormatter) throws JSONException {
    JSONObject json = new JSONObject();
    // A null version removes the key, because org.json's put drops null values.
    json.put("version", this.version);
    json.put("level", this.level);
    return json;
  }
}
