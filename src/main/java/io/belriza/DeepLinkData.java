package io.belriza;

import android.net.Uri;

/**
 * Data of a deep link.
 */
public interface DeepLinkData {
    /**
     * The one accessor the interface declares; the link reaches callers only as this URI.
     */
    Uri getUri();
}
