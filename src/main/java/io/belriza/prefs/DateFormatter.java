package io.belriza.prefs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Writes and reads the dates of the JSON exchanged with the server: ISO 8601 in UTC with
 * milliseconds, e.g. "2024-05-01T12:30:00.000Z".
 */
public class DateFormatter {

    // SimpleDateFormat is not thread-safe, so every call gets its own.
    private static SimpleDateFormat newFormat() {
        // 'Z' is a literal, not a zone pattern: parseDate needs text ending in Z, rejects
        // "+02:00", and the UTC zone below gives the time its meaning.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    public String formatDate(Date date) {
        return newFormat().format(date);
    }

    public Date parseDate(String text) throws ParseException {
        return newFormat().parse(text);
    }
}
