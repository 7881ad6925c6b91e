package app.text2

import K.g_2
import K.h_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.CombinedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun Modifier.thenModifier(other: Modifier?): Modifier {
    // Null and the empty Modifier are skipped, so no needless CombinedModifier is built.
    return if (other != null && other !== Modifier) CombinedModifier(this, other) else this
}

@Composable
internal fun zeroButtonElevation(): h_2 {
    return g_2.c(0.dp, 0.dp, 0.dp, 0.dp, 0.dp)
}
