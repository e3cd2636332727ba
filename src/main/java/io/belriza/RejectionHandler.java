/*
 * Callback that receives a RejectedExecutionException when submitted work is refused.
 */
package io.belriza;

import java.util.concurrent.RejectedExecutionException;

interface RejectionHandler {
    void onRejected(RejectedExecutionException exception);
}
