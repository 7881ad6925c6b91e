/*
 * Pairs an akrCode with weekly reports, which default to empty.
 */
package jp.valnoria.infrastructure.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportsWrapper(val akrCode: String, val weeklyReports: List<WeeklyReport> = listOf())
