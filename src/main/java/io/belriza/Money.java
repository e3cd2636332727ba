/*
 * Holds an amount with its currency code and checks both only when validate is called.
 */
package io.belriza;

import lombok.SneakyThrows;

public class Money {
    public Money(final double value, final String currency) {
        this.value = value;
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }

    public double getValue() {
        return value;
    }

    final private double value;
    final private String currency;

    /**
     * SneakyThrows lets the exception propagate without a throws clause. A NaN or infinite value
     * fails first. The currency must then be three characters unchanged by upper-casing: "EUR"
     * passes, while "eur" or "EURO" fail.
     */
    @SneakyThrows
    public void validate() {
        if (!Double.isFinite(value))
            throw new InvalidFieldException("value", value);

        if (currency.length() != 3 || !(currency.equals(currency.toUpperCase())))
            throw new InvalidFieldException("currency", currency, "The value needs to be an uppercase 3-letter ISO 4217 string.");
    }
}
