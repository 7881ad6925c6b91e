/*
 * Holds the outcome of a continuation with what to run if it is cancelled. callOnCancellation
 * forwards the handler and the callback to the given continuation.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext

private data class CompletedContinuation(
    /** 完了時の結果 */
    @JvmField val result: Any?,
    /** キャンセル時に呼ばれるハンドラ */
    @JvmField val cancelHandler: CancelHandler? = null,
    /** キャンセル時に結果とともに呼ばれる処理 */
    @JvmField val onCancellation: ((cause: Throwable, result: Any?, context: CoroutineContext) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    /** キャンセルの原因 */
    @JvmField val cancelCause: Throwable? = null,
) {
    /** 既にキャンセル済みか */
    val isCancelled: Boolean get() = cancelCause != null

    /** キャンセル処理を呼び出す */
    fun callOnCancellation(cont: CancellableContinuationImpl, cause: Throwable) {
        // The handler runs before onCancellation, and a null entry is skipped.
        cancelHandler?.let { cont.callCancelHandler(it, cause) }
        onCancellation?.let { cont.callOnCancellation(it, cause, result) }
    }
}
