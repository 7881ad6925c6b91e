/*
 * Maps a report state to display text: Zero and ReflectNextDay pick fixed string resources, and
 * Data returns its own data unchanged.
 */
package app.ui.util

import android.content.Context
import app.R
import jp.valnoria.domain.model.dailyreport.ReportState

public fun ReportState.labelOf(context: Context): String {
    return when (this) {
        ReportState.Zero -> context.getString(R.string.report_item_format_empty)
        ReportState.ReflectNextDay -> context.getString(R.string.report_label_formatter_empty)
        is ReportState.Data -> data
    }
}
