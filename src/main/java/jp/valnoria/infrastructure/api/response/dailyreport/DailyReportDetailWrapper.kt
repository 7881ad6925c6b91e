/*
 * Wraps a single daily report under the JSON key dailyReport.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailyReportDetailWrapper(
    val dailyReport: DailyReportDetail
)
