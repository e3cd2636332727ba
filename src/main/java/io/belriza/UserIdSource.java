package io.belriza;

/**
 * Where the user id handed to an ad network integration comes from.
 */
public enum UserIdSource {
}
