package io.belriza;

import java.text.ParseException;
import java.util.Date;

import io.belriza.prefs.DateFormatter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The attribution part of the init response: the campaign, channel and network the install is
 * attributed to, and when that attribution was made.
 */
class AttributionInfo {
    private final TrafficSource campaign;
    private final Offer channel;
    private final IdName network;
    private final Date createdAt;

    /**
     * All four keys are required; a missing key or a createdAt the formatter cannot read throws
     * JSONException.
     */
    AttributionInfo(JSONObject json, DateFormatter dateFormatter) throws JSONException {
        this.campaign = new TrafficSource(json.getJSONObject("campaign"));
        this.channel = new Offer(json.getJSONObject("channel"));
        this.network = new IdName(json.getJSONObject("network"));
        try {
            // Parse errors are rethrown as JSONException so callers handle one type. Only the
            // message is kept, not the cause.
            this.createdAt = dateFormatter.parseDate(json.getString("createdAt"));
        } catch (ParseException e) {
            throw new JSONException("createdAt: " + e.getMessage());
        }
    }
}
