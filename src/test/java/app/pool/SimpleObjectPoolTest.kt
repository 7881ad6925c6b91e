/*
 * Checks the object pools. SynchronizedObjectPool with room for two hands instances back last in,
 * first out and refuses a third release. SimpleObjectPool throws when the same instance is
 * released twice and when it is created with a capacity of zero.
 */
package app.pool

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class SimpleObjectPoolTest {

    @Test
    fun lastReleasedComesFirstAndAFullPoolDropsInstances() {
        val pool = SynchronizedObjectPool(2)
        val a = Any(); val b = Any(); val c = Any()
        assertTrue(pool.release(a))
        assertTrue(pool.release(b))
        // The pool already holds two instances, so c is refused and is not kept.
        assertFalse(pool.release(c))
        assertSame(b, pool.acquire())
        assertSame(a, pool.acquire())
        assertNull(pool.acquire())
    }

    @Test
    fun releasingTheSameInstanceTwiceAndAnEmptyPoolAreRejected() {
        val pool = SimpleObjectPool(1)
        val a = Any()
        pool.release(a)
        val error = runCatching { pool.release(a) }.exceptionOrNull()
        assertEquals(IllegalStateException::class.java, error?.javaClass)
        assertEquals(IllegalArgumentException::class.java, runCatching { SimpleObjectPool(0) }.exceptionOrNull()?.javaClass)
    }
}
