package io.belriza;

/**
 * A version, as returned by {@link BelriZaSdk#getSdkVersion()} and
 * {@link BelriZaSdk#getAppVersionAtInstall()}.
 */
public final class Version {
}
