/*
 * Represents one user's stamp on a note, linked to both the note and its daily report. The
 * companion factory sets the time and derives the stamp id, so callers supply only the ids, the
 * user's name and the stamp code.
 */
package app.entity

import java.time.LocalDateTime

data class NoteStampEntity(val clientUserId: String,
                             val modifiedAt: LocalDateTime,
                             val representName: String,
                             val stampCode: String,
                             val stampId: String,
                             val parentDailyReportId: String,
                             val parentNoteId: String) {

    companion object {

        fun create(parentDailyReportId: String,
                   parentNoteId: String,
                   clientUserId: String,
                   representName: String,
                   stampCode: String):NoteStampEntity {
            // Uses the system clock in the default time zone and stores no zone or offset.
            val modifiedAt = LocalDateTime.now()
            // Joins the note id and user id, so note "n1" and user "u7" give "n1-u7", and one user
            // always gets the same id on a given note.
            val stampId = "$parentNoteId-$clientUserId"
            return NoteStampEntity(clientUserId = clientUserId,
                                    modifiedAt = modifiedAt,
                                    representName = representName,
                                    stampCode = stampCode,
                                    stampId = stampId,
                                    parentDailyReportId = parentDailyReportId,
                                    parentNoteId = parentNoteId)
        }

    }
}
