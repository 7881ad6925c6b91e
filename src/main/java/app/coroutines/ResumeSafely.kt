package app.coroutines

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes the continuation unless it was already resumed or cancelled; a second resume (a dialog
 * button and its dismissal both answering) is dropped.
 */
fun <T> CancellableContinuation<T>.resumeSafely(value: T) {
    if (isActive) {
        try {
            resume(value)
        } catch (_: IllegalStateException) {
            // already resumed
        }
    }
}
