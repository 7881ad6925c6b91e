package app.text2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.k_2

@Composable
fun k_2<KeyVal>.composeRegistry() {
    // Calls each entry's composable in iteration order; the key is never used.
    forEach { (_, onCompose) ->
        onCompose()
    }
}
