/*
 * Logging facade whose subclasses implement only log. Each short helper maps to an Android
 * priority and passes a message and an optional throwable.
 */
package jp.valnoria.base.data.error

import android.util.Log
import androidx.annotation.Keep

@Keep
abstract class Logcat {
    /**
     * Every helper leaves tag null, so implementations must cope with a missing tag and a null
     * message.
     */
    abstract fun log(
        priority: Int = Log.INFO,
        tag: String? = null,
        message: String? = null,
        ex: Throwable? = null
    )

    fun e(ex: Throwable, message: String? = null) {
        log(Log.ERROR, message = message, ex = ex)
    }

    fun w(ex: Throwable, message: String? = null) {
        log(Log.WARN, message = message, ex = ex)
    }

    fun e(message: String?) {
        log(Log.ERROR, message = message)
    }

    fun w(message: String?) {
        log(Log.WARN, message = message)
    }

    fun d(message: String?) {
        log(Log.DEBUG, message = message)
    }

    fun i(message: String?) {
        log(Log.INFO, message = message)
    }

    fun info(message: String?) = i(message)
}
