package io.belriza;

/**
 * A registered listener; unsubscribe removes it again.
 */
public interface Subscription {
    void unsubscribe();
}
