package io.belriza;

final class StringUtils {
    private StringUtils() {
    }

    /**
     * True for null and for the empty string.
     */
    static boolean isEmpty(String text) {
        // Whitespace does not count as empty: " " returns false.
        return text == null || text.isEmpty();
    }
}
