/*
 * Holds a note with its author fields, timestamp and message, where comments and stamps default to
 * empty lists when the constructor is not given them.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class Note(
    val noteId: String,
    val clientUserId: String,
    val representName: String,
    val modifiedAt: LocalDateTime,
    val message: String,
    val noteComments: List<NoteComment> = listOf(),
    val noteStamps: List<NoteStamp> = listOf(),
)
