/*
 * The three states a stored session can be in.
 */
package io.belriza;

enum SessionState {
    MISSING,
    ACTIVE,
    EXPIRED
}
