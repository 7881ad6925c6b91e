package jp.valnoria.ui.storesummarydetail

/**
 * Log values of the month calendar's tabs.
 */
enum class MonthlyTabKey(val key: String) {
    SALES("sales"),
    SALES_GOAL_DIFF("sales_goal_diff"),
    LABOR_COST_RATE("labor_cost_rate"),
}
