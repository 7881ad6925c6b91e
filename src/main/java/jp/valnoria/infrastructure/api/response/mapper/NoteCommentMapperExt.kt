/*
 * Builds a NoteCommentEntity from a note comment response and attaches the parent daily report and
 * parent note ids supplied by the caller.
 */
package jp.valnoria.infrastructure.api.response.mapper

import app.entity.NoteCommentEntity
import jp.valnoria.infrastructure.api.response.dailyreport.NoteComment

fun NoteComment.toEntity(parentDailyReportId: String, parentNoteId: String) = NoteCommentEntity(
    clientUserId = clientUserId,
    commentId = commentId,
    message = message,
    modifiedAt = modifiedAt,
    representName = representName,
    parentDailyReportId = parentDailyReportId,
    parentNoteId = parentNoteId,
)
