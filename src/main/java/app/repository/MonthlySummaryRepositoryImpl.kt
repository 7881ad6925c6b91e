/*
 * Fetches a store's monthly summary from the API, converts it with MonthlySummaryMapper, and saves
 * the result in a timed cache keyed by akrCode.
 */
package app.repository

import io.reactivex.rxjava3.core.Single
import app.cache.TimedCache2
import app.domain.MonthlySummaryRepository
import app.model.MonthlySummary
import jp.valnoria.infrastructure.api.ValnoRiaApi

class MonthlySummaryRepositoryImpl(
    private val api: ValnoRiaApi,
    private val monthlySummaryCache: TimedCache2<String, MonthlySummary>
) : MonthlySummaryRepository {

    override fun loadMonthlySummary(akrCode: String): Single<MonthlySummary> {
        // The cache is written only when both the request and the mapping succeed, so an error
        // reaches the caller without touching any cached entry.
        return api.getStoreSummary(akrCode)
            .map(MonthlySummaryMapper)
            .doOnSuccess { monthlySummaryCache.put(akrCode, it) }
    }
}
