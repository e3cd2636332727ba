/*
 * Contract for chaining promises and for running a Runnable together with a RejectionHandler.
 */
package io.belriza;

interface Dispatcher {
    Promise chain(Promise promise);

    void execute(Runnable runnable, RejectionHandler handler);
}
