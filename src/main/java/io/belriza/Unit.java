package io.belriza;

/**
 * Unit of a user event's value; toString gives the name sent to the server.
 */
public enum Unit {

    /**
     * Renaming a constant keeps its label; changing a label changes what the server receives.
     */
    COUNT("count"),
    SECONDS("seconds"),
    MILLISECONDS("milliseconds"),
    CURRENCY("currency");

    private final String label;

    private Unit(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
