package io.belriza;

/**
 * The server answered with an HTTP error status.
 */
class HttpException extends Exception {
    private final int statusCode;

    HttpException(int statusCode) {
        // The message holds only the status, e.g. "HTTP status 503"; no response body is kept.
        super("HTTP status " + statusCode);
        this.statusCode = statusCode;
    }

    int getStatusCode() {
        return this.statusCode;
    }
}
