package app.android.ext

import androidx.activity.j_2
import androidx.lifecycle.Lifecycle

/**
 * True at RESUMED or above; STARTED and earlier states give false.
 */
val j_2.isResumed: Boolean get() = lifecycle.d().isAtLeast(Lifecycle.State.RESUMED)
