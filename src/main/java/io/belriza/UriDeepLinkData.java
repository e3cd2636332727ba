/*
 * Minimal DeepLinkData that returns the Uri given at construction.
 */
package io.belriza;

import android.net.Uri;

class UriDeepLinkData implements DeepLinkData {

  private final Uri uri;

  UriDeepLinkData(Uri uri) {
    this.uri = uri;
  }

  @Override
  public Uri getUri() {
    return uri;
  }
}
