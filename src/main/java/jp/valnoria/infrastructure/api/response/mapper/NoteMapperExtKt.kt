/*
 * Converts a Note response into a NoteEntity and fills its two child lists afterwards, tagging
 * each child with the given report id and this note's id.
 */
package jp.valnoria.infrastructure.api.response.mapper

import app.entity.NoteEntity
import jp.valnoria.infrastructure.api.response.dailyreport.Note

fun Note.toEntity(parentDailyReportId: String) = NoteEntity(
    noteId = noteId,
    parentDailyReportId = parentDailyReportId,
    clientUserId = clientUserId,
    representName = representName,
    modifiedAt = modifiedAt,
    message = message
).apply {
    // this@toEntity reads from the Note, because bare names inside apply resolve to the NoteEntity
    // first.
    stamps = this@toEntity.noteComments.map { comment ->
        comment.toEntity(parentDailyReportId, this@toEntity.noteId)
    }
    replies = this@toEntity.noteStamps.map { stamp ->
        stamp.toEntity(parentDailyReportId, this@toEntity.noteId)
    }
}
