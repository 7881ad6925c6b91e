/*
 * Fills a TabItem's two range labels from a given day for the period it selects. startLabel uses
 * the short month-day form and endLabel the slashed form, and both are joined through
 * summaryListTabRangeFormat where a range is shown. The custom period reads its bounds from
 * UserInfoPrefs instead.
 */
package app.ui.util

import android.content.Context
import app.R
import app.boxing.firstDayOfMonth
import app.boxing.formatShortMonthDay
import app.boxing.formatSlashedDate
import app.boxing.lastDayOfPreviousMonth
import app.boxing.previousMonth
import app.store.delegate.TabItem
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import java.time.LocalDate

/**
 * Mutates the receiver and returns it for chaining. A periodId other than the four handled strings
 * leaves both labels unchanged.
 */
fun TabItem.applyDateRange(context: Context, localDate: LocalDate): TabItem {
    when (periodId) {
        // Uses localDate itself, not a shifted day, in both forms.
        R.string.dialog_layered_menu_yesterday -> {
            startLabel = localDate.formatShortMonthDay()
            endLabel = localDate.formatSlashedDate()
        }

        R.string.dialog_layered_menu_last_month -> {
            // The range starts on the first day of the month before localDate and ends on the last
            // day of that month, so any day in month M yields the whole of month M−1.
            val currentMonthOf = localDate
                .previousMonth()
            startLabel = context.getString(
                R.string.summaryListTabRangeFormat,
                currentMonthOf.firstDayOfMonth().formatShortMonthDay(),
                localDate.lastDayOfPreviousMonth().formatShortMonthDay(),
            )
            endLabel = context.getString(
                R.string.summaryListTabRangeFormat,
                currentMonthOf.firstDayOfMonth().formatSlashedDate(),
                localDate.lastDayOfPreviousMonth().formatSlashedDate(),
            )
        }

        R.string.dialog_app_menu_paneltype_store_summary_periodselect -> {
            // Either bound missing from the preferences falls back to localDate, so with nothing
            // stored the range shows that day twice. Only endLabel carries text in this branch.
            val startDate = UserInfoPrefs.dalleTiaCustomPeriodStartDate ?: localDate
            val endDate = UserInfoPrefs.dalleTiaCustomPeriodEndDate ?: localDate
            startLabel = null
            endLabel = context.getString(
                R.string.summaryListTabRangeFormat,
                startDate.formatSlashedDate(),
                endDate.formatSlashedDate(),
            )
        }

        R.string.dialog_layered_menu_this_month -> {
            // Runs from the first day of localDate's month up to and including localDate.
            startLabel = context.getString(
                R.string.summaryListTabRangeFormat,
                localDate.firstDayOfMonth().formatShortMonthDay(),
                localDate.formatShortMonthDay(),
            )
            endLabel = context.getString(
                R.string.summaryListTabRangeFormat,
                localDate.firstDayOfMonth().formatSlashedDate(),
                localDate.formatSlashedDate(),
            )
        }
    }
    return this
}
