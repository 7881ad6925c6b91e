/*
 * Models sales goal rates as below 100, over 100, or absent.
 */
package app.model

sealed class SalesGoalRate {
    data class LessThanHundred(val salesGoalRate: Double) : SalesGoalRate()
    data class OverHundred(val salesGoalRate: Double) : SalesGoalRate()
    data object NoSalesGoalRate : SalesGoalRate()
}
