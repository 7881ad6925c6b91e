package app.ui.transition

import android.app.Activity
import android.view.View
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Moves [view] to the given translation (and fades it out when [alpha] is true) over the
 * activity's short animation time, and returns once the animation has ended. A null view returns
 * at once; cancelling the caller cancels the animation.
 */
suspend fun awaitTransition(
    activity: Activity,
    view: View?,
    translationX: Long,
    translationY: Long,
    alpha: Boolean,
) {
    view ?: return
    val duration = activity.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
    suspendCancellableCoroutine { continuation ->
        val animator = view.animate()
            .translationX(translationX.toFloat())
            .translationY(translationY.toFloat())
            .setDuration(duration)
        if (alpha) {
            animator.alpha(0f)
        }
        animator.withEndAction {
            if (continuation.isActive) {
                continuation.resume(Unit)
            }
        }.start()
        continuation.invokeOnCancellation { animator.cancel() }
    }
}
