/*
 * Groups three sub-configurations parsed from the "log", "metric" and "event" objects of one JSON
 * document. toJson writes them back under the same three keys, so a bundle can round-trip through
 * JSON, and the formatter it receives is handed unchanged to each part.
 */
package io.belriza;

import io.belriza.prefs.DateFormatter;

import org.json.JSONException;
import org.json.JSONObject;

class ConfigBundle implements JsonConvertible {
    private final EventConfig events;
    private final LogConfig logs;
    private final MetricConfig metrics;

    /**
     * All three keys must hold JSON objects; a missing or non-object value throws JSONException
     * and no bundle is built.
     */
    ConfigBundle(JSONObject json) throws JSONException {
        this.logs = new LogConfig(json.getJSONObject("log"));
        this.metrics = new MetricConfig(json.getJSONObject("metric"));
        this.events = new EventConfig(json.getJSONObject("event"));
    }

    EventConfig getEvents() {
        return this.events;
    }

    LogConfig getLogs() {
        return this.logs;
    }

    MetricConfig getMetrics() {
        return this.metrics;
    }

    @Override
    public JSONObject toJson(DateFormatter formatter) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("log", this.logs.toJson(formatter));
        json.put("metric", this.metrics.toJson(formatter));
        json.put("event", this.events.toJson(formatter));
        return json;
    }
}
