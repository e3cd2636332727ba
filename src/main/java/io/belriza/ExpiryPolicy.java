/*
 * Single-method contract that sorts a session record into a SessionState.
 */
package io.belriza;

interface ExpiryPolicy {
    SessionState classify(SessionRecord record);
}
