package io.belriza;

/**
 * The kind of id set in AppLovin.
 */
public enum AppLovinIntegrationType {
}
