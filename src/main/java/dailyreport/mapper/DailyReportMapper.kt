/*
 * Rebuilds a domain DailyReport from the stored report together with its note entries. It returns
 * null when the stored report has no store that maps to one.
 */
package dailyreport.mapper

import app.dailyreport.note.ShiftApiStatus
import app.entity.DailyReportWithNotesAndCommentsAndStamps
import app.mapper.toStore
import jp.valnoria.domain.model.dailyreport.DailyReport

fun DailyReportWithNotesAndCommentsAndStamps.toDailyReport(): DailyReport? {
    val common = this.dailyReport.dailyReportCommonEntity
    // handyQsc comes from parsing the extra text written on save. A null extra gives a null
    // handyQsc, and the report is still built.
    val handyQsc = common.extra?.let { DailyReport.parseExtra(it) }?.handyQsc
    // A report without a store cannot be built, so the whole result is null rather than a partial
    // report.
    val store = this.dailyReport.store?.toStore()
        ?: return null

    // isTodayInput from the common entity is passed down to performance and dorviTix. Without a
    // laborCost row, loadingStatus falls back to NOT_LOADING.
    return common.run {
        DailyReport(
            akrCode = akrCode,
            store = store,
            businessDate = businessDate,
            isTodayInput = isTodayInput,
            isAutoCreateReport = isAutoCreateReport,
            modifiedAt = modifiedAt,
            isInputCost = isInputCost,
            performance = this@toDailyReport.dailyReport.performance.toDailyReportData(isTodayInput),
            dorviTix = this@toDailyReport.dailyReport.dorviTix?.toDomain(isTodayInput),
            laborCost = this@toDailyReport.dailyReport.laborCost?.toLaborCost(),
            laborCostState = this@toDailyReport.dailyReport.laborCost?.toLoadingStatus()
                ?: ShiftApiStatus.NOT_LOADING,
            notes = this@toDailyReport.noteEntries,
            cursor = cursor,
            handyQsc = handyQsc
        )
    }
}
