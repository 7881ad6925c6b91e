/*
 * Base class for mutable entry sets whose membership and removal checks accept any Map.Entry, not
 * just E. Subclasses supply containsEntryImpl and removeEntryImpl, which never receive null.
 */
package persistent.map

abstract class EntrySetBase<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {
    /**
     * Final so that subclasses cannot skip the null guard in containsEntry.
     */
    final override fun contains(element: E): Boolean = containsEntry(element)

    fun containsEntry(element: Map.Entry<K, V>): Boolean {
        // Guards against nulls passed in from Java callers
        @Suppress("USELESS_CAST", "SENSELESS_COMPARISON")
        if ((element as Any?) == null) return false
        return containsEntryImpl(element)
    }

    abstract fun containsEntryImpl(element: Map.Entry<K, V>): Boolean

    /**
     * Final for the same reason: every removal goes through the null guard in removeEntry.
     */
    final override fun remove(element: E): Boolean = removeEntry(element)

    fun removeEntry(element: Map.Entry<K, V>): Boolean {
        // Guards against nulls passed in from Java callers
        @Suppress("USELESS_CAST", "SENSELESS_COMPARISON")
        if ((element as Any?) == null) return false
        return removeEntryImpl(element)
    }

    abstract fun removeEntryImpl(element: Map.Entry<K, V>): Boolean
}
