package io.belriza;

import java.net.HttpURLConnection;

/**
 * Thrown when an attribution request cannot be completed.
 */
public class AttributionException extends Exception {
  AttributionException(Throwable throwable) {
    super(
        isApiTokenInvalid(throwable)
            ? "Attribution can not be performed with an invalid API token."
            : "Attribution post request failed", throwable
    );
  }

  /**
   * Checks whether attribution cause was that the API token is invalid.
   */
  public boolean wasApiTokenInvalid() {
    final Throwable cause = getCause();
    return cause != null && isApiTokenInvalid(cause);
  }

  private static boolean isApiTokenInvalid(Throwable cause) {
    if (cause instanceof HttpException) {
      HttpException httpException = (HttpException) cause;
      return httpException.getStatusCode() == HttpURLConnection.HTTP_UNAUTHORIZED;
    }
    Throwable parentCause = cause.getCause();
    return parentCause != null && isApiTokenInvalid(parentCause);
  }
}
