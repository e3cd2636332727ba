/*
 * A one-shot result cell that serves both as a blocking future and as a Promise that can be
 * settled. The first resolve or reject, under the object's lock, sets the state, wakes every
 * waiting get and snapshots the registered callbacks; later settle calls are ignored. Callbacks in
 * that snapshot are notified outside the lock. A callback registered after settlement is answered
 * at once with the stored outcome, and cancellation is never supported.
 */
package io.belriza;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

abstract class PromiseFuture implements AsyncFuture, Promise {
    /**
     * Promises awaiting the outcome; they are added only while pending and cleared at settlement.
     */
    private final List callbacks = new ArrayList();
    private Object value = null;
    private ExecutionException error = null;
    // 0 = pending, 1 = resolved, 2 = rejected
    private int state = 0;

    /**
     * Reads the settled outcome: the value when resolved, a thrown ExecutionException when
     * rejected, and null while pending. Both get methods call it with the lock held.
     */
    private Object getResult() {
        int currentState = this.state;
        ExecutionException failure;
        if(currentState != 1) {
            if(currentState != 2) {
                return null;
            } else {
                failure = this.error;
                if(failure == null) {
                    // A rejected state with no stored error still fails, instead of returning null
                    // as if the future had resolved.
                    failure = new ExecutionException(new RuntimeException("no error was set"));
                }

                // thrown unchecked, get() does not declare ExecutionException
                throw PromiseFuture.<RuntimeException>sneakyThrow(failure);
            }
        } else {
            return this.value;
        }
    }

    private boolean isSettled() {
        int currentState = this.state;
        return currentState == 1 || currentState == 2;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public Object get() throws InterruptedException {
        synchronized(this) {
            // The state is re-checked after every wake-up, so a spurious wake-up or an unrelated
            // notify never returns a pending result.
            while(!this.isSettled()) {
                this.wait();
            }
            return getResult();
        }
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        // Waits at most once for the whole timeout (not at all below a millisecond); still
        // unsettled afterwards means TimeoutException.
        long timeoutMillis = unit.toMillis(timeout);
        synchronized(this) {
            if(this.isSettled()) {
            	return getResult();
            } else {
                // wait(0) would block with no limit, so a timeout that rounds down to 0 ms must
                // skip the wait.
                if(timeoutMillis > 0) {
                    this.wait(timeoutMillis);
                }
                if(!this.isSettled()) {
                    throw new TimeoutException();
                } else {
                    return getResult();
                }
            }
        }
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public synchronized boolean isDone() {
        return this.isSettled();
    }

    @Override
    public void registerPromiseCallback(Promise promise) {
        // State and registration share one lock, so a callback cannot slip in after the snapshot
        // in resolve or reject and be missed. When the future is already settled, the callback
        // runs here with the lock held.
        synchronized(this) {
            int currentState = this.state;
            if(currentState == 1) {
                promise.resolve(this.value);
                return;
            }

            if(currentState == 2) {
                ExecutionException failure = this.error;
                if(failure == null) {
                    failure = new ExecutionException(new RuntimeException("no error was set"));
                }
                promise.reject(failure);
            } else {
                this.callbacks.add(promise);
            }

        }
    }

    @Override
    public void reject(Throwable cause) {
        // The cause is wrapped once, so every callback and every get sees the same
        // ExecutionException.
        ExecutionException failure = new ExecutionException(cause);
        List pending;
        synchronized(this) {
            // Only a pending future settles; a second resolve or reject, or a reject after a
            // resolve, returns without effect.
            if(this.state != 0) {
                return;
            }
        	this.state = 2;
            this.error = failure;
            // The list is copied and cleared inside the lock and walked outside it. Other
            // promises' code then never runs under this lock, and a callback that registers on
            // this future does not touch the list being walked.
            pending = new ArrayList(this.callbacks);
            this.callbacks.clear();
            this.notifyAll();
        }
        Iterator iterator = pending.iterator();

        while(iterator.hasNext()) {
            ((Promise)iterator.next()).reject(failure);
        }
    }

    @Override
    public void resolve(Object result) {
        List pending;
        synchronized(this) {
            if(this.state != 0) {
                return;
            }
            this.state = 1;
            // A null result is valid, because the state field, not the value, marks the future as
            // settled.
            this.value = result;
            pending = new ArrayList(this.callbacks);
            this.callbacks.clear();
            this.notifyAll();
        }
        Iterator iterator = pending.iterator();

        while(iterator.hasNext()) {
            ((Promise)iterator.next()).resolve(result);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
