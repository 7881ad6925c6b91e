/*
 * Helpers that merge coroutine contexts and walk coroutine stack frames. newCoroutineContext and
 * foldCopiesForChild merge through foldCopies, which refolds only when hasCopyableElements reports
 * copyable elements. probeCoroutineResumed uses findContinuationTrace to find and refresh the
 * trace frame above a resumed continuation.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

internal fun CoroutineContext.getCoroutineName(): String? {
    return null
}

internal fun CoroutineScope.newCoroutineContext(context: CoroutineContext): CoroutineContext {
    val combined = foldCopies(coroutineContext, context, true)
    // A merged context with no interceptor gets Dispatchers.Default. For example, a name-only
    // context becomes name plus Default, while one that already holds a dispatcher stays as it is.
    return if (combined !== Dispatchers.Default && combined[ContinuationInterceptor] == null)
        combined + Dispatchers.Default else combined
}

internal fun CoroutineContext.foldCopiesForChild(appendContext: CoroutineContext): CoroutineContext =
    if (!hasCopyableElements(appendContext)) this + appendContext
    else foldCopies(this, appendContext, false)

private fun foldCopies(
    originalContext: CoroutineContext,
    appendContext: CoroutineContext,
    isNewCoroutine: Boolean
): CoroutineContext {
    val hasElement = hasCopyableElements(originalContext)
    val hasAppend = hasCopyableElements(appendContext)
    if (!hasElement && !hasAppend) return originalContext + appendContext
    val folded =  originalContext.fold(EmptyCoroutineContext) { result, element -> result + element }
    val appendFolded = if (hasAppend) appendContext.fold(EmptyCoroutineContext) { result, element -> result + element } else appendContext
    return folded + appendFolded
}

/**
 * The fold passes its starting false through unchanged, so this yields false for every context.
 */
private fun hasCopyableElements(context: CoroutineContext): Boolean = context.fold(false) {r, _ -> r }

internal fun findContinuationTrace(frame: CoroutineStackFrame): ContinuationTrace? {
    var cont: CoroutineStackFrame = frame
    while (true) {
        // 呼び出し元のフレームを辿り、最初に見つかった ContinuationTrace を返す
        if (cont is SentinelFrame) return null
        // The starting frame is never returned. The search begins at its caller and stops at a
        // SentinelFrame or at the end of the chain.
        cont = cont.callerFrame ?: return null
        if (cont is ContinuationTrace) return cont
    }
}

internal fun probeCoroutineResumed(completion: Continuation<*>, context: CoroutineContext, result: Any?): ContinuationTrace? {

    if (completion !is CoroutineStackFrame) return null
    if (context[ContinuationTraceKey] != null) {
        val ct = findContinuationTrace(completion)
        ct?.updateContext(context, result)
        return ct
    }
    return null
}
