package app.callback

/**
 * Completion and error sink looked up through ServiceLocator.crashRecorder. The reporting members all record
 * the throwable; EmptyCallback drops everything.
 */
interface Callback {
    fun onDone() {}

    fun onError(ex: Throwable) = recordException(ex)

    fun recordException(ex: Throwable) {}

    fun report(ex: Throwable) = recordException(ex)

    fun reportError(ex: Throwable) = recordException(ex)

    fun notifyError(ex: Throwable) = recordException(ex)

    fun record(ex: Throwable) = recordException(ex)
}
