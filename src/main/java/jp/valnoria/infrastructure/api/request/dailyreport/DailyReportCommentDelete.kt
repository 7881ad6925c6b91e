/*
 * Three required strings, akrCode, noteId and commentId, carried as JSON.
 */
package jp.valnoria.infrastructure.api.request.dailyreport

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailyReportCommentDelete(
    val akrCode: String,
    val noteId: String,
    val commentId: String,
)
