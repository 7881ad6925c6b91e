/*
 * Holds one note on a daily report, with its author, modification time and message.
 */
package app.entity

import java.time.LocalDateTime

data class NoteEntity(val noteId: String,
                      val parentDailyReportId: String,
                      val clientUserId: String,
                      val representName: String,
                      val modifiedAt: LocalDateTime,
                      val message: String)
{

    /**
     * These lists are declared in the class body, so they are left out of equals, hashCode, copy
     * and toString, and they start empty.
     */
    var replies = listOf<NoteStampEntity>()

    var stamps = listOf<NoteCommentEntity>()
}
