/*
 * Shapes a daily report for writing, defaulting labor cost to a NOT_LOADING state with no JSON.
 */
package app.entity

import androidx.room.Ignore

data class DailyReportWriteEntity(
    val dailyReportId: String,
    val dailyReportCommonEntity: DailyReportCommonEntity,
    val performance: PerformanceEntity,
    val dorviTix: DorviTixEntity?,
    var laborCost: DailyLaborCostJsonEntity = DailyLaborCostJsonEntity(
        state = "NOT_LOADING",
        jsonObject = null
    )
) {
    /**
     * Room skips this field, so notes are not stored with the report.
     */
    @Ignore
    var notes: List<NoteEntity> = listOf()
}
