package io.belriza;

/**
 * Listener for received {@link AttributionResponse}s.
 */
public interface AttributionListener {
}
