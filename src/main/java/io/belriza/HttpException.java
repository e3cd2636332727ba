package io.belriza;

/**
 * The server answered with an HTTP error status.
 */
class HttpException extends Exception {
    private final int statusCode;

    HttpException(int statusCode) {
        super("HTTP status " + statusCode);
        this.statusCode = statusCode;
    }

    /**
     * The text for a failure caused by an HTTP error answer; it is used as given.
     */
    static String message(String text) {
        return text;
    }

    int getStatusCode() {
        return this.statusCode;
    }
}
