/*
 * Holds untyped values in a size-bounded LruCache under string keys, each stamped with its put
 * time, and returns them only while they are no older than the caller's maxAge. A hit can reset
 * the stamp so that reads keep an entry alive.
 */
package app.cache

import android.util.LruCache
import app.android.ext.Clock

class TimedCache(
    size: Int,
    private val getNow: () -> Long = { Clock.now() },
) {

    private val cache = LruCache<String, Entry>(size)

    @Synchronized
    fun get(
        clazz: Class<*>, key: String, refresh: Boolean, maxAge: Long
    ): Any? {
        cache[key]?.let { entry ->
            val now = getNow.invoke()
            if (now - entry.time > maxAge) return null
            val casted = try {
                clazz.cast(entry.value)
            } catch (e: ClassCastException) {
                // A stored value of the wrong type is reported as IllegalStateException naming the
                // key and both types.
                throw IllegalStateException(
                    "AnyCache.get: incorrect data type. key=$key, expected=${clazz.name}, actual=${entry.value?.javaClass?.name}", e
                )
            }
            if (refresh) entry.time = now
            cache.put(key, entry)
            return casted
        } ?: return null
    }

    @Synchronized
    fun put(key: String, data: Any?) {
        cache.put(key, Entry(data, getNow.invoke()))
    }

    @Synchronized
    fun remove(key: String) {
        cache.remove(key)
    }

    private class Entry(val value: Any?, var time: Long)

    companion object
}
