package io.belriza;

/**
 * Listener for received {@link RetargetingParameters}.
 */
public interface RetargetingParametersListener {
}
