package animation

import android.app.Activity
import android.graphics.Rect
import android.view.View
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Waits for [view]'s next layout pass (rows just submitted are then in place) and asks its parents
 * to scroll it into view. Nothing is scrolled once [activity] is finishing.
 */
suspend fun scrollToView(activity: Activity, view: View) {
    suspendCancellableCoroutine { continuation -> view.post { continuation.resume(Unit) } }
    if (!activity.isFinishing) {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height))
    }
}
