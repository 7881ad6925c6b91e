/*
 * Turns a DailyReportDetail response into a DailyReportWriteEntity, built from a common part,
 * performance, an optional DorviTix and at most one note.
 */
package jp.valnoria.infrastructure.api.response.mapper

import jp.valnoria.domain.model.dailyreport.DailyReport
import jp.valnoria.infrastructure.api.response.dailyreport.DailyReportDetail
import app.entity.DailyReportCommonEntity
import app.entity.DailyReportWriteEntity

fun DailyReportDetail.toEntity(): DailyReportWriteEntity {
    // Joins akrCode and businessDate with a hyphen, so akrCode A1 and date 20240101 give
    // A1-20240101. The note is given this same id.
    val id = "${akrCode}-${businessDate}"
    return DailyReportWriteEntity(
        dailyReportId = id,
        dailyReportCommonEntity = DailyReportCommonEntity(
            akrCode = akrCode,
            businessDate = businessDate,
            isTodayInput = isTodayInput,
            isAutoCreateReport = isAutoCreateReport,
            modifiedAt = modifiedAt,
            isInputCost = isInputCost,
            extra = DailyReport.serialize(handyQsc)
        ),
        performance = performance.toEntity(),
        dorviTix = dorviTix?.toEntity(),
    ).apply {
        // Notes are set after construction. A missing note gives an empty list, and a present one
        // gives a one-element list.
        notes = this@toEntity.note?.let {
            listOf(it.toEntity(id))
        } ?: emptyList()
    }
}
