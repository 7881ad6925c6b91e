/*
 * Converts note comments between the domain model and the stored entity. akrCode is not stored, so
 * reading a comment back needs the caller to supply it.
 */
package dailyreport.mapper

import app.dailyreport.note.NoteComment2
import app.entity.NoteCommentEntity

/**
 * The parameter parentDailyReportId shadows the comment's own property of that name, so the
 * caller's value is stored. The arguments are positional and must follow the entity constructor's
 * parameter order.
 */
fun NoteComment2.toCommentDto(parentDailyReportId: String): NoteCommentEntity {
    return NoteCommentEntity(
        clientUserId, commentId, message, modifiedAt, representName, parentDailyReportId, parentNoteId
    )
}

fun NoteCommentEntity.toCommentDomain(akrCode: String): NoteComment2 {
    return NoteComment2(
        parentDailyReportId = this@toCommentDomain.parentDailyReportId,
        parentNoteId = this@toCommentDomain.parentNoteId,
        akrCode = akrCode,
        clientUserId = this@toCommentDomain.clientUserId,
        commentId = this@toCommentDomain.commentId,
        message = this@toCommentDomain.message,
        modifiedAt = this@toCommentDomain.modifiedAt,
        representName = this@toCommentDomain.representName
    )
}
