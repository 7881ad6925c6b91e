/*
 * Entry handed out by a MapBuilderIterator. setValue updates the entry's own value and writes the
 * new value back through the iterator's put, returning the previous value.
 */
package persistent.map

internal class MutableEntry<K, V>(private val parentIterator: MapBuilderIterator<K, V>, key: K, value: V) :
    ImmutableEntry<K, V>(key, value), MutableMap.MutableEntry<K, V> {
    /**
     * Overrides the constructor value so that value reflects later setValue calls.
     */
    private var currentValue: V = value

    override val value: V
        get() = currentValue

    fun setCurrentValue(newValue: V) {
        currentValue = newValue
    }

    override fun setValue(newValue: V): V {
        val oldValue = value
        setCurrentValue(newValue)
        parentIterator.put(key, newValue)
        return oldValue
    }
}
