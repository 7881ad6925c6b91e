/*
 * Declares the response for editing a daily report's cost: a required status string and an
 * optional report.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.JsonClass
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * Only dailyReport may be null; every property of the nested DailyReport is non-null.
 */
@JsonClass(generateAdapter = true)
data class DailyReportCostEdit(
    val status: String,
    val dailyReport: DailyReport?,
) {
    /**
     * 日報情報
     */
    @JsonClass(generateAdapter = true)
    data class DailyReport(
        val akrCode: String,
        val businessDate: LocalDate,
        val isTodayInput: Boolean,
        val isAutoCreateReport: Boolean,
        val modifiedAt: LocalDateTime,
        val isInputCost: Boolean,
        val performance: Performance
    )
}
