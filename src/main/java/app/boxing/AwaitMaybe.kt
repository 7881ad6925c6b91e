package app.boxing

import app.collections.ProviderPair
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await

/**
 * Waits for the single's value as a suspend call: the work runs on the pair's second scheduler and
 * the value is delivered on the first. An error is thrown to the caller.
 */
suspend fun <T : Any> Single<T>.awaitMaybe(scheduler: ProviderPair): T =
    subscribeOn(scheduler.secondProvider).observeOn(scheduler.firstProvider).await()
