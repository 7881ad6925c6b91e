package app.repository

import app.batch.BatchInterval
import app.domain.StoreSummaryRepository
import jp.valnoria.infrastructure.api.ValnoRiaApi
import jp.valnoria.infrastructure.api.content.WrapSummariesItem
import jp.valnoria.infrastructure.api.request.mapper.toRequestV1
import jp.valnoria.infrastructure.api.response.mapper.toModelV1
import jp.valnoria.infrastructure.api.response.mapper.toModelV2

/**
 * ストアあたりのAPI応答を実装.
 * 「今日の集計」「月次集計」を直接取得する.
 */
class StoreSummaryApiSource(
    private val api: ValnoRiaApi
) : StoreSummaryRepository {

    override suspend fun postMonthlyItems(items: List<SummariesItem>) {
        val request = toRequestV1(items)
        api.postSummariesItemMonthly(request)
    }

    /**
     * Monthly data goes through toModelV2 and today's through toModelV1. A result that is not a
     * WrapSummariesItem throws ClassCastException.
     */
    override suspend fun fetchMonthlySummary(): List<SummariesItem> {
        return api.getStoreSummaryItemMonthly()
            .run { this.result as WrapSummariesItem }
            .summariesItem.toModelV2(BatchInterval.MONTHLY)
    }

    override suspend fun postTodayItems(items: List<SummariesItem>) {
        val request = toRequestV1(items)
        api.postSummariesItemToday(request)
    }

    /**
     * Items are tagged with BatchInterval.TODAY. The cast throws ClassCastException when the
     * result has another type.
     */
    override suspend fun fetchTodaySummary(): List<SummariesItem> {
        return api.getSummariesItemToday()
            .run { this.result as WrapSummariesItem }
            .summariesItem.toModelV1(BatchInterval.TODAY)
    }
}
