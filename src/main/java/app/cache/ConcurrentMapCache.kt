/*
 * Backs the Cache interface with a ConcurrentHashMap that has no size limit or expiry; entries
 * stay until removed or cleared.
 */
package app.cache

import java.util.concurrent.ConcurrentHashMap

class ConcurrentMapCache : Cache<Any?, Any?> {

    private val map = ConcurrentHashMap<Any?, Any?>()

    override fun clear() = map.clear()

    override fun get(key: Any?) = map[key]

    override fun remove(key: Any?) {
        map.remove(key)
    }

    override fun set(key: Any?, data: Any?) {
        map[key] = data
    }
}
