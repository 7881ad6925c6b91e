package continuations

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes with [value] unless the continuation was already resumed or cancelled (a dialog's
 * dismiss and button callbacks can both arrive), instead of throwing.
 */
fun <T> CancellableContinuation<T>.resumeSafely(value: T) {
    if (!isActive) return
    try {
        resume(value)
    } catch (e: IllegalStateException) {
        // Already resumed by the other callback.
    }
}
