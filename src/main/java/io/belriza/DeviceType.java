/*
 * Device kinds whose toString returns a lower-case label, so TABLET gives "tablet".
 */
package io.belriza;

enum DeviceType {

    PHONE("phone"),
    TABLET("tablet");

    private final String label;

    private DeviceType(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
