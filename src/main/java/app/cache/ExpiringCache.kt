/*
 * Keeps values in a size-bounded store with the time they were put. A value is returned only while
 * its age is within the override, or else the shared expiry setting. Every method is synchronized
 * on the instance.
 */
package app.cache

import app.android.ext.Clock

/**
 * [Cache]を利用した TTL付きキャッシュの実装
 */
open class ExpiringCache<K : Any, V : Any>(
    size: Int,
    private val getNow: () -> Long = { Clock.now() },
    private val getMaxAge: () -> Long = { CacheExpiry.INSTANCE.expiryMillis }
) : TimedCache2<K, V> {

    private val store = CacheFactory.createCache<Any, Any>(size)

    @Synchronized
    override fun get(key: K, maxAgeOverride: Long?): V? {
        val item = store[key] as CacheItem<V>? ?: return null
        val now = getNow()
        val age = now - item.time
        val maxAge = maxAgeOverride ?: getMaxAge()
        // An age equal to the limit still counts as fresh. For example, a value put at 1000 with a
        // limit of 500 is returned at 1500 and gives null at 1501. Expired entries stay in the
        // store.
        return item.data.takeIf { age <= maxAge }
    }

    @Synchronized
    override fun getDataAndAge(key: K, maxAgeOverride: Long?): Pair<V, Long>? {
        val item = store[key] as CacheItem<V>? ?: return null
        val now = getNow()
        val age = now - item.time
        val maxAge: Long = maxAgeOverride ?: getMaxAge()
        return item.data?.let { data -> data to age }.takeIf { age <= maxAge }
    }

    @Synchronized
    override fun clear() {
        store.clear()
    }

    @Synchronized
    override fun put(key: K, data: V) {
        store[key] = CacheItem(data, getNow())
    }

    @Synchronized
    override fun remove(key: K) {
        store.remove(key)
    }

    private data class CacheItem<V>(val data: V?, val time: Long)
}
