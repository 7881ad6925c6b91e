/*
 * Starts a suspend block at once on the calling thread, without dispatching, and turns its first
 * outcome into either a resumed continuation or a direct return value. startCoroutineUndispatched
 * reports through the completion, while the two scope runners return COROUTINE_SUSPENDED or the
 * finished result and throw on failure. The timeout runner differs only in how it treats a timeout
 * raised by its own scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.util

import app.coroutines.EMPTY
import app.coroutines.HandledException
import app.coroutines.internal.ScopeCoroutine
import app.coroutines.internal.newContext
import app.coroutines.internal.restoreContext
import app.coroutines.unwrap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.jvm.internal.probeCoroutineResumed
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException

internal fun <R, T> startCoroutineUndispatched(block: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = actualCompletion.context
        // The context set here stays in place only for the block's first run; the finally restores
        // it whether the block returns, suspends or throws.
        val oldValue = newContext(context, null)
        try {
            probeCoroutineResumed(actualCompletion)
            block.startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            restoreContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // Report the wrapped cause instead of the dispatch wrapper
        val reportException = if (e is DispatchException) e.cause else e
        actualCompletion.resumeWithException(reportException)
        return
    }
    // A suspended block resumes the completion itself later, so only an immediate result is
    // delivered here.
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resume(value as T)
    }
}

internal fun <R, T> runBlockInScope(scope: ScopeCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? {
    val isCompleted: Any? = try {
        block.startCoroutineUninterceptedOrReturn(receiver, scope)
    } catch (e: Throwable) {
        // Wrapping a thrown error lets it pass through makeCompleting like a normal result.
        HandledException(e)
    }

    if (isCompleted === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

    val result = scope.makeCompleting(isCompleted)
    // EMPTY from makeCompleting is reported to the caller as suspension.
    if (result === EMPTY) return COROUTINE_SUSPENDED

    scope.afterCompletion()
    if (result is HandledException) {
        throw result.cause
    } else {
        return result.unwrap()
    }
}

internal fun <R, T> runTimeoutScope(scope: ScopeCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? {
    val isCompleted: Any? = try {
        block.startCoroutineUninterceptedOrReturn(receiver, scope)
    } catch (e: Throwable) {
        HandledException(e)
    }

    if (isCompleted === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

    val result = scope.makeCompleting(isCompleted)
    if (result === EMPTY) return COROUTINE_SUSPENDED

    scope.afterCompletion()
    if (result is HandledException) {
        val cause = result.cause
        /*
         * A timeout raised by this very scope yields the block's own outcome;
         * any other failure is rethrown.
         */
        if (cause is TimeoutCancellationException && cause.coroutine === scope) {
            // If the block returned 5 while its own timeout fired, 5 is returned; had the block
            // thrown X, X is rethrown.
            if (isCompleted is HandledException) throw isCompleted.cause else return isCompleted
        } else {
            throw cause
        }
    } else {
        return result.unwrap()
    }
}
