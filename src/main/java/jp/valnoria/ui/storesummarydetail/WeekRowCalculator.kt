/*
 * Computes calendar-grid layout values for a month of daily entries laid out in Monday-first
 * weeks. startOffset gives the first day's column and height turns it into a week-row count. Both
 * read dailyList.first(), so an empty list throws NoSuchElementException.
 */
package jp.valnoria.ui.storesummarydetail

import java.time.DayOfWeek
import app.model.MonthlySummary

/**
 * カレンダー表示を見やすく整形するための計算を担うクラス
 */
class WeekRowCalculator(
    private val dailyList: List<MonthlySummary.Summary.DailyList>,
) {
    companion object {
        /**
         * Example: 30 days starting Wednesday gives offset 2, (30+2+6)/7 = 5 rows, so height =
         * 75*5+26+0.5 = 401.5.
         */
        private const val ROW_HEIGHT = 75.0
        private const val HEIGHT_OFFSET = 26.0
    }

    // リスト表示の高さを算出する
    // 週の行数（７日ごとに切り上げ）× 行の高さ + オフセット
    val height: Double get() = (ROW_HEIGHT * ((dailyList.size + startOffset + 6) / 7) + HEIGHT_OFFSET) + 0.5

    /**
     * カレンダー表示の最初の曜日の位置を返す。０は最初の列にあることを表す。
     */
    val startOffset: Int
        get() = when(dailyList.first().businessDate.dayOfWeek) {
            // The columns start on Monday, so Sunday takes the last column.
            DayOfWeek.SUNDAY -> 6
            DayOfWeek.MONDAY -> 0
            DayOfWeek.TUESDAY -> 1
            DayOfWeek.WEDNESDAY -> 2
            DayOfWeek.THURSDAY -> 3
            DayOfWeek.FRIDAY -> 4
            DayOfWeek.SATURDAY -> 5
            else -> 0
        }
}
