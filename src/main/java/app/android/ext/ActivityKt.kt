package app.android.ext

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.Lifecycle

/**
 * True at RESUMED or above; STARTED and earlier states give false.
 */
val ComponentActivity.isResumed: Boolean get() = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

/** True when the launched activity finished with RESULT_OK. */
fun ActivityResult.isResultOk(): Boolean = resultCode == Activity.RESULT_OK
