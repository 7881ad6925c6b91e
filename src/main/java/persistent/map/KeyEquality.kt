/*
 * Plain == comparison that PersistentHashMap.equals passes when comparing two maps' tries.
 */
package persistent.map

internal object KeyEquality : (Any?, Any?) -> Boolean {
    override fun invoke(p1: Any?, p2: Any?) = p1 == p2
}
