package io.belriza;

/**
 * A field holds a value that cannot be sent.
 */
public class InvalidFieldException extends Exception {
    InvalidFieldException(String field, Object value) {
        // Example: a NaN event value gives "Invalid value for value: NaN"; a null value prints
        // "null".
        super("Invalid value for " + field + ": " + value);
    }

    InvalidFieldException(String field, Object value, String detail) {
        super("Invalid value for " + field + ": " + value + ". " + detail);
    }
}
