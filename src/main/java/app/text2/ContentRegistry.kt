/*
 * Invokes every composable stored in the map in iteration order and ignores the keys.
 */
package app.text2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap

@Composable
fun SnapshotStateMap<Any, @Composable () -> Unit>.composeRegistry() {
    forEach { (_, onCompose) ->
        onCompose()
    }
}
