package app.cache

import app.android.ext.Clock

/**
 * [Cache]を利用した TTL付きキャッシュの実装
 */
open class ExpiringCache(
    size: Int,
    private val getNow: () -> Long = { Clock.now() },
    private val getMaxAge: () -> Long = { CacheExpiry.getExpiryMillis() }
) : ExpirableCache {

    private val store = CacheFactory.createCache(size)

    @Synchronized
    override fun get(key: Any, maxAgeOverride: Long?): Any? {
        val item = store[key] as CacheItem? ?: return null
        val now = getNow()
        val age = now - item.time
        // The limit is read on every call, so a changed expiry applies to items already stored.
        val maxAge = getMaxAge()
        // The limit is inclusive. With maxAge 1000 and an item stored at 5000, a read at 6000
        // returns it and a read at 6001 returns null. Expired items stay in the store.
        return item.data.takeIf { age <= maxAge }
    }

    @Synchronized
    override fun getDataAndAge(key: Any, maxAgeOverride: Long?): Pair<Any, Long>? {
        val item = store[key] as CacheItem? ?: return null
        val now = getNow()
        val age = now - item.time
        val maxAge: Long = getMaxAge()
        // Null data gives null even when the item is fresh.
        return item.data?.let { data -> data to age }.takeIf { age <= maxAge }
    }

    @Synchronized
    override fun clear() {
        store.clear()
    }

    @Synchronized
    override fun put(key: Any, data: Any) {
        // Storing again under the same key restarts its age at zero.
        store[key] = CacheItem(data, getNow())
    }

    @Synchronized
    override fun remove(key: Any) {
        store.remove(key)
    }

    private data class CacheItem(val data: Any?, val time: Long)
}
