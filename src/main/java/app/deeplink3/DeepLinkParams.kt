/*
 * Holds the data a deep link carries: the destination chosen from the enum, plus optional codes, a
 * log view name, a push payload and extra arguments.
 */
package app.deeplink3

import app.collections.Arguments
import jp.valnoria.infrastructure.push.PushPayload

/**
 * Only target is required; every other field defaults to null.
 */
data class DeepLinkParams(
    val target: DeepLinkTarget,
    val akrCode: String? = null,
    val akrCodes: List<String>? = null,
    val logViewName: String? = null,
    val pushPayload: PushPayload? = null,
    val extras: Arguments? = null
) {

    companion object {}

    enum class DeepLinkTarget {
        Announce,
        DailyReportAction,
        DailyReportCreated,
        DailySalesAutoSettingChangeRegi,
        DayOfWeekJalbeTix,
        TalraDorReport,
        TalraDorReportSetting,
        ItemAnalysis,
        MonthlyReport,
        SalesPredictIntroduce,
        DalleTia,
        DalleTiaMonthlySalesPredicted,
        TransferCalendar,
        TransferMaster,
        WeeklyReport,
        YearlyReport
    }
}
