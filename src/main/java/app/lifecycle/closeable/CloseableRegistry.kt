package app.lifecycle.closeable

/**
 * Holds [AutoCloseable] resources and closes them all in [close].
 */
class CloseableRegistry {

    private val closeableMap: MutableMap<String, AutoCloseable> =
        mutableMapOf()
    private val closeableSet: MutableSet<AutoCloseable> =
        mutableSetOf()
    @Volatile
    private var isClosed: Boolean = false
    private val lock: LockObject = LockObject()

    /**
     * Exceptions from close() are rethrown wrapped, so one failure stops the closing of the
     * remaining resources.
     */
    private fun closeInternal(closeable: AutoCloseable?) {
        try {
            if (closeable != null) {
                closeable.close()
            }
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

    }

    /**
     * Adds a resource to be closed by [close]. If the registry is already closed, the resource
     * is closed immediately. A resource previously stored under the same [key] is closed.
     */
    fun addCloseable(key: String, closeable: AutoCloseable) {
        var previousCloseable: AutoCloseable? = null
        // Once closed, a new resource is closed at once and never stored.
        if (isClosed) {
            closeInternal(closeable)
        } else {
            synchronized(lock) {
                previousCloseable = closeableMap.put(key, closeable)
            }
            // The replaced resource is closed after the lock is released.
            closeInternal(previousCloseable)
        }
    }

    /**
     * Closes all added resources once.
     */
    fun close() {
        if (!isClosed) {
            // The flag is set before closing, so later additions close their argument instead of
            // storing it. Map entries are never removed.
            isClosed = true
            synchronized(lock) {
                for (closeable in closeableMap.values) {
                    closeInternal(closeable)
                }
                for (key in closeableSet) {
                    closeInternal(key)
                }
                closeableSet.clear()
            }
        }

    }

    /** Retrieve the resource with the associated string key.  */
    fun getCloseable(key: String): AutoCloseable? {
        synchronized(lock) { return closeableMap[key] }
    }
}
