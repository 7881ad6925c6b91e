/*
 * Fetches real-time store data (a paged summary list, store status, shifts, forecast sales, seat
 * status and reservation detail) from the remote API and keeps a copy of each per-store result in
 * one of five timed caches, keyed by the store code. Each remote call runs through an unwrapper
 * that takes the envelope's result and then a mapper that turns the wrapper into the model. The
 * model is written to the matching cache only on success. The "Cached" variants read the cache
 * first and go to the network only on a miss. Within this class, entries are written only by the
 * uncached fetches. Summaries are never cached and need the locally stored store entities, which
 * are read before the API request.
 */
package app.repository

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.batch.OptionalResult
import app.cache.TimedCache2
import app.model.RealTimeStoreStatus2 as RealTimeStoreStatus
import app.realtime.RealTimeForecastSales2 as RealTimeForecastSales
import app.realtime.RealTimeStoreSummariesPaging
import app.realtime.RealtimeShifts
import jp.valnoria.domain.model.Envelope
import jp.valnoria.infrastructure.api.ValnoRiaApi
import jp.valnoria.infrastructure.api.response.mapper.realtime.toModel
import jp.valnoria.infrastructure.api.response.mapper.storesummarydetail.toModel
import jp.valnoria.infrastructure.api.response.realtime.RealTimeForecastSalesWrapper
import jp.valnoria.infrastructure.api.response.realtime.RealTimeSeatStatusWrapper
import jp.valnoria.infrastructure.api.response.realtime.RealTimeStoreSummariesPagingWrapper
import jp.valnoria.infrastructure.api.response.realtime.RealtimeReserveDetailWrapper
import jp.valnoria.infrastructure.api.response.realtime.RealtimeShiftsWrapper
import jp.valnoria.infrastructure.api.response.storesummarydetail.RealTimeStoreStatusWapper
import app.database.dao.SyncSource
import notification2.StoreEntity

/**
 * リアルタイム店舗リポジトリ
 *
 * A class responsible for retrieving and managing real-time store data.
 */
