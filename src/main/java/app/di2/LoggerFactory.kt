/*
 * A shared LoggerFactory.instance builds a new MateLogger for the given Application on each call.
 */
package app.di2

import android.app.Application
import jp.valnoria.logging.MateLogger

open class LoggerFactory {
    companion object {
        @JvmStatic
        val instance: LoggerFactory = LoggerFactory()
    }

    fun createMateLogger(app: Application): MateLogger {
        return MateLogger(app)
    }
}
