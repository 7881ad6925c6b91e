/*
 * Pairs a status string with a full daily report detail.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailyReportNoteEdit(
    val status: String,
    val dailyReport: DailyReportDetail
)
