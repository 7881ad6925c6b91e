/*
 * Holds one daily report's performance figures as Moshi decodes them from an API response. Overall
 * sales, visitor count, customer payment and cost rates are required, while lunch/dinner and
 * inside/outside splits, sales goals and goal rates may be null; the goal cost rates arrive as
 * strings.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Performance(
    val isLunchUse: Boolean,
    val isOutsideUse: Boolean,
    val isInputGoalSales: Boolean,
    val isInputGoalLaborRate: Boolean,
    val isInputGoalFoodRate: Boolean,
    val salesGoalRate: Double?,
    val totalSalesGoalRate: Double?,
    val sales: Long,
    val lunchSales: Long?,
    val dinnerSales: Long?,
    val insideSales: Long?,
    val outsideSales: Long?,
    val goalSales: Long?,
    val visitorNum: Long,
    val lunchVisitorNum: Long?,
    val dinnerVisitorNum: Long?,
    val insideVisitorNum: Long?,
    val outsideVisitorNum: Long?,
    val customerPayment: Long,
    val lunchCustomerPayment: Long?,
    val dinnerCustomerPayment: Long?,
    val insideCustomerPayment: Long?,
    val outsideCustomerPayment: Long?,
    val laborCostRate: Double,
    val totalLaborCostRate: Double,
    val foodCostRate: Double,
    val totalFoodCostRate: Double,
    val goalLaborCostRate: String?,
    val goalFoodCostRate: String?,
)
