package rx

import app.boxing.awaitMaybe
import app.collections.ProviderPair
import io.reactivex.rxjava3.core.Single

/**
 * Waits for the Single's value (work on the pair's IO scheduler, result on its UI scheduler). A
 * Single always delivers a value or an error, so the value is never null here.
 */
suspend fun <T : Any> Single<T>.await(scheduler: ProviderPair): T = awaitMaybe(scheduler) as T
