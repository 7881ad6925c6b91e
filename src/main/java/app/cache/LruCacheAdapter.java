/*
 * Adapts android.util.LruCache to the Cache interface, so entries beyond maxSize are evicted
 * least-recently-used first.
 */
package app.cache;

import android.util.LruCache;

public final class LruCacheAdapter implements Cache {

    private final LruCache cache;

    public LruCacheAdapter(int maxSize) {
        // maxSize must be positive, because LruCache throws IllegalArgumentException for zero or
        // less.
        this.cache = new LruCache(maxSize);
    }

    public void clear() {
        this.cache.evictAll();
    }

    public void remove(Object key) {
        this.cache.remove(key);
    }

    public void set(Object key, Object value) {
        this.cache.put(key, value);
    }

    public Object get(Object key) {
        return this.cache.get(key);
    }
}
