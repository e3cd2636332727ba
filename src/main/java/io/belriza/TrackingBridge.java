/*
 * Closeable contract for a tracking component that is set up for deep links and for events with a
 * Context, and reports results through a ResultCallback.
 */
package io.belriza;

import android.content.Context;

import java.util.Collection;

interface TrackingBridge extends AutoCloseable {
    void initDeepLinks(Context context, DeepLinkConfig deepLinkConfig);

    void initEvents(Context context, CoreEvent coreEvent);

    void setCallback(ResultCallback resultCallback);

    interface ResultCallback {
        void onResult(Collection collection, Collection collection2, Promise promise);
    }
}
