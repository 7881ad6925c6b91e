/*
 * Builds a Cache backed by a size-bounded LRU adapter when MainThreadKt.isSdkValid returns true,
 * and by a ConcurrentMapCache otherwise.
 */
package app.cache;

import app.android.ext.MainThreadKt;

public abstract class CacheFactory {

    public static final <K, V> Cache<K, V> createCache(int sizeLimit) {
        Cache<Object, Object> cache;

        if (MainThreadKt.isSdkValid()) {
            cache = new LruCacheAdapter(sizeLimit);
        } else {
            // sizeLimit is used only in the LRU branch.
            cache = new ConcurrentMapCache();
        }

        return (Cache) cache;
    }
}
