package io.belriza;

/**
 * Listener for received {@link PreliminaryRetargetingParameters}.
 */
public interface PreliminaryRetargetingParametersListener {
}
