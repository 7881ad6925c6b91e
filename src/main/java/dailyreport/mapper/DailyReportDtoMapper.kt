/*
 * Builds the write entity for a daily report from the domain model, copying the common fields,
 * performance, dorviTix and notes. The ID joins akrCode and businessDate with a hyphen, so akrCode
 * "A1" and businessDate "X" give "A1-X".
 */
package dailyreport.mapper

import app.entity.DailyReportCommonEntity
import app.entity.DailyReportWriteEntity
import jp.valnoria.domain.model.dailyreport.DailyReport

/**
 * isAutoCreateReport and isInputCost are written as false whatever the domain holds, and handyQsc
 * is stored serialized in extra.
 */
internal fun DailyReport.toDto(): DailyReportWriteEntity {
    return DailyReportWriteEntity(
        dailyReportId = "$akrCode-$businessDate",
        dailyReportCommonEntity = DailyReportCommonEntity(
            akrCode = akrCode,
            businessDate = businessDate,
            isTodayInput = isTodayInput,
            isAutoCreateReport = false,
            modifiedAt = modifiedAt,
            isInputCost = false,
            cursor = cursor,
            extra = DailyReport.serialize(handyQsc)
        ),
        performance = performance.toDailyReportInfo(),
        dorviTix = dorviTix?.toDto()
    ).apply {
        // Only each note's own fields are written here, because toNoteDto maps no comments or
        // stamps.
        this.notes = this@toDto.notes.map { note ->
            note.toNoteDto()
        }
    }
}
