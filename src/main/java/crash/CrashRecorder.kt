package crash

import app.callback.Callback

/**
 * Sends exceptions to the crash reporting service.
 */
interface CrashRecorder : Callback {
    fun setup()

    override fun recordException(ex: Throwable)
}
