/*
 * Turns the report list into one clickable Epoxy row per report, and each row's click passes its
 * own report to the callback.
 */
package jp.valnoria.ui.reportlist

import com.airbnb.epoxy.Typed2EpoxyController
import app.ui.models.WeeklyReportItemBindingModel
import app.batch.WeeklyReport
import app.ui.state.LoadState

class ReportListController(
    private val onClickItem: (weeklyReport: WeeklyReport) -> Unit
) : Typed2EpoxyController<List<WeeklyReport>, LoadState>() {

    override fun buildModels(weeklyReports: List<WeeklyReport>, state: LoadState) {
        weeklyReports.forEach { weeklyReport ->
            WeeklyReportItemBindingModel()
                .itemData(weeklyReport)
                .id(weeklyReport.scheduledDate.toString())
                .listener { onClickItem(weeklyReport) }
                .addTo(this)
        }
    }
}
