package io.belriza;

/**
 * The server could not be reached; the request may succeed when retried.
 */
class NetworkException extends Exception {
}
