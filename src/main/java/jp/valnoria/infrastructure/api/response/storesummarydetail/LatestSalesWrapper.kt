/*
 * Models the JSON of a store's latest sales as one wrapper around a record of goal flags, the
 * latest business date, two lists of daily sales and a summary of cost and goal figures. Moshi
 * decodes the outer object with a generated adapter and fills the nested classes by field name, so
 * property names must match the JSON keys.
 */
package jp.valnoria.infrastructure.api.response.storesummarydetail

import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class LatestSalesWrapper(
    val latestSales: LatestSales
) {
    data class LatestSales(
        val akrCode: String,
        val isInputGoalLaborRate: Boolean,
        val isInputGoalSales: Boolean,
        val isNationalHoliday: Boolean,
        val latestBusinessDate: LocalDate,
        val latestDaysSales: List<LatestDaysSale>,
        val latestSameDayOfTheWeeksSales: List<LatestSameDayOfTheWeeksSale>,
        val summary: Summary
    ) {
        /**
         * Each entry pairs one business date's sales value with its goal, and target may be null,
         * so a day can have no goal figure.
         */
        data class LatestDaysSale(
            val businessDate: LocalDate,
            val isInputGoalSales: Boolean,
            val isNationalHoliday: Boolean,
            val target: Long?,
            val value: Long
        )

        /**
         * This has the same fields as LatestDaysSale but is a separate type for the same-weekday
         * list.
         */
        data class LatestSameDayOfTheWeeksSale(
            val businessDate: LocalDate,
            val isInputGoalSales: Boolean,
            val isNationalHoliday: Boolean,
            val target: Long?,
            val value: Long
        )

        /**
         * Only salesGoalRate may be absent from the summary, and the other three parts are always
         * required.
         */
        data class Summary(
            val foodCost: FoodCost,
            val laborCostRate: LaborCostRate,
            val latestBusinessDateSales: LatestBusinessDateSales,
            val salesGoalRate: SalesGoalRate?
        )


        data class FoodCost(
            val value: Long
        )

        /**
         * The target may be null, but value is always present.
         */
        data class LaborCostRate(
            val target: Double?,
            val value: Double
        )

        data class LatestBusinessDateSales(
            val target: Long?,
            val value: Long
        )

        /**
         * Both the rate object and its value may each be null.
         */
        data class SalesGoalRate(
            val value: Double?
        )
    }
}
