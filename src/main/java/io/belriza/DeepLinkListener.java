package io.belriza;

/**
 * Listener for deep links.
 */
public interface DeepLinkListener {
}
