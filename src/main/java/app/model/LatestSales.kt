/*
 * Holds the latest sales snapshot for one store code and works out two status colors from its
 * summary when the object is built. salesStatus compares the latest business date's sales with
 * their target, and laborStatus compares the labor cost rate with its target. Each color falls
 * back to GRAY unless its goal flag is set and its target is non-null. The per-day lists are
 * carried as they are, and only the summary feeds the colors.
 */
package app.model

import app.batch.ColorLevel
import java.time.LocalDate

data class LatestSales(
        val akrCode: String,
        val isInputGoalLaborRate: Boolean,
        val isInputGoalSales: Boolean,
        val isNationalHoliday: Boolean,
        val latestBusinessDate: LocalDate,
        val latestDaysSales: List<LatestDaysSale>,
        val latestSameDayOfTheWeeksSales: List<LatestSameDayOfTheWeeksSale?>,
        val summary: Summary) {

    // 対象営業日の売上の状態
    val salesStatus = when {
        (isInputGoalSales && summary.latestBusinessDateSales.target != null) ->
            if (summary.latestBusinessDateSales.value >= summary.latestBusinessDateSales.target) ColorLevel.GREEN
            else ColorLevel.RED
        else -> ColorLevel.GRAY
    }

    // 人件費率の状態
    val laborStatus = when {
        (isInputGoalLaborRate && summary.laborCostRate.target != null) ->
            if (summary.laborCostRate.value >= summary.laborCostRate.target) ColorLevel.RED
            else ColorLevel.GREEN
        else -> ColorLevel.GRAY
    }

    data class LatestDaysSale(
            val businessDate: LocalDate,
            val isInputGoalSales: Boolean,
            val isNationalHoliday: Boolean,
            val target: Long?,
            val value: Long)

    data class LatestSameDayOfTheWeeksSale(
            val businessDate: LocalDate,
            val isInputGoalSales: Boolean,
            val isNationalHoliday: Boolean,
            val target: Long?,
            val value: Long)

    data class Summary(
            val foodCost: FoodCost,
            val laborCostRate: LaborCostRate,
            val latestBusinessDateSales: LatestBusinessDateSales,
            val salesGoalRate: SalesGoalRate?)

    data class FoodCost(
            val value: Long)

    /**
     * A null target makes laborStatus GRAY. A value equal to the target, for example 30.0 against
     * 30.0, already counts as RED there.
     */
    data class LaborCostRate(
            val target: Double?,
            val value: Double)

    /**
     * Sales equal to the target count as met in salesStatus, so 100000 against 100000 gives GREEN.
     */
    data class LatestBusinessDateSales(
            val target: Long?,
            val value: Long)

    data class SalesGoalRate(
            val value: Double?)
}
