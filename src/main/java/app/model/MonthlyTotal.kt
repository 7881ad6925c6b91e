/*
 * Holds one store's monthly totals and works out status colors for sales and labor cost when the
 * object is built. The sales statuses are GREEN when total sales meet or pass the target and RED
 * below it. The labor statuses are GREEN when the rate is at or under the target and RED above it.
 * Every status except laborCostStatus needs both the goal flag and a non-null target, and
 * otherwise gives GRAY.
 */
package app.model

import app.batch.ColorLevel
import jp.valnoria.domain.model.StoreUsageType

data class MonthlyTotal(
        val akrCode: String,
        val foodCostRate: FoodCostRate,
        val isInputGoalLaborRate: Boolean,
        val isInputGoalSales: Boolean,
        val laborCostRate: LaborCostRate,
        val salesGoalRate: SalesGoalRate,
        val totalSales: TotalSales,
        val storeUsageType: StoreUsageType) {

    // ステータス情報
    val hasLaborGoal = isInputGoalLaborRate && laborCostRate.target != null
    /**
     * salesGoalStatus and salesAchievementStatus give the same color for every input. For example,
     * a value of 90 against a target of 100 is RED in both.
     */
    val salesGoalStatus: ColorLevel =
                when {
                    (isInputGoalSales && totalSales.target != null) ->
                        when {
                            totalSales.target <= totalSales.value -> ColorLevel.GREEN
                            totalSales.value < totalSales.target -> ColorLevel.RED
                            else -> ColorLevel.GREEN
                        }
                    else -> ColorLevel.GRAY
                }
    val salesAchievementStatus: ColorLevel =
                when {
                    (isInputGoalSales && totalSales.target != null) ->
                        if (totalSales.value >= totalSales.target) ColorLevel.GREEN
                        else ColorLevel.RED
                    else -> ColorLevel.GRAY
                }

    val laborGoalStatus: ColorLevel =
                when {
                    (isInputGoalLaborRate && laborCostRate.target != null) ->
                        when {
                            // A rate of 25.0 against a target of 25.0 is GREEN here.
                            laborCostRate.value <= laborCostRate.target -> ColorLevel.GREEN
                            laborCostRate.target < laborCostRate.value -> ColorLevel.RED
                            else -> ColorLevel.GREEN
                        }
                    else -> ColorLevel.GRAY
                }

    /**
     * This status does not check isInputGoalLaborRate, so a non-null target gives GREEN or RED
     * even when the flag is false.
     */
    val laborCostStatus =
            if (laborCostRate.target == null) ColorLevel.GRAY
            else if (laborCostRate.value <= laborCostRate.target) ColorLevel.GREEN
            else ColorLevel.RED

    data class FoodCostRate(
            val value: Double)

    data class LaborCostRate(
            val target: Double?,
            val value: Double)

    data class SalesGoalRate(
            val achievementRate: Double?,
            val value: Double?)

    data class TotalSales(
            val target: Long?,
            val value: Long)
}
