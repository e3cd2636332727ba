package io.belriza;

import java.util.Date;

import org.json.JSONObject;

/**
 * An event the SDK records by itself: its name, its dimensions and when it happened.
 */
class CoreEvent {
    private final EventRecord record;
    private final String name;
    private final JSONObject dimensions;
    private final Date date;

    /**
     * No copying and no null checks. The dimensions object stays shared with the caller, so later
     * changes to it show in this event.
     */
    CoreEvent(EventRecord record, String name, JSONObject dimensions, Date date) {
        this.record = record;
        this.name = name;
        this.dimensions = dimensions;
        this.date = date;
    }

    /**
     * The copy shares the dimensions object and the date with the source.
     */
    CoreEvent(CoreEvent event) {
        this(event.record, event.name, event.dimensions, event.date);
    }

    String getName() {
        return this.name;
    }

    /**
     * Returns the held object itself. Changes made through it alter this event and every copy.
     */
    JSONObject getDimensions() {
        return this.dimensions;
    }
}
