/*
 * Joins two modifier chains into one node, with inner's elements always coming before outer's when
 * the chain is folded or tested.
 */
package app.compose.modifier

internal class CombinedModifier(
    val inner: Modifier,
    val outer: Modifier,
) : Modifier {
    override fun <R> foldModifier(initial: R, operation: (R, Modifier.Element) -> R): R =
        outer.foldModifier(inner.foldModifier(initial, operation), operation)

    override fun allMatch(predicate: (Modifier.Element) -> Boolean): Boolean =
        inner.allMatch(predicate) && outer.allMatch(predicate)

    override fun equals(other: Any?): Boolean =
        other is CombinedModifier &&
            inner == other.inner &&
            outer == other.outer

    override fun hashCode(): Int = inner.hashCode() + 31 * outer.hashCode()

    /**
     * Lists elements in that fold order, so elements A then B print as [A, B].
     */
    override fun toString(): String =
        "[" + foldModifier("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
}
