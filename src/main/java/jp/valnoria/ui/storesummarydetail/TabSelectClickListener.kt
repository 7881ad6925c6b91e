/*
 * Click listener for one calendar tab: each click first logs the date-selection tap with that
 * day's aggregation flag and the tab, then runs the callback.
 */
package jp.valnoria.ui.storesummarydetail

import android.view.View
import android.widget.LinearLayout
import app.callback.ActionCallback
import app.model.MonthlySummary
import jp.valnoria.logging.MateLogger

class TabSelectClickListener(
    private val layout: StoreSummaryDetailCalendarFlexboxLayout,
    private val container: LinearLayout,
    private val topic: MonthlySummary.Summary.DailyList,
    private val tabType: SummaryTabType,
    private val callback: ActionCallback
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A new MateLogger is built from the container's context on every click.
        layout.calendarTabLogs(
            MateLogger(container.context),
            topic.isAggregated,
            tabType
        )
        // Runs after logging, so the event is sent even if the callback throws.
        callback()
    }
}
