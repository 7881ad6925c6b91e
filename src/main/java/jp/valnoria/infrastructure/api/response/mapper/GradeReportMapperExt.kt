/*
 * Converts weekly report responses to app.batch WeeklyReport models, keeping list order. The
 * category is resolved through ReportCategory.findByValue, and the dates pass through unchanged.
 */
package jp.valnoria.infrastructure.api.response.mapper

import app.batch.WeeklyReport as WeeklyReport2
import jp.valnoria.infrastructure.api.response.WeeklyReport

fun List<WeeklyReport>.toWeeklyReportModels(): List<WeeklyReport2> {
    return map {
        WeeklyReport2(
            category = WeeklyReport2.ReportCategory.findByValue(it.category),
            scheduledDate = it.scheduledDate,
            thisWeekEndDate = it.thisWeekEndDate,
            thisWeekStartDate = it.thisWeekStartDate,
        )
    }
}
