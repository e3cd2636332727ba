package io.belriza;

/**
 * Shortens links; set through {@link SdkBuilder#setUrlShortener(UrlShortener)}.
 */
public interface UrlShortener {
}
