package io.belriza;

/**
 * A stored session; both times are epoch milliseconds.
 */
interface SessionRecord {
    /**
     * Milliseconds since the epoch, comparable with System.currentTimeMillis and Date.getTime.
     */
    long getCreationTime();

    long getLastUpdateTime();
}
