/*
 * Contract for types that serialize themselves to a JSONObject, using the given DateFormatter for
 * any dates.
 */
package io.belriza;

import io.belriza.prefs.DateFormatter;

import org.json.JSONException;
import org.json.JSONObject;

interface JsonConvertible {
  JSONObject toJson(DateFormatter dateFormatter) throws JSONException;
}
