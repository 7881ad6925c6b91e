/*
 * Holds three required strings, with stampId in place of stampCode, that
 * DailyReportStampDeleteJsonAdapter maps to JSON.
 */
package jp.valnoria.infrastructure.api.request.dailyreport

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailyReportStampDelete (
    val akrCode: String,
    val noteId: String,
    val stampId: String,
)
