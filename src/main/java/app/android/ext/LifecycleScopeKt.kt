package app.android.ext

import androidx.lifecycle.Lifecycle

/**
 * A getter, not a stored property: each access calls e() again.
 */
val Lifecycle.lifecycleScope get() = e()
