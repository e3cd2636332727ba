package io.belriza;

/**
 * The advertiser id info, as returned by {@link BelriZaSdk#getAdvertiserIdInfo()}.
 */
public final class AdvertiserIdInfo {
}
