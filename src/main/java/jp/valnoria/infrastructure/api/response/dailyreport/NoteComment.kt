/*
 * Holds one comment within a note, with author identifiers, message text and the time it was last
 * modified, all of them required.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class NoteComment(
    val clientUserId: String,
    val commentId: String,
    val message: String,
    val modifiedAt: LocalDateTime,
    val representName: String,
)
