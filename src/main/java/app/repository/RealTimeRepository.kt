package app.repository

import app.batch.OptionalResult
import app.model.RealTimeStoreStatus2
import app.realtime.RealTimeForecastSales2
import app.realtime.RealTimeStoreSummariesPaging
import app.realtime.RealtimeShifts
import io.reactivex.rxjava3.core.Single

/**
 * Real-time store data: paged summaries and, per store, status, shifts, forecast, seats and
 * reservations. The `...Cached` calls answer from the per-store cache when they can; the others
 * always ask the server and refill the cache.
 */
interface RealTimeRepository {
    fun fetchSummaries(next: Boolean, elapsedMinutes: Int, pageIndex: Int): Single<RealTimeStoreSummariesPaging>

    fun fetchStoreStatusCached(akrCode: String): Single<RealTimeStoreStatus2>

    fun fetchShiftsCached(akrCode: String): Single<RealtimeShifts>

    fun fetchForecastSalesCached(akrCode: String): Single<RealTimeForecastSales2>

    fun fetchSeatStatusCached(akrCode: String): Single<OptionalResult>

    fun fetchReserveDetailCached(akrCode: String): Single<OptionalResult>

    fun fetchStoreStatus(akrCode: String): Single<RealTimeStoreStatus2>

    fun fetchShifts(akrCode: String): Single<RealtimeShifts>

    fun fetchForecastSales(akrCode: String): Single<RealTimeForecastSales2>

    fun fetchSeatStatus(akrCode: String): Single<OptionalResult>

    fun fetchReserveDetail(akrCode: String): Single<OptionalResult>

    fun clearCache()
}
