/*
 * Lists page-view screen identifiers, including None; @Keep preserves the enum during code
 * shrinking.
 */
package jp.valnoria.infrastructure.deepLink

import androidx.annotation.Keep

@Keep
enum class AdjustPageViewScreen {
  None,
  DayOfWeekJalbeTix,
  TalraDorReportSettingStoreList,
  ItemAnalysis,
  MonthlyReport,
  DalleTia,
  TransferList,
  WeeklyReport,
  YearlyReport,
}
