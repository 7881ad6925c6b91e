package app.boxing

import app.collections.ProviderPair
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull

// Suspend on an Rx source that runs on the pair's second (io) scheduler and delivers on its first
// (main) scheduler, as the repositories' Rx calls are made elsewhere.

suspend fun <T : Any> Single<T>.awaitMaybe(schedulers: ProviderPair): T =
    subscribeOn(schedulers.ioScheduler).observeOn(schedulers.uiScheduler).await()

suspend fun <T : Any> Maybe<T>.awaitMaybe(schedulers: ProviderPair): T? =
    subscribeOn(schedulers.ioScheduler).observeOn(schedulers.uiScheduler).awaitSingleOrNull()

suspend fun Completable.awaitObservable(schedulers: ProviderPair) {
    subscribeOn(schedulers.ioScheduler).observeOn(schedulers.uiScheduler).await()
}
