package app.entity

import notification2.StoreEntity

/**
 * store, dorviTix and laborCost may be null for a report.
 */
data class DailyReportReadEntity(
    val dailyReportId: String,
    val dailyReportCommonEntity: DailyReportCommonEntity,
    val store: StoreEntity?,
    val performance: PerformanceEntity,
    val dorviTix: DorviTixEntity?,
    val laborCost: DailyLaborCostJsonEntity?
)
