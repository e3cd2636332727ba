package io.belriza;

/**
 * The record a {@link CoreEvent} is made from.
 */
interface EventRecord {
}
