/*
 * Writes log lines through ServiceLocator.logcat. LogWriter maps each level name to an
 * android.util.Log priority and hands the priority, its tag, the message and an optional throwable
 * to one private write. The long method names are aliases of the one-letter ones. Logger is a
 * LogWriter without a tag; its extra properties, get and logger all return the object itself,
 * while the reporter accessors and pageChanged do other work.
 */
package app.logging

import android.util.Log
import app.callback.Callback
import app.domain.ServiceLocator

/**
 * Log writer behind the Logger facades: every line goes to ServiceLocator.logcat with the
 * writer's tag (null lets Logcat pick one).
 */
open class LogWriter(private val tag: String? = null) {
    /**
     * Returns a new writer rather than changing this one, so Logger.tag(name) leaves Logger itself
     * untagged.
     */
    fun tag(tag: String): LogWriter = LogWriter(tag)

    private fun write(priority: Int, ex: Throwable?, message: String?) {
        ServiceLocator.logcat.log(priority, tag, message, ex)
    }

    fun d(message: String?) = write(Log.DEBUG, null, message)
    fun d(ex: Throwable?, message: String? = null) = write(Log.DEBUG, ex, message)
    fun i(message: String?) = write(Log.INFO, null, message)
    fun i(ex: Throwable?, message: String? = null) = write(Log.INFO, ex, message)
    fun w(message: String?) = write(Log.WARN, null, message)
    fun w(ex: Throwable?, message: String? = null) = write(Log.WARN, ex, message)
    fun e(message: String?) = write(Log.ERROR, null, message)
    fun e(ex: Throwable?, message: String? = null) = write(Log.ERROR, ex, message)
    /**
     * t maps to VERBOSE and f to ASSERT, the two levels whose letters do not match their Log
     * constant names.
     */
    fun t(message: String?) = write(Log.VERBOSE, null, message)
    fun t(ex: Throwable?, message: String? = null) = write(Log.VERBOSE, ex, message)
    fun f(message: String?) = write(Log.ASSERT, null, message)
    fun f(ex: Throwable?, message: String? = null) = write(Log.ASSERT, ex, message)

    fun debug(message: String?) = d(message)
    fun debug(ex: Throwable?, message: String? = null) = d(ex, message)
    fun info(message: String?) = i(message)
    fun info(ex: Throwable?, message: String? = null) = i(ex, message)
    fun warn(message: String?) = w(message)
    fun warn(ex: Throwable?, message: String? = null) = w(ex, message)
    fun error(message: String?) = e(message)
    fun error(ex: Throwable?, message: String? = null) = e(ex, message)
    fun trace(message: String?) = t(message)
    fun trace(ex: Throwable?, message: String? = null) = t(ex, message)
    /**
     * log and write fall back to DEBUG, while exception and logError go to ERROR. The public
     * write(message) can coexist with the private write because the two take different numbers of
     * arguments.
     */
    fun log(message: String?) = d(message)
    fun log(ex: Throwable?, message: String? = null) = d(ex, message)
    fun write(message: String?) = d(message)
    fun exception(ex: Throwable?, message: String? = null) = e(ex, message)
    fun logError(ex: Throwable?, message: String? = null) = e(ex, message)
}

/**
 * The one logging facade; the Logger/L/Loggers/AppLog names in other packages are aliases of it.
 */
object Logger : LogWriter() {
    val LogWriter: LogWriter @JvmName("logWriterObject") get() = this
    val writer: LogWriter get() = this
    val logWriter: LogWriter get() = this
    val shared: LogWriter get() = this

    fun get(): LogWriter = this
    fun logger(): LogWriter = this
    /**
     * Both reporter accessors return the same ServiceLocator.crashRecorder.
     */
    fun errorReporter(): Callback = ServiceLocator.crashRecorder
    fun crashReporter(): Callback = ServiceLocator.crashRecorder

    /**
     * The name goes through a string template, so a null page name is logged at INFO as
     * pageChanged: null.
     */
    fun pageChanged(pageName: String?) = i("pageChanged: $pageName")
}
