package io.belriza;

/**
 * Logger the SDK can be given through {@link SdkBuilder#setLogger(Logger)}.
 */
public interface Logger {
}
