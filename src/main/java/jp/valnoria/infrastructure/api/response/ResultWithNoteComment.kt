/*
 * Pairs a required status with a NoteComment; neither has a default, so the JSON must supply both.
 */
package jp.valnoria.infrastructure.api.response

import com.squareup.moshi.JsonClass
import jp.valnoria.infrastructure.api.response.dailyreport.NoteComment

@JsonClass(generateAdapter = true)
data class ResultWithNoteComment(
    val status: String,
    var noteComment: NoteComment
)
