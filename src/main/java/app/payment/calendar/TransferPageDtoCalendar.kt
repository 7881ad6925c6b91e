/*
 * Calendar view data for a transfer page, laid out as week rows of cells alongside the requested
 * stores and month.
 */
package app.payment.calendar

import android.net.Uri
import java.time.YearMonth

/**
 * カレンダーの画面表示用データ
 *
 * @param requestAkrCodes 店舗リクエスト
 * @param requestMonth 月リクエスト
 */
data class TransferPageDtoCalendar(
    override val airCashBannerUri: Uri?,
    val requestAkrCodes: Set<String>,
    val requestMonth: YearMonth,
    val selectableStoreCount: Int,
    val weekRows: List<WeekRow>
) : TransferPage {

    /**
     * Counts as empty only when there are no week rows, even if every cell is Empty or OutRange.
     */
    override val isEmpty: Boolean get() = weekRows.isEmpty()

    // 1週間のRow
    data class WeekRow(
        val days: List<CalendarCell>
    )

    // 日のカレンダー枠
    sealed interface CalendarCell {

        // Null by default, which OutRange keeps; the other cell types override it with a non-null
        // label.
        val dateLabel: String? get() = null

        // 日付セル
        data class Transfer(
            override val dateLabel: String,
            val amountLabel: CharSequence?,
            val footer: StopStatus?
        ) : CalendarCell

        data class Empty(
            override val dateLabel: String
        ) : CalendarCell

        // 範囲外セル
        data object OutRange : CalendarCell
    }

    enum class StopStatus {
        Stopped,
        PartiallyStopped
    }
}
