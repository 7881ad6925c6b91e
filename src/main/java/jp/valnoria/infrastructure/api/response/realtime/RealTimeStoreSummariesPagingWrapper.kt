/*
 * Holds one page of real-time store summaries: a total count, the response time, the summary list
 * and two API status values. The Moshi annotation asks for a generated adapter, which the
 * companion adapter class supplies.
 */
package jp.valnoria.infrastructure.api.response.realtime

import com.squareup.moshi.JsonClass
import jp.valnoria.infrastructure.api.response.ApiStatus
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class RealTimeStoreSummariesPagingWrapper(
    val allCount: Long,
    val responseDateTime: LocalDateTime,
    val summaries: List<Summary>,
    val regiApiStatus: ApiStatus,
    val rbApiStatus: ApiStatus,
) {
    /**
     * One store's figures. Every metric is nullable, so any of them may be null, while akrCode
     * must always be present.
     */
    data class Summary(
        val akrCode: String,
        val sales: Long?,
        val goalSales: Long?,
        val salesGoalRate: Double?,
        val salesGoalDiff: Long?,
        val tableOccupancyRatio: Float?,
        val setNum: Long?,
        val visitorNum: Long?,
        val staffNum: Long?,
        val waitCheckReserveSetNum: Long?,
        val waitCheckReserveVisitorNum: Long?,
        val totalReserveSetNum: Long?,
        val totalReserveVisitorNum: Long?,
    )
}
