/*
 * Parses the init response JSON into typed parts. The user and attribution parts are required,
 * while recruiter, retargeting and sdkConfig are optional and are exposed as null when absent.
 */
package io.belriza;

import io.belriza.prefs.DateFormatter;

import org.json.JSONException;
import org.json.JSONObject;

class InitResponse {

  private final AttributionInfo attribution;
  private final AdvertiserInfo recruiter;

  private final RedirectConfig retargeting;
  private final ConfigBundle sdkConfig;
  private final UserInfo user;

  InitResponse(JSONObject json, DateFormatter dateFormatter) throws JSONException {
    // getJSONObject throws JSONException if "user" or "attribution" is missing or is not an
    // object, which fails the whole parse.
    this.user = new UserInfo(json.getJSONObject("user"));
    this.attribution = new AttributionInfo(json.getJSONObject("attribution"), dateFormatter);
    // A missing key and a key holding JSON null both give a null field; any other non-object value
    // still throws from getJSONObject.
    this.recruiter = (!json.has("recruiter") || json.get(
        "recruiter") == JSONObject.NULL) ? null : new AdvertiserInfo(
        json.getJSONObject("recruiter"));
    this.retargeting = (!json.has("retargeting") || json.get(
        "retargeting") == JSONObject.NULL) ? null : new RedirectConfig(
        json.getJSONObject("retargeting"));
    this.sdkConfig = (!json.has("sdkConfig") || json.get(
        "sdkConfig") == JSONObject.NULL) ? null : new ConfigBundle(
        json.getJSONObject("sdkConfig"));
  }

  AttributionInfo getAttribution() {
    return this.attribution;
  }

  AdvertiserInfo getRecruiter() {
    return this.recruiter;
  }

  RedirectConfig getRetargeting() {
    return this.retargeting;
  }

  ConfigBundle getSdkConfig() {
    return this.sdkConfig;
  }

  UserInfo getUser() {
    return this.user;
  }
}
