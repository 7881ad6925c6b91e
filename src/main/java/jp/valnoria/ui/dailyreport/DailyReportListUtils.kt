/*
 * Runs two in-place passes over an ordered list of daily reports keyed by akrCode: one flags each
 * store's first report as confirmed, the other numbers each store's reports, and both skip null
 * entries.
 */
package jp.valnoria.ui.dailyreport

import java.util.HashMap
import jp.valnoria.domain.model.dailyreport.DailyReport

/**
 * 同じ店舗の報告のうち一番初めの報告のみを確定報告とする（シフト利用店舗の報告は確定としない）
 * */
fun markFirstReportPerStore(list: List<DailyReport?>) {
    val storeOpeningDateMap = HashMap<String, DailyReport>()
    val alreadyAppliedStoreMap = HashMap<String, DailyReport?>()
    for (report in list) {
        if (report == null)
            continue

        var confirmed = false
        // Shift-use reports always end up false, and without shift use [A, A, B] becomes true,
        // false, true.
        if (!report.store.isShiftUse) {
            val akrCode = report.akrCode
            if (!storeOpeningDateMap.containsKey(akrCode)) {
                storeOpeningDateMap[akrCode] = report
                confirmed = true
            }
        }
        report.isConfirmed = confirmed
    }
}

/**
 *
 * 各店舗の報告に、報告された順の番号を付与する
 * */
fun numberReportsPerStore(list: List<DailyReport?>) {
    val storeRevisionMap = HashMap<String, Int>()
    list.forEach {
        if (it == null) return@forEach
        // Counting starts at 0 for each store, so [A, B, A] gets 0, 0, 1, and shift-use reports
        // are numbered too.
        val number = storeRevisionMap[it.akrCode] ?: 0
        it.revision = number
        storeRevisionMap[it.akrCode] = number + 1
    }
}
