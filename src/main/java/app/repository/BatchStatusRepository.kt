/*
 * Supplies the latest batch business date, preferring a BatchDate cached in BatchPrefs and calling
 * the batch-status API only when that cache is missing or marks itself outdated. On both paths the
 * business date is handed to eventLogThrottling before the value is emitted, and only a freshly
 * fetched value is written back to BatchPrefs.
 */
package app.repository

import io.reactivex.rxjava3.core.Single
import app.batch.BatchDate
import app.boxing.parseDashedDate
import app.logging.activity.EventLogThrottling
import app.time.ZoneProvider
import jp.valnoria.infrastructure.api.ValnoRiaApi
import jp.valnoria.infrastructure.preferences.BatchPrefs

class BatchStatusRepository(
    private val valnoRiaApi: ValnoRiaApi,
    private val eventLogThrottling: EventLogThrottling
) : CommonRepository {

    /**
     * 有効なキャッシュがあればそれを返し、なければAPIから取得してキャッシュに保存します
     */
    override fun fetchBatchStatus(): Single<BatchDate> {
        val cachedBatchDate = BatchPrefs.readBatchDate()
        // A cached value whose isOutdated is true is discarded here, so existedCache becomes null
        // and the elvis below falls through to the API call.
        val existedCache = cachedBatchDate?.takeIf { it.isOutdated.not() }?.also { cache ->
            // キャッシュの業務日でイベントログを記録します
            eventLogThrottling.setDate(cache.latestDate)
        }
        return existedCache?.let {
            Single.just(it)
        } ?: valnoRiaApi.getBatchStatus()
            .map {
                val result = it.result
                val batchStatus = result.batchStatus
                val date = batchStatus.latestDate.parseDashedDate()
                eventLogThrottling.setDate(date)
                BatchDate(
                    latestDate = date,
                    lastFinishDatetime = batchStatus.lastFinishDatetime.atZone(ZoneProvider.zoneId()),
                    oes = BatchDate.Oes(
                        batchStatus.oes.isCompleted,
                        batchStatus.oes.latestDate.parseDashedDate()
                    )
                )
            }
            .doOnSuccess {
                // Runs only on the API path; a failed call skips this and leaves the stored cache
                // as it was.
                BatchPrefs.updateBatchDate(it)
            }
    }
}
