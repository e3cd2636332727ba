package io.belriza;

/**
 * An already finished future that cannot be cancelled; subclasses supply its value through get.
 * A registered callback is answered at once with that value, or rejected with get's exception.
 */
public abstract class AsyncFutureNoOp<T> implements AsyncFuture<T> {
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public void registerPromiseCallback(Promise<T> promise) {
        T value;
        try {
            // isDone is always true, so get is expected to return at once. Any exception, checked
            // or not, goes to reject, and resolve is skipped.
            value = get();
        } catch (Exception e) {
            promise.reject(e);
            return;
        }
        promise.resolve(value);
    }
}
