/*
 * Builds a NoteStampEntity from a NoteStamp response by copying its fields and adding the parent
 * report and note ids supplied by the caller.
 */
package jp.valnoria.infrastructure.api.response.mapper

import app.entity.NoteStampEntity
import jp.valnoria.infrastructure.api.response.dailyreport.NoteStamp

fun NoteStamp.toEntity(
    parentDailyReportId: String,
    parentNoteId: String,
): NoteStampEntity = NoteStampEntity(
    clientUserId = clientUserId,
    modifiedAt = modifiedAt,
    representName = representName,
    stampCode = stampCode,
    stampId = stampId,
    parentDailyReportId = parentDailyReportId,
    parentNoteId = parentNoteId
)
