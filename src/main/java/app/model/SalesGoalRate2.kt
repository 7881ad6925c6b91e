/*
 * Three cases for a sales goal rate: absent, below one hundred, or one hundred and above.
 */
package app.model

sealed class SalesGoalRate2 {
    data object NoSalesGoalRate : SalesGoalRate2()
    data class LessThanHundred(val salesGoalRate: Double) : SalesGoalRate2()
    data class OverHundred(val salesGoalRate: Double) : SalesGoalRate2()
}
