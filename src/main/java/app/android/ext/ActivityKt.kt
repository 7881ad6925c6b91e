package app.android.ext

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle

/**
 * True at RESUMED or above; STARTED and earlier states give false.
 */
val ComponentActivity.isResumed: Boolean get() = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
