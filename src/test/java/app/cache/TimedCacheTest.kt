package app.cache

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Entries are fresh up to maxAge inclusive, a refreshing read restarts their age, and a value of
 * another type is an error rather than a miss.
 */
class TimedCacheTest {

    private var now = 10_000L
    private val cache = TimedCache(4) { now }

    @Test
    fun freshnessRefreshAndTypeChecks() {
        cache.put("stores", listOf("S0001"))
        now += 1_000
        assertEquals(listOf("S0001"), cache.get(List::class.java, "stores", false, 1_000))
        now += 1
        assertNull(cache.get(List::class.java, "stores", false, 1_000))

        cache.put("user", "u-1001")
        now += 900
        assertEquals("u-1001", cache.get(String::class.java, "user", true, 1_000))
        now += 900
        assertEquals("u-1001", cache.get(String::class.java, "user", false, 1_000))

        val wrongType = runCatching { cache.get(Integer::class.java, "user", false, 1_000) }.exceptionOrNull()
        assertTrue(wrongType is IllegalStateException)
    }
}
