/*
 * Re-checks a boolean state each time it is signalled. notifyChanged starts a single collector
 * coroutine in the lifecycle scope on first use, then sends a token into a conflated channel, so
 * signals that arrive during a run merge into one pending run. Each run samples collect threshold
 * times, intervalMillis apart, and calls changed only when the majority result differs from
 * enabled. Errors in a run are logged and reported without ending the loop.
 */
package app.collections

import app.diagnostics.crashReporter
import app.diagnostics.logcat
import java.nio.channels.ClosedChannelException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SignalDebouncer(
  var enabled: Boolean,
  private val threshold: Int = 5,
  private val intervalMillis: Long = 50,
  private val lifecycleScope: () -> CoroutineScope,
  private val collect: suspend () -> Boolean,
  val changed: suspend (Boolean) -> Unit,
) {
  private val channel = Channel<Unit>(Channel.CONFLATED)

  private var job: Job? = null

  private fun ensureCollecting(): Boolean {
    job?.let {
      // Once a job exists it is never replaced, so after it ends or is cancelled notifyChanged
      // sends nothing.
      return it.isActive
    }

    val scope = lifecycleScope.invoke()
    if (!scope.isActive) return false

    job =
      scope.launch {
        while (sendSignal()) {
          try {
            val newEnabled = countLoop()

            if (enabled != newEnabled) {
              enabled = newEnabled
              changed.invoke(enabled)
            }
          } catch (e: Throwable) {
            logcat.e(e)
            crashReporter.report(e)
          }
        }
      }
    return true
  }

  /** Samples [collect] [threshold] times and tells whether successes are at least as many as failures. */
  private suspend fun countLoop(): Boolean {
    var success = 0
    var error = 0
    repeat(threshold) { iteration ->
      if (iteration > 0) delay(intervalMillis)

      if (collect()) success++ else error++
    }
    // Ties count as success: with threshold 4, two successes and two failures give true.
    return success >= error
  }

  /** Waits for the next signal; returns false once the channel can no longer be read. */
  private suspend fun sendSignal(): Boolean {
    try {
      channel.receive()
    } catch (e: Throwable) {
      if (e !is ClosedChannelException) {
        logcat.e(e)
        crashReporter.report(e)
      }
      return false
    }
    return true
  }

  fun notifyChanged() {
    if (!ensureCollecting()) return

    lifecycleScope.invoke().launch {
      try {
        channel.send(Unit)
      } catch (e: Throwable) {
        if (e !is ClosedChannelException) {
          logcat.e(e)
          crashReporter.report(e)
        }
      }
    }
  }
}
