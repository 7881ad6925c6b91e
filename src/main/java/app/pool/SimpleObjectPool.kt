/*
 * Keeps up to maxSize released objects in an array used as a stack and hands back the most
 * recently released one first; it has no locking of its own. For example, with maxSize 2,
 * releasing a and b returns true twice, releasing c returns false and drops it, and acquire then
 * returns b.
 */
package app.pool

import androidx.core.util.Pools

open class SimpleObjectPool(maxSize: Int): Pools.Pool<Any> {
    private val items: Array<Any?>
    private var size: Int = 0

    init {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0");
        }
        items = arrayOfNulls(maxSize);
    }

    override fun acquire(): Any? {
        if (size > 0) {
            val lastPooledIndex: Int = size - 1;
            val instance: Any = items[lastPooledIndex] as Any;
            items[lastPooledIndex] = null;
            size--;
            return instance;
        }
        return null;
    }

    override fun release(instance: Any): Boolean {
        // The check is by identity, not by equals.
        if (isInPool(instance)) {
            throw IllegalStateException("Already in the pool!");
        }
        if (size < items.size) {
            items[size] = instance;
            size++
            return true;
        }
        return false;
    }

    private fun isInPool(instance: Any): Boolean {
        for (i in 0 until size) {
            if (items[i] === instance) {
                return true;
            }
        }
        return false;
    }
}
