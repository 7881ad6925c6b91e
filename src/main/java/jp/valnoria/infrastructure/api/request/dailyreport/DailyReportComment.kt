/*
 * Three required strings, akrCode, noteId and commentMessage, carried as JSON.
 */
package jp.valnoria.infrastructure.api.request.dailyreport

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailyReportComment(
    val akrCode: String,
    val noteId: String,
    val commentMessage: String,
)
