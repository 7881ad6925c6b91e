package app.callback

import jp.valnoria.base.data.error.Logcat

/**
 * Logcat used while Koin has none: writes nothing.
 */
class NoopLogcat : Logcat() {
    override fun log(priority: Int, tag: String?, message: String?, ex: Throwable?) = Unit

    companion object {
        val instance = NoopLogcat()
    }
}
