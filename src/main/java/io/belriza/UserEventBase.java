package io.belriza;

import java.util.Date;
import java.util.UUID;

import lombok.SneakyThrows;

import org.json.JSONObject;

/**
 * State shared by the predefined user events. Parameters and the custom dimensions go into one
 * JSON object keyed by EventParam; build turns the whole into a PublishableUserEvent.
 */
class UserEventBase {
    private final UserEvent event;
    private final String category;
    private final String element;
    private final String action;
    private final JSONObject dimensions = new JSONObject();
    private double value;
    private Unit unit;
    private String currency;
    private final Date happenedAt;

    UserEventBase(UserEvent event) {
        // Value 0.0 with no unit or currency; validate accepts it because 0.0 is finite.
        this(event, null, null, null, 0.0, null, null, null);
    }

    /**
     * A null happenedAt means the event happens when it is built.
     */
    UserEventBase(UserEvent event, String category, String element, String action, double value, Unit unit,
            String currency, Date happenedAt) {
        this.event = event;
        this.category = category;
        this.element = element;
        this.action = action;
        this.value = value;
        this.unit = unit;
        this.currency = currency;
        this.happenedAt = happenedAt;
    }

    // A null value removes the parameter.
    @SneakyThrows
    void setParam(EventParam param, String value) {
        // @SneakyThrows lets any JSONException from put escape unchecked instead of being
        // declared.
        this.dimensions.put(param.toString(), value);
    }

    // Keeps a value that is already set.
    void setParamIfAbsent(EventParam param, String value) {
        // A key set to null was removed by setParam, so has is false and the new value applies.
        if (!this.dimensions.has(param.toString())) {
            setParam(param, value);
        }
    }

    void setDimension1(String dimension) {
        setParam(EventParam.CUSTOM_1, dimension);
    }

    void setDimension2(String dimension) {
        setParam(EventParam.CUSTOM_2, dimension);
    }

    void setDimension3(String dimension) {
        setParam(EventParam.CUSTOM_3, dimension);
    }

    // A plain value has no currency, so an earlier one is dropped.
    void setValue(double value, Unit unit) {
        this.value = value;
        this.unit = unit;
        this.currency = null;
    }

    void setValue(Money money) {
        // Replaces any earlier unit with CURRENCY; a later setCount or setSeconds drops the
        // currency again.
        this.value = money.getValue();
        this.unit = Unit.CURRENCY;
        this.currency = money.getCurrency();
    }

    void setCount(double count) {
        setValue(count, Unit.COUNT);
    }

    void setSeconds(double seconds) {
        setValue(seconds, Unit.SECONDS);
    }

    void setMilliseconds(double milliseconds) {
        setValue(milliseconds, Unit.MILLISECONDS);
    }

    /**
     * A value with a currency follows Money's rules; any other value must be finite.
     */
    @SneakyThrows
    void validate() {
        if (this.currency != null) {
            // The Money is built only to run its checks; it is not kept.
            new Money(this.value, this.currency).validate();
        } else if (!Double.isFinite(this.value)) {
            // Example: setSeconds(1.0 / 0) stores Infinity and fails here, as does NaN.
            throw new InvalidFieldException("value", this.value);
        }
    }

    PublishableUserEvent build() {
        // The time is taken at build, so two builds without happenedAt get different times and,
        // through randomUUID, different ids.
        Date date = this.happenedAt != null ? this.happenedAt : new Date();
        return new PublishableUserEvent(new UserEventRecord(UUID.randomUUID(), this.event.toString(), this.category,
                this.element, this.action, this.dimensions, this.value, this.unit, this.currency, date));
    }
}
