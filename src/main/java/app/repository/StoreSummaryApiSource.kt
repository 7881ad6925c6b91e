/*
 * Reads and writes per-store display items for the monthly and today intervals through direct
 * suspend API calls, with no caching. Each save converts the list with toRequestV1 and posts it.
 * Each get unwraps the response result and converts its summariesItem into DisplayItem objects
 * tagged with the matching BatchInterval.
 */
package app.repository

import app.batch.BatchInterval
import app.batch.DisplayItem
import jp.valnoria.infrastructure.api.ValnoRiaApi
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

    override suspend fun saveMonthlyItems(items: List<DisplayItem>) {
        val request = items.toRequestV1()
        // The post response is discarded; nothing here catches errors, so any failure from the
        // call propagates to the caller.
        api.postSummariesItemMonthly(request)
    }

    /**
     * Monthly data goes through toModelV2 and today's through toModelV1.
     */
    override suspend fun getMonthlyItems(): List<DisplayItem> {
        return api.getStoreSummaryItemMonthly()
            .result
            .summariesItem.toModelV2(BatchInterval.MONTHLY)
    }

    override suspend fun saveTodayItems(items: List<DisplayItem>) {
        val request = items.toRequestV1()
        // As with the monthly save, only the call's side effect matters and any failure
        // propagates.
        api.postSummariesItemToday(request)
    }

    /**
     * Items are tagged with BatchInterval.TODAY.
     */
    override suspend fun getTodayItems(): List<DisplayItem> {
        return api.getSummariesItemToday()
            .result
            .summariesItem.toModelV1(BatchInterval.TODAY)
    }
}
