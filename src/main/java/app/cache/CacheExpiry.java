/*
 * Singleton that returns a fixed cache lifetime of 300000 ms, which is 5 × 60 × 1000.
 */
package app.cache;

import app.android.ext.MainThreadKt;

public final class CacheExpiry {

    public static final CacheExpiry INSTANCE = new CacheExpiry();

    private CacheExpiry() {}

    public final long getExpiryMillis() {
        MainThreadKt.isSdkValid();
        // Five minutes.
        return 300000L;
    }
}
