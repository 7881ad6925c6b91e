/*
 * Holds one comment on a note, linked to its note and daily report.
 */
package app.entity

import java.time.LocalDateTime

data class NoteCommentEntity(
    val clientUserId: String,
    val commentId: String,
    val message: String,
    val modifiedAt: LocalDateTime,
    val representName: String,
    val parentDailyReportId: String,
    val parentNoteId: String
)
