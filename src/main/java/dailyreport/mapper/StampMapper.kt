/*
 * Converts note stamps to the stored entity and back. The stamp is stored as its code and restored
 * through StampCode.fromCode.
 */
package dailyreport.mapper

import app.dailyreport.note.NoteStamp2
import app.dailyreport.note.StampCode
import app.entity.NoteStampEntity

/**
 * The arguments are positional and must follow the entity constructor's order. akrCode is not
 * stored, so toStampDomain takes it from the caller.
 */
fun NoteStamp2.toStampDto(): NoteStampEntity {
    return NoteStampEntity(
        clientUserId, modifiedAt, representName, stampCode.code, stampId, parentDailyReportId, parentNoteId
    )
}

fun NoteStampEntity.toStampDomain(akrCode: String): NoteStamp2 {
    return NoteStamp2(
        parentDailyReportId = this@toStampDomain.parentDailyReportId,
        parentNoteId = this@toStampDomain.parentNoteId,
        akrCode = akrCode,
        clientUserId = this@toStampDomain.clientUserId,
        modifiedAt = this@toStampDomain.modifiedAt,
        representName = this@toStampDomain.representName,
        stampCode = StampCode.fromCode(this@toStampDomain.stampCode),
        stampId = this@toStampDomain.stampId
    )
}
