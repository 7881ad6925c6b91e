/*
 * Aliases Lifecycle.coroutineScope under the name lifecycleScope.
 */
package app.android.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope

val Lifecycle.lifecycleScope get() = coroutineScope
