package io.belriza;

/**
 * Format of an ad whose impression is forwarded.
 */
public enum AdFormat {
}
