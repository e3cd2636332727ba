package io.belriza;

/**
 * The units a duration can be given in.
 */
public enum TimeUnitGroup {

    /**
     * Only time units are listed, so toUnit can never return COUNT or CURRENCY.
     */
    SECONDS(Unit.SECONDS),
    MILLISECONDS(Unit.MILLISECONDS);

    private final Unit unit;

    private TimeUnitGroup(Unit unit) {
        this.unit = unit;
    }

    Unit toUnit() {
        return this.unit;
    }
}
