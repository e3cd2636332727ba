package io.belriza;

/**
 * Receives the outcome of an asynchronous call: a value, or the error that prevented one.
 */
public interface Promise<T> {
    void resolve(T value);

    /**
     * The error path: receives whatever Throwable kept a value from being produced.
     */
    void reject(Throwable error);
}
