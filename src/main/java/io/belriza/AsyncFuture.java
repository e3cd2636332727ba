package io.belriza;

import java.util.concurrent.Future;

/**
 * A Future that can also hand its outcome to a Promise.
 */
public interface AsyncFuture<T> extends Future<T> {
    /**
     * The promise is resolved or rejected with this future's outcome.
     */
    void registerPromiseCallback(Promise<T> promise);
}
