package app.launch

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.CoroutineContext

/**
 * 値を渡して再開する 拡張関数
 *
 * キャンセルされた場合は [onCatch] に原因を渡す
 */
fun <T> CancellableContinuation<T>.resumeValue(receiver: T, onCatch: ((Throwable) -> Unit)? = null) = resume(receiver) { cause, value, context -> cause.handleCause(onCatch, value, context) }

/**
 * キャンセル時の処理
 *
 * 値とコンテキストは使わず、原因のみを [onCatch] に渡す
 */
private fun Throwable.handleCause(onCatch: ((Throwable) -> Unit)?, receiver: Any?, context: CoroutineContext) = onCatch?.invoke(this)
