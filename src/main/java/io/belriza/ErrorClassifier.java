/*
 * Decides whether a failure is recoverable by walking its cause chain until a known exception type
 * settles the answer; one instance is shared.
 */
package io.belriza;

import org.json.JSONException;

class ErrorClassifier implements ErrorFilter {
    private static final ErrorFilter INSTANCE;

    static {
        INSTANCE = new ErrorClassifier();
    }

    static ErrorFilter getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean isRecoverable(Throwable error) {
        // At each level the checks run in this order, and the outermost match decides. A
        // ClientException wrapping a NetworkException is not recoverable, while a RuntimeException
        // wrapping one is; a chain with no match ends in false.
        while(true) {
            if(error instanceof NetworkException) {
                return true;
            }

            if(error instanceof HttpException) {
                return true;
            }

            if(error instanceof ClientException) {
                return false;
            }

            if(error instanceof JSONException) {
                return true;
            }

            Throwable cause = error.getCause();
            if(cause == null) {
                return false;
            }

            error = cause;
        }
    }
}
