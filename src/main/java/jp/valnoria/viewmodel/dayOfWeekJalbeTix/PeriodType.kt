/*
 * Fixed set of period choices, each carrying a string passed as logSubmitFeature and a label id
 * taken from LabelIds.
 */
package jp.valnoria.viewmodel.dayOfWeekJalbeTix

import androidx.annotation.Keep
import app.collections.LabelIds

@Keep
enum class PeriodType(val logSubmitFeature: String, val labelId: Int) {
    PrevMonth("select_last_month", LabelIds.prevMonthLabel),
    ThisMonth("select_this_month", LabelIds.thisMonthLabel),
    Last30Days("select_last_30days", LabelIds.last30DaysLabel),
    Last7Days("select_last_7days", LabelIds.last7DaysLabel),

    Custom("footer", LabelIds.customLabel)
}
