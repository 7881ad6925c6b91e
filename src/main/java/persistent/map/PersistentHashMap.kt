/*
 * Immutable map whose entries live in a trie reached from root, with the entry count kept in size
 * rather than counted. Lookups pass the key's hash and depth 0 to the root node. The keys, values
 * and entries views wrap this map, and builder() hands this map to a builder.
 */
package persistent.map

import kotlinx.collections.immutable.ImmutableCollection
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.implementations.persistentOrderedMap.PersistentOrderedMap
import kotlinx.collections.immutable.implementations.persistentOrderedMap.PersistentOrderedMapBuilder

class PersistentHashMap<K, V>(internal val root: TrieNode<K, V>, override val size: Int) : AbstractMap<K, V>() {
    override fun containsKey(key: K): Boolean = root.containsKey(key.hashCode(), key, 0)
    override fun get(key: K): V? = root.get(key.hashCode(), key, 0)
    final override val entries: Set<Map.Entry<K, V>> get() = createEntrySet()
    override val keys: ImmutableSet<K> get() = PersistentKeySet(this)
    override val values: ImmutableCollection<V> get() = PersistentValues(this)

    fun builder(): PersistentHashMapBuilder<K, V> = PersistentHashMapBuilder(this)

    override fun equals(other: Any?): Boolean = when {
        other === this -> true
        other !is Map<*, *> -> false
        // Differing sizes are rejected before any trie or entry comparison.
        size != other.size -> false
        other is PersistentOrderedMap<*, *> -> super.equals(other)
        other is PersistentOrderedMapBuilder<*, *> -> super.equals(other)
        // Two tries are compared structurally rather than through per-key lookups.
        other is PersistentHashMap<*, *> -> root.equalsWith(other.root, KeyEquality)
        other is PersistentHashMapBuilder<*, *> -> root.equalsWith(other.node(), ValueEquality)
        else -> super.equals(other)
    }

    /**
     * Uses AbstractMap's hash so it agrees with equals against any other Map.
     */
    override fun hashCode(): Int = super.hashCode()

    private fun createEntrySet(): ImmutableSet<Map.Entry<K, V>> = PersistentEntrySet(this)

    companion object {
        // One shared empty instance serves every key and value type, since it holds no entries.
        private val EMPTY = PersistentHashMap<Any?, Any?>(TrieNode.emptyNode(), 0)

        @Suppress("UNCHECKED_CAST")
        fun <K, V> emptyOf(): PersistentHashMap<K, V> = EMPTY as PersistentHashMap<K, V>
    }
}
