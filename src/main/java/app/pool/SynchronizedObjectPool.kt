/*
 * Serialises acquire and release on a private lock, so concurrent callers change the parent pool's
 * stack one operation at a time.
 */
package app.pool

open class SynchronizedObjectPool(maxSize: Int): SimpleObjectPool(maxSize) {
    private val lock: Any = Any()

    override fun acquire(): Any? {
        synchronized(lock) {
            return super.acquire();
        }
    }

    override fun release(instance: Any): Boolean {
        synchronized(lock) {
            return super.release(instance);
        }
    }
}