class RealtimeStoreRepository(
    private val valnoRiaApi: ValnoRiaApi,
    private val storeDao: SyncSource,
    private val storeStatusCache: TimedCache2<String, RealTimeStoreStatus>,
    private val shiftsCache: TimedCache2<String, RealtimeShifts>,
    private val realtimeReserveDetailCache: TimedCache2<String, OptionalResult>,
    private val forecastSalesCache: TimedCache2<String, RealTimeForecastSales>,
    private val seatStatusCache: TimedCache2<String, OptionalResult>
) : RealTimeRepository {

    /**
     * The API request is built only after storeDao.store emits. If that read fails, no request is
     * made and its error reaches the subscriber.
     */
    override fun fetchSummaries(
        next: Boolean,
        elapsedMinutes: Int,
        pageIndex: Int
    ): Single<RealTimeStoreSummariesPaging> {
        // The locally stored store entities are needed to map the paging response
        return storeDao.store
            .flatMap { storeEntities ->
                valnoRiaApi.getRealTimeStoreSummariesPaging(
                    next,
                    elapsedMinutes,
                    pageIndex
                )
                    .map(StoreSummariesPagingUnwrapper)
                    .map(StoreSummariesPagingMapper(storeEntities))
            }
    }

    /**
     * The cache is read when this method is called, not when the Single is subscribed. A Single
     * kept and subscribed later still carries the value read at call time. A miss (null from get)
     * returns fetchStoreStatus, which refills the cache on success.
     */
    override fun fetchStoreStatusCached(akrCode: String): Single<RealTimeStoreStatus> {
        return storeStatusCache.get(akrCode, null)?.let { status ->
            Single.just(status)
        } ?: fetchStoreStatus(akrCode)
    }

    /**
     * Same hit-or-fetch pattern as fetchStoreStatusCached, backed by shiftsCache and fetchShifts.
     */
    override fun fetchShiftsCached(akrCode: String): Single<RealtimeShifts> {
        return shiftsCache.get(akrCode, null)?.let { status ->
            Single.just(status)
        } ?: fetchShifts(akrCode)
    }

    /**
     * Same hit-or-fetch pattern, backed by forecastSalesCache and fetchForecastSales.
     */
    override fun fetchForecastSalesCached(akrCode: String): Single<RealTimeForecastSales> {
        return forecastSalesCache.get(akrCode, null)?.let { status ->
            Single.just(status)
        } ?: fetchForecastSales(akrCode)
    }

    /**
     * The cache holds OptionalResult wrappers, so any non-null wrapper counts as a hit, whatever
     * it contains.
     */
    override fun fetchSeatStatusCached(akrCode: String): Single<OptionalResult> {
        return seatStatusCache.get(akrCode, null)?.let { status ->
            Single.just(status)
        } ?: fetchSeatStatus(akrCode)
    }

    /**
     * Same pattern as the seat status lookup: a stored OptionalResult is returned as-is, and only
     * a null from get triggers a request.
     */
    override fun fetchReserveDetailCached(akrCode: String): Single<OptionalResult> {
        return realtimeReserveDetailCache.get(akrCode, null)?.let { detail ->
            Single.just(detail)
        } ?: fetchReserveDetail(akrCode)
    }

    /**
     * doOnSuccess runs only after both map steps succeed. A failed request or mapping error leaves
     * any existing cache entry untouched. Each successful emission overwrites the entry for
     * akrCode.
     */
    override fun fetchStoreStatus(akrCode: String): Single<RealTimeStoreStatus> {
        return valnoRiaApi.getRealTimeStoreStatuses(akrCode)
            .map(StoreStatusUnwrapper)
            .map(StoreStatusMapper)
            .doOnSuccess { cacheStoreStatus(akrCode, it) }
    }

    /**
     * Same unwrap, map, cache chain as fetchStoreStatus, ending in shiftsCache.
     */
    override fun fetchShifts(akrCode: String): Single<RealtimeShifts> {
        return valnoRiaApi.getRealTimeShifts(akrCode)
            .map(ShiftsUnwrapper)
            .map(ShiftsMapper)
            .doOnSuccess { cacheShifts(akrCode, it) }
    }

    /**
     * Same chain, ending in forecastSalesCache.
     */
    override fun fetchForecastSales(akrCode: String): Single<RealTimeForecastSales> {
        return valnoRiaApi.getRealTimeForecastSales(akrCode)
            .map(ForecastSalesUnwrapper)
            .map(ForecastSalesMapper)
            .doOnSuccess { cacheForecastSales(akrCode, it) }
    }

    /**
     * The mapper wraps the model in OptionalResult before caching, so the cached and returned
     * values share one type.
     */
    override fun fetchSeatStatus(akrCode: String): Single<OptionalResult> {
        return valnoRiaApi.getRealTimeSeatStatus(akrCode)
            .map(SeatStatusUnwrapper)
            .map(SeatStatusMapper)
            .doOnSuccess { cacheSeatStatus(akrCode, it) }
    }

    /**
     * Same chain as fetchSeatStatus, ending in realtimeReserveDetailCache.
     */
    override fun fetchReserveDetail(akrCode: String): Single<OptionalResult> {
        return valnoRiaApi.getReserveDetails(akrCode)
            .map(ReserveDetailUnwrapper)
            .map(ReserveDetailMapper)
            .doOnSuccess { cacheReserveDetail(akrCode, it) }
    }

    /**
     * Empties all five caches, so the next Cached call for any store code goes to the network.
     * Summaries have no cache to clear.
     */
    override fun clearCache() {
        storeStatusCache.clear()
        forecastSalesCache.clear()
        seatStatusCache.clear()
        shiftsCache.clear()
        realtimeReserveDetailCache.clear()
    }

    /**
     * Called only from doOnSuccess in fetchStoreStatus. put replaces any earlier entry for the
     * same code.
     */
    private fun cacheStoreStatus(akrCode: String, storeStatus: RealTimeStoreStatus) {
        storeStatusCache.put(akrCode, storeStatus)
    }

    private fun cacheShifts(akrCode: String, shifts: RealtimeShifts) {
        shiftsCache.put(akrCode, shifts)
    }

    private fun cacheForecastSales(akrCode: String, forecastSales: RealTimeForecastSales) {
        forecastSalesCache.put(akrCode, forecastSales)
    }

    private fun cacheReserveDetail(akrCode: String, reserveDetail: OptionalResult) {
        realtimeReserveDetailCache.put(akrCode, reserveDetail)
    }

    private fun cacheSeatStatus(akrCode: String, seatStatus: OptionalResult) {
        seatStatusCache.put(akrCode, seatStatus)
    }

    /**
     * The unwrappers are stateless singletons reused by every call. Each drops the envelope and
     * passes on only its result.
     */
    object StoreSummariesPagingUnwrapper : Function<Envelope<RealTimeStoreSummariesPagingWrapper>, RealTimeStoreSummariesPagingWrapper> {
        override fun apply(envelope: Envelope<RealTimeStoreSummariesPagingWrapper>): RealTimeStoreSummariesPagingWrapper {
            return envelope.result
        }
    }

    /**
     * A class rather than an object because it captures the store entities read for one
     * fetchSummaries call. A new instance is built per call so each page is mapped against the
     * entities read for that request.
     */
    class StoreSummariesPagingMapper(
        private val storeEntities: List<StoreEntity>
    ) : Function<RealTimeStoreSummariesPagingWrapper, RealTimeStoreSummariesPaging> {
        override fun apply(response: RealTimeStoreSummariesPagingWrapper): RealTimeStoreSummariesPaging {
            return response.toModel(storeEntities)
        }
    }

    object StoreStatusUnwrapper : Function<Envelope<RealTimeStoreStatusWapper>, RealTimeStoreStatusWapper> {
        override fun apply(envelope: Envelope<RealTimeStoreStatusWapper>): RealTimeStoreStatusWapper {
            return envelope.result
        }
    }

    /**
     * Converts only the storeStatus field of the wrapper. Other fields of the response are not
     * carried into the model.
     */
    object StoreStatusMapper : Function<RealTimeStoreStatusWapper, RealTimeStoreStatus> {
        override fun apply(response: RealTimeStoreStatusWapper): RealTimeStoreStatus {
            return response.storeStatus.toModel()
        }
    }

    object ShiftsUnwrapper : Function<Envelope<RealtimeShiftsWrapper>, RealtimeShiftsWrapper> {
        override fun apply(envelope: Envelope<RealtimeShiftsWrapper>): RealtimeShiftsWrapper {
            return envelope.result
        }
    }

    /**
     * Converts the shifts field of the wrapper to the model.
     */
    object ShiftsMapper : Function<RealtimeShiftsWrapper, RealtimeShifts> {
        override fun apply(response: RealtimeShiftsWrapper): RealtimeShifts {
            return response.shifts.toModel()
        }
    }

    object ForecastSalesUnwrapper : Function<Envelope<RealTimeForecastSalesWrapper>, RealTimeForecastSalesWrapper> {
        override fun apply(envelope: Envelope<RealTimeForecastSalesWrapper>): RealTimeForecastSalesWrapper {
            return envelope.result
        }
    }

    /**
     * Converts the forecast field of the wrapper to the model.
     */
    object ForecastSalesMapper : Function<RealTimeForecastSalesWrapper, RealTimeForecastSales> {
        override fun apply(response: RealTimeForecastSalesWrapper): RealTimeForecastSales {
            return response.forecast.toModel()
        }
    }

    object SeatStatusUnwrapper : Function<Envelope<RealTimeSeatStatusWrapper>, RealTimeSeatStatusWrapper> {
        override fun apply(envelope: Envelope<RealTimeSeatStatusWrapper>): RealTimeSeatStatusWrapper {
            return envelope.result
        }
    }

    /**
     * Wraps the converted seat status in OptionalResult, the value type of seatStatusCache.
     */
    object SeatStatusMapper : Function<RealTimeSeatStatusWrapper, OptionalResult> {
        override fun apply(response: RealTimeSeatStatusWrapper): OptionalResult {
            return OptionalResult(response.seatStatus.toModel())
        }
    }

    object ReserveDetailUnwrapper : Function<Envelope<RealtimeReserveDetailWrapper>, RealtimeReserveDetailWrapper> {
        override fun apply(envelope: Envelope<RealtimeReserveDetailWrapper>): RealtimeReserveDetailWrapper {
            return envelope.result
        }
    }

    /**
     * Wraps the converted reservation detail in OptionalResult to match
     * realtimeReserveDetailCache's value type.
     */
    object ReserveDetailMapper : Function<RealtimeReserveDetailWrapper, OptionalResult> {
        override fun apply(response: RealtimeReserveDetailWrapper): OptionalResult {
            return OptionalResult(response.reserveDetail.toModel())
        }
    }
}
