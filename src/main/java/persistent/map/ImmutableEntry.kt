/*
 * Read-only map entry whose equals and hashCode follow the Map.Entry rules, so it matches any
 * entry with an equal key and value.
 */
package persistent.map

open class ImmutableEntry<out K, out V>(override val key: K, override val value: V) : Map.Entry<K, V> {
    override fun toString(): String = "$key=$value"

    override fun equals(other: Any?): Boolean = other is Map.Entry<*, *> && other.key == key && other.value == value

    override fun hashCode(): Int = (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)
}
