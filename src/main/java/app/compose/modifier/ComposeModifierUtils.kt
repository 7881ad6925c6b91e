/*
 * Turns a modifier chain into a plain one by replacing each ComposedModifier with the modifier its
 * factory builds under the given Composer; appendComposed adds such elements to a chain, and both
 * materialize functions share one expansion routine.
 */
package app.compose.modifier

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.NoInspectorInfo

fun Composer.materialize(modifier: Modifier): Modifier {
    return materializeInternal(modifier)
}

fun Modifier.appendComposed(
    inspectorInfo: InspectorInfo.() -> Unit = NoInspectorInfo,
    factory: @Composable Modifier.() -> Modifier
): Modifier {
    return this.then(
        ComposedModifier(
        inspectorInfo = inspectorInfo,
        factory = factory
    )
    )
}

private fun Composer.materializeInternal(modifier: Modifier): Modifier {
    if (modifier.allMatch { it !is ComposedModifier }) {
        // There are no composed modifiers in the chain, or the chain is empty.
        return modifier
    }

    // The factory calls run inside this replaceable group, so this start must stay paired with the
    // endReplaceableGroup below.
    startReplaceableGroup(1219399079)
    val result = modifier.foldModifier<Modifier>(Modifier) { acc, element ->
        val next = when (element) {
            is ComposedModifier -> {
                @Suppress("UNCHECKED_CAST")
                val factory = element.factory as Modifier.(Composer, Int) -> Modifier
                // The factory runs on an empty Modifier with this composer and 0, and its result
                // is expanded again because it may hold composed elements too.
                materialize(factory(Modifier, this, 0))
            }
            else -> element
        }
        acc.then(next)
    }
    endReplaceableGroup()
    return result
}

/**
 * Materializes this modifier chain and wraps it in a new group with a fixed key.
 */
fun Composer.materializeInGroup(modifier: Modifier): Modifier {
    startReplaceGroup(439770924)
    val result = materializeInternal(modifier)
    endReplaceGroup()
    return result
}
