/*
 * Holds a monthly-total response: one MonthlyTotal grouping sales, labor and food cost figures,
 * goal-input flags, an akrCode and a store usage type, with @JsonClass tying it to
 * MonthlyTotalWrapperJsonAdapter.
 */
package jp.valnoria.infrastructure.api.response.storesummarydetail

import com.squareup.moshi.JsonClass
import jp.valnoria.infrastructure.api.response.StoreUsageType

@JsonClass(generateAdapter = true)
data class MonthlyTotalWrapper(
    val monthlyTotal: MonthlyTotal
) {

    data class MonthlyTotal(
        val akrCode: String,
        val foodCostRate: FoodCostRate,
        val isInputGoalLaborRate: Boolean,
        val isInputGoalSales: Boolean,
        val laborCostRate: LaborCostRate,
        val salesGoalRate: SalesGoalRate,
        val totalSales: TotalSales,
        val storeUsageType: StoreUsageType
    ) {
        data class FoodCostRate(
            val value: Double
        )

        /**
         * target is nullable while value is required, so a rate can exist without a goal.
         */
        data class LaborCostRate(
            val target: Double?,
            val value: Double
        )

        /**
         * Both fields are nullable, so this rate may carry no figures.
         */
        data class SalesGoalRate(
            val achievementRate: Double?,
            val value: Double?
        )

        /**
         * Sales are whole numbers held as Long; target may be null.
         */
        data class TotalSales(
            val target: Long?,
            val value: Long
        )
    }
}
