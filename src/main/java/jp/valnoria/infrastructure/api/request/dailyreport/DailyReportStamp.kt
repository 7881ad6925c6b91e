/*
 * Holds three required strings that DailyReportStampJsonAdapter reads from and writes to JSON.
 */
package jp.valnoria.infrastructure.api.request.dailyreport

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailyReportStamp (
    val akrCode: String,
    val noteId: String,
    val stampCode: String,
)
