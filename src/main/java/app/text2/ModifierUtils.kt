/*
 * Compose helpers that append an optional modifier to a chain and build a button elevation of zero
 * for every state.
 */
package app.text2

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.CombinedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun Modifier.thenModifier(other: Modifier?): Modifier {
    // Null and the empty Modifier companion are skipped, so the chain gains a node only for a real
    // modifier.
    return if (other != null && other !== Modifier) CombinedModifier(this, other) else this
}

@Composable
internal fun zeroButtonElevation(): ButtonElevation {
    return ButtonDefaults.buttonElevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp)
}
