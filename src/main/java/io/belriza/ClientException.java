package io.belriza;

/**
 * The request itself was wrong; retrying it cannot succeed.
 */
class ClientException extends Exception {
}
