/*
 * Exposes a handler that logs any Throwable via ServiceLocator's logcat.
 */
package app.errors

import app.domain.ServiceLocator

val errorHandler: (Throwable) -> Unit get() = {
    logError(it)
}

private fun logError(throwable: Throwable) {
    ServiceLocator.logcat.e(throwable)
}
