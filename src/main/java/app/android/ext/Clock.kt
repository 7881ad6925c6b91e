package app.android.ext

import android.os.SystemClock

/**
 * The app's clock: wall time for ages and timestamps, elapsed time for intervals that must not
 * jump when the user changes the device time.
 */
object Clock {
    /** Wall-clock time in epoch milliseconds. */
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()

    /** Milliseconds since boot, including deep sleep. */
    @JvmStatic
    fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()
}
