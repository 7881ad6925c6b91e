/*
 * assertMainThread throws IllegalStateException when called off the main thread, and skips the
 * check when SDK_INT reads as 0, a result computed once.
 */
@file:JvmName("MainThreadKt")

package app.android.ext

import android.os.Build
import android.os.Looper

private val sdkValid = lazy { Build.VERSION.SDK_INT.toString() != "0" }
fun assertMainThread() {
    if (isSdkValid) {
        val looper = Looper.getMainLooper()
        check(looper.isCurrentThread) {
            "this code must run on main thread."
        }
    }
}
val isSdkValid get() = sdkValid.value
