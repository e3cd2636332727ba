package io.belriza;

import android.content.Context;

/**
 * Holder of the SDK-wide context; null until the SDK has one.
 */
final class BelriZa {
    /**
     * volatile, so a context set on one thread is seen by readers on other threads.
     */
    private static volatile Context context;

    private BelriZa() {
    }

    static Context getContext() {
        return context;
    }
}
