/*
 * Pairs a required status with a NoteStamp; neither has a default, so the JSON must supply both.
 */
package jp.valnoria.infrastructure.api.response

import com.squareup.moshi.JsonClass
import jp.valnoria.infrastructure.api.response.dailyreport.NoteStamp

@JsonClass(generateAdapter = true)
data class ResultWithNoteStamp(
    val status: String,
    var noteStamp: NoteStamp
)
