/*
 * Carries sales performance figures: sales, visitor counts and customer payment, each as a total
 * with lunch/dinner and inside/outside splits, plus labor and food cost rates, goals and goal
 * rates.
 */
package app.entity

/**
 * The split fields are nullable but the totals are not, and the goal cost rates are strings while
 * the actual rates are doubles.
 */
data class PerformanceEntity(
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
    val goalFoodCostRate: String?)
