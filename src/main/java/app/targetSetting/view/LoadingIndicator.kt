/*
 * Shows and hides a view as a loading indicator by animating its alpha, and delays display for
 * ordinary loading states. updateLoadingState picks an immediate fade-in, a fade-out, or a
 * coroutine that waits a second before fading in. view.tag records which fade is running and is
 * cleared once a fade finishes. A single animator field makes each new fade cancel the previous
 * one.
 */
package app.targetSetting.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import app.boxing.clamp
import app.chat.LoadingState as LoadingProgressType
import app.logging.Logger
import app.ui.util.hideAndReturn
import app.ui.util.showAndReturn
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class LoadingIndicator(private val view: View, private val jobLauncher: (suspend CoroutineScope.() -> Unit) -> Job) {
    companion object {
        /**
         * Alpha bounds used to clamp the view's current alpha before fade durations are derived
         * from it.
         */
        private val interpolator = 0.0f..1.0f
    }

    private var fadeAnimator: ObjectAnimator? = null
    /**
     * Held weakly, so a collected job reads as null and is treated like no pending show.
     */
    private var jobRef: WeakReference<Job>? = null

    private fun cancelAnimator() {
        // Listeners are removed first because cancelling an animator also reports it as ended,
        // which would otherwise run the stale reset action.
        fadeAnimator?.removeAllListeners()
        fadeAnimator?.cancel()
        fadeAnimator = null
    }

    private fun fadeIn() = view.apply {
        showAndReturn()
        val alpha = alpha.clamp(interpolator)
        // Scales 166 ms by the alpha still to cover: from 0.25 this gives 124 ms, and from full
        // opacity it gives 0 ms, which resets at once.
        val durationMs = (166 * (1f - alpha)).toLong()
        if (durationMs <= 0) {
            resetFadeIn()
            return@apply
        }
        animateAlpha(durationMs, alpha, 1f) { resetFadeIn() }
        tag = "fadeIn"
    }

    private fun fadeOut() = view.apply {
        val alpha = alpha.clamp(interpolator)
        // From alpha 0.25 the fade-out lasts 41 ms.
        val durationMs = (166 * alpha).toLong()
        if (durationMs <= 0) {
            resetFadeOut()
            return@apply
        }
        animateAlpha(durationMs, alpha, 0f) { resetFadeOut() }
        tag = "fadeOut"
    }

    private fun View.animateAlpha(durationMs: Long, startAlpha: Float, endAlpha: Float, action: () -> Unit) {
        cancelAnimator()
        fadeAnimator = ObjectAnimator.ofFloat(this, "alpha", startAlpha, endAlpha).apply {
            duration = durationMs
            addListener(AnimationEndListener(action))
            start()
        }
    }

    private class AnimationEndListener(private val action: () -> Unit) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) = Unit
        override fun onAnimationRepeat(animation: Animator) = Unit
        override fun onAnimationCancel(animation: Animator) {
            Logger.log("onAnimationCancel")
        }
        override fun onAnimationEnd(animation: Animator) {
            Logger.log("onAnimationEnd")
            action.invoke()
        }
    }

    private fun View.resetFadeIn() {
        cancelAnimator()
        alpha = 1f
        tag = null
    }
    private fun View.resetFadeOut() {
        cancelAnimator()
        hideAndReturn()
        alpha = 0f
        tag = null
    }

    init {
        // Starts hidden at alpha 0, so the first fade-in runs the full 166 ms.
        view.hideAndReturn().alpha = 0F
    }

    fun updateLoadingState(loadingProgressType: LoadingProgressType) {
        try {
            val tag = view.tag

            when {
                loadingProgressType == LoadingProgressType.NotLoading -> {
                    jobRef?.get()?.cancel()
                    fadeOut()
                }

                // Also reverses a running fade-out from its current alpha instead of waiting for
                // it to finish.
                loadingProgressType == LoadingProgressType.Immediate || tag == "fadeOut" -> {
                    // Force immediate display when explicitly marked OR
                    // when we're transitioning from fading out (cancel the fade-out)
                    jobRef?.get()?.cancel()
                    fadeIn()
                }

                else -> {
                    // Repeated calls while a delayed show is pending or a fade-in is running are
                    // ignored, so the one-second delay is not restarted.
                    if (jobRef?.get()?.isActive == true) {
                        return
                    }
                    if (tag == "fadeIn") {
                        // Already showing
                        return
                    }
                    jobRef = jobLauncher {
                        try {
                            view.showAndReturn()
                            delay(1000L)
                            fadeIn()
                        } catch (e: Throwable) {
                            // Cancellation from the NotLoading or Immediate branches is expected
                            // and is not logged.
                            if (e is CancellationException) {
                                return@jobLauncher
                            }
                            Logger.logError(e, "showLoading failed.")
                        }
                    }.let { job -> WeakReference(job) }
                }
            }
        } catch (e: Throwable) {
            Logger.logError(e, "update failed.")
        }
    }
}
