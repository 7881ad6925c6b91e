/*
 * Holds the JSON body of a monthly store summary response: one summary with goal-input and shift
 * flags, a month-level block with its message data, and a list of per-day rows. The types only
 * carry data, and their nesting follows the JSON objects.
 */
package jp.valnoria.infrastructure.api.response.storesummarydetail

import com.squareup.moshi.JsonClass
import java.time.LocalDate
import jp.valnoria.infrastructure.api.response.ApiStatus

/**
 * Moshi generates this outer type's adapter at compile time.
 */
@JsonClass(generateAdapter = true)
data class MonthlySummaryWrapper(
    val summary: Summary,
) {
    data class Summary(
        val isInputGoalFoodRate: Boolean,
        val isInputGoalLaborRate: Boolean,
        val isInputGoalSales: Boolean,
        val isShiftActive: Boolean,
        val akrCode: String,
        val shiftApiStatus: ApiStatus,
        val monthly: Monthly,
        val dailyList: List<DailyList>,
    ) {
        /**
         * Sales is non-null, but the comparison diffs and cost rates are nullable, so a month can
         * omit them.
         */
        data class Monthly(
            val sales: Long,
            val lastYearMonthSalesDiff: Long?,
            val lastMonthSalesDiff: Long?,
            val salesGoalDiff: Long?,
            val laborCostRate: Double?,
            val foodCostRate: Double?,
            val goalLaborCostRate: Double?,
            val goalFoodCostRate: Double?,
            val message: Message,
        ) {
            data class Message(
                val messagePattern: Long,
                val monthlySalesGoal: Long?,
                val totalSalesGoalDiff: Long?,
            )
        }

        /**
         * One row per business date, with nullable sales, goal and rate values.
         */
        data class DailyList(
            val isAggregated: Boolean,
            val isNationalHoliday: Boolean,
            val businessDate: LocalDate,
            val weather: String?,
            val sales: Long?,
            val goalSales: Long?,
            val goalSalesDiff: Long?,
            val laborCostRate: Double?,
            val goalLaborCostRate: Double?,
            val laborCostRateEstimation: Double?,
        )
    }
}
