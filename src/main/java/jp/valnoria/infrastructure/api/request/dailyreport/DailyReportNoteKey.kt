/*
 * Pairs two required strings, akrCode and noteId, for JSON transport.
 */
package jp.valnoria.infrastructure.api.request.dailyreport

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailyReportNoteKey(
    val akrCode: String,
    val noteId: String,
)
