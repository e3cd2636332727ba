package io.belriza;

/**
 * RetargetingParameters that still have to be validated.
 */
public interface PreliminaryRetargetingParameters extends RetargetingParameters {

    /**
     * Validates these parameters.
     * @return an AsyncFuture containing the result of the validation
     */
    AsyncFuture<ValidateResult> validate();


    /**
     * Result of the validation of RetargetingParameters
     */
    interface ValidateResult {
        /**
         * @return whether the parameters are valid
         */
        boolean isValid();

        /**
         * @return the attribution response of the validation
         */
        AttributionResponse attributionResponse();

        /**
         * @return the checked parameters
         */
        RetargetingParameters validParameters();
    }

}
