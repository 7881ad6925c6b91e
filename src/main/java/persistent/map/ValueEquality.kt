/*
 * The same plain == comparison as KeyEquality, passed by PersistentHashMap.equals when the other
 * map is a builder.
 */
package persistent.map

internal object ValueEquality : (Any?, Any?) -> Boolean {
    override fun invoke(p1: Any?, p2: Any?) = p1 == p2
}
