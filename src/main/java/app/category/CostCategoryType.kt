package app.category

import jp.valnoria.domain.model.dailyreport.common.DailyReportCostCategoryType

/**
 * Cost sources that other services feed into the daily report, offered in the cost-item settings
 * list when the group or one of its stores uses them. [categoryType] is the cost category the
 * source fills; card costs span food, labor and other costs, so they have none of their own.
 */
enum class CostCategoryType(val categoryType: DailyReportCostCategoryType) {
    SHIFT(DailyReportCostCategoryType.LABOR_COST),
    CARD(DailyReportCostCategoryType.UNDEFINED),
    INFOMART_FOOD_COST(DailyReportCostCategoryType.FOOD_COST),
    INFOMART_SUPPLIES(DailyReportCostCategoryType.SUPPLIES_COST),
}
