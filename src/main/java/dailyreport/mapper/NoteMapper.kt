/*
 * Converts notes to the stored entity and back. On read, the note's comments and stamps are
 * supplied separately and mapped with the same akrCode.
 */
package dailyreport.mapper

import app.dailyreport.note.Note2
import app.entity.NoteCommentEntity
import app.entity.NoteEntity
import app.entity.NoteStampEntity

fun Note2.toNoteDto(): NoteEntity {
    return NoteEntity(
        noteId, parentDailyReportId, clientUserId, representName, modifiedAt, message
    )
}

/**
 * Comments and stamps are not filtered by noteId here, so the caller must pass only those
 * belonging to this note.
 */
fun NoteEntity.toNoteDomain(
    akrCode: String,
    noteComments: List<NoteCommentEntity>,
    noteStamps: List<NoteStampEntity>
): Note2 {
    return Note2(
        parentDailyReportId = this@toNoteDomain.parentDailyReportId,
        noteId = this@toNoteDomain.noteId,
        clientUserId = this@toNoteDomain.clientUserId,
        representName = this@toNoteDomain.representName,
        modifiedAt = this@toNoteDomain.modifiedAt,
        message = this@toNoteDomain.message,
        noteComments = noteComments.map {
            it.toCommentDomain(akrCode)
        },
        noteStamps = noteStamps.map {
            it.toStampDomain(akrCode)
        }
    )
}
