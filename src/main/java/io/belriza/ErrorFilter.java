/*
 * Judges whether an error is recoverable; getWeight returns 0.0 unless an implementation overrides
 * it.
 */
package io.belriza;

interface ErrorFilter {
    boolean isRecoverable(Throwable error);

    default double getWeight(Throwable error) {
        return 0.0D;
    }
}
