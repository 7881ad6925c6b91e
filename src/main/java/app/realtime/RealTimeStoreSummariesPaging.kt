/*
 * Holds one page of per-store real-time summaries, each paired with its Store, along with the
 * total count and the API statuses. Summary turns its nullable fields into display states.
 */
package app.realtime

import app.model.SalesGoalRate
import java.time.LocalDateTime
import jp.valnoria.domain.model.ApiStatus
import jp.valnoria.domain.model.Store

data class RealTimeStoreSummariesPaging(
    val allCount: Long,
    val responseDateTime: LocalDateTime,
    val summaries: List<Pair<Store, Summary>>,
    val regiApiStatus: ApiStatus,
    val rbApiStatus: ApiStatus
) {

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
        val totalReserveVisitorNum: Long?
    ) {

        /**
         * Null gives NoSalesGoalRate, 100.0 gives OverHundred and 85.5 gives LessThanHundred.
         * Unlike getGoalRateStatus, this does not check inputGoalSales.
         */
        val salesGoalRateState: SalesGoalRate
            get() = when {
                salesGoalRate == null -> SalesGoalRate.NoSalesGoalRate
                salesGoalRate >= 100 -> SalesGoalRate.OverHundred(salesGoalRate)
                else -> SalesGoalRate.LessThanHundred(salesGoalRate)
            }

        /**
         * A null sales value maps to NoSummarySales; any number, including 0, is wrapped in
         * SummarySales.
         */
        val salesState: SummaryResult
            get() = sales?.let { SummaryResult.SummarySales(it) }
                ?: SummaryResult.NoSummarySales
    }
}
