package app.boxing

import Ua.a
import Ua.d
import Ua.f
import app.collections.ProviderPair
import app.launch.catchErrors
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * [Ea.b_2] の完了を suspend として待機する拡張関数。
 */
suspend fun Ea.b_2.await(
    scheduler: ProviderPair,
    parentSubscription: Fa.a_2? = null,
) {
    suspendCancellableCoroutine<Unit> { continuation ->
        val source = n(scheduler.secondProvider)
            .i(scheduler.firstProvider)
        val disposable = source.d(
            { error ->
                if (continuation.isActive) {
                    // The isActive checks drop callbacks that arrive after cancellation or a prior
                    // resume, so the continuation is resumed at most once.
                    continuation.resumeWithException(error)
                }
            },
            {
                if (continuation.isActive) {
                    catchErrors(continuation, Unit)
                }
            },
        )
        parentSubscription?.let { disposable.a(it) }
        // Cancelling the awaiting coroutine calls e() on the subscription returned by d.
        continuation.invokeOnCancellation { disposable.e() }
    }
}

/**
 * [Ea.m_2] の値を suspend として待機する拡張関数。
 */
suspend fun <T : Any> Ea.m_2<T>.await(
    scheduler: ProviderPair,
    parentSubscription: Fa.a_2? = null,
): T? {
    return suspendCancellableCoroutine { continuation ->
        val source = m(scheduler.secondProvider)
            .j(scheduler.firstProvider)
        val disposable = source.f(
            { error ->
                if (continuation.isActive) {
                    continuation.resumeWithException(error)
                }
            },
            { nullable ->
                if (continuation.isActive) {
                    // The delivered value may be null, which is why the result type is T?.
                    catchErrors(continuation, nullable)
                }
            },
        )
        parentSubscription?.let { disposable.a(it) }
        continuation.invokeOnCancellation { disposable.e() }
    }
}
