/*
 * A goal is either a number, no goal set, or a zero rate while sales exist.
 */
package app.dailyreport.note

sealed class GoalState {
    data class Data(val data: Double) : GoalState()
    data object NotSettingGoal : GoalState()
    data object GoalRateZeroAndSalesExist : GoalState()
}
