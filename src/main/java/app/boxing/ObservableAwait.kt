/*
 * Bridges RxJava Completable and Single into suspend functions. Each one subscribes with work on
 * the pair's ioScheduler and callbacks on its uiScheduler, then resumes the coroutine with the
 * result or the error. It can also register the subscription in a parent CompositeDisposable, and
 * it disposes the subscription when the awaiting coroutine is cancelled.
 */
package app.boxing

import app.collections.ProviderPair
import app.launch.resumeValue
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * [Completable] の完了を suspend として待機する拡張関数。
 */
suspend fun Completable.await(
    scheduler: ProviderPair,
    parentSubscription: CompositeDisposable? = null,
) {
    suspendCancellableCoroutine<Unit> { continuation ->
        val source = subscribeOn(scheduler.ioScheduler)
            .observeOn(scheduler.uiScheduler)
        val disposable = source.subscribe(
            {
                // Checking isActive skips resuming a continuation that was already cancelled,
                // since a callback can still arrive on the UI scheduler after cancellation.
                if (continuation.isActive) {
                    continuation.resumeValue(Unit)
                }
            },
            { error ->
                if (continuation.isActive) {
                    continuation.resumeWithException(error)
                }
            },
        )
        // Registering in the parent means disposing that composite also stops this work; the
        // callbacks then never fire, so the coroutine stays suspended until it is cancelled.
        parentSubscription?.let { it.add(disposable) }
        // Cancelling the awaiting coroutine disposes the subscription.
        continuation.invokeOnCancellation { disposable.dispose() }
    }
}

/**
 * [Single] の値を suspend として待機する拡張関数。
 */
suspend fun <T : Any> Single<T>.awaitMaybe(
    scheduler: ProviderPair,
    parentSubscription: CompositeDisposable? = null,
): T? {
    return suspendCancellableCoroutine { continuation ->
        val source = subscribeOn(scheduler.ioScheduler)
            .observeOn(scheduler.uiScheduler)
        val disposable = source.subscribe(
            { nullable ->
                if (continuation.isActive) {
                    continuation.resumeValue<T?>(nullable)
                }
            },
            { error ->
                if (continuation.isActive) {
                    continuation.resumeWithException(error)
                }
            },
        )
        parentSubscription?.let { it.add(disposable) }
        continuation.invokeOnCancellation { disposable.dispose() }
    }
}
