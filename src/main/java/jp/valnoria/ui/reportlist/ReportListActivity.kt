/*
 * Shows the weekly reports handed over by the caller and returns the one the user taps.
 * createIntent puts the list into the intent, and the activity reads it back through the extra
 * delegate. onCreate gives that list to the Epoxy controller. A tap on an item goes to
 * returnWeeklyReport, which sets an OK result carrying that report, logs the chosen range and
 * finishes. Toolbar navigation goes to the back dispatcher instead, with no result set here.
 */
package jp.valnoria.ui.reportlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.BaseActivity
import app.ui.util.lazyBinding
import app.databinding.RecyclerToolbarBinding4 as RecyclerToolbarBinding
import app.bundle.extra
import jp.valnoria.R
import jp.valnoria.ui.weekly.WeeklyReportActivity
import app.batch.WeeklyReport
import app.ui.state.LoadState

/**
 * 報告書の一覧画面
 */
class ReportListActivity : BaseActivity() {

    private val binding by lazyBinding<RecyclerToolbarBinding>(R.layout.activity_report_list)

    /**
     * Reads the extra under EXTRA_REPORT_LIST, the same key createIntent writes, typed as
     * ArrayList to match what createIntent stores.
     */
    private val reportListDelegate =
        extra<ArrayList<WeeklyReport>>(EXTRA_REPORT_LIST)
    private val reportList by reportListDelegate

    /**
     * Built with the activity, so item clicks are wired before onCreate passes any data.
     */
    private val controller = ReportListController(onClickItem = this::returnWeeklyReport)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            // The up arrow is swapped for a delete icon, but it still acts as back through the
            // listener below.
            setHomeAsUpIndicator(R.drawable.ic_delete_24)
        }
        binding.toolbar.setNavigationOnClickListener(this::navigateBack)

        binding.recyclerView.adapter = controller.adapter
        // The loaded state is always Ready, because the full list already came in through the
        // intent.
        controller.setData(reportList.toList(), LoadState.Ready)
    }

    override fun onStart() {
        super.onStart()
        logPageView()
    }

    /**
     * 選択した報告書をIntentに詰めて元画面に戻る
     * @param weeklyReport 選択した報告書
     */
    private fun returnWeeklyReport(weeklyReport: WeeklyReport) {
        val intent = Intent(this, WeeklyReportActivity::class.java).apply {
            // This key is a plain literal rather than a constant, so the screen reading the result
            // must use the same string.
            putExtra("EXTRA_WEEKLY_REPORT", weeklyReport)
        }
        // The result must be set before finish() so the caller receives it.
        setResult(RESULT_OK, intent)

        this.logReportRangeSwipe(
            reportStarts = weeklyReport.thisWeekStartDate,
            reportEnds = weeklyReport.thisWeekEndDate
        )

        finish()
    }

    private fun navigateBack(view: View) = onBackPressedDispatcher.onBackPressed()

    companion object {
        private const val EXTRA_REPORT_LIST = "EXTRA_REPORT_LIST"

        fun createIntent(context: Context, reportList: List<WeeklyReport>): Intent =
            Intent(context, ReportListActivity::class.java).apply {
                // The list is copied into an ArrayList to match the ArrayList<WeeklyReport> type
                // the activity reads back.
                putExtra(EXTRA_REPORT_LIST, ArrayList(reportList))
            }
    }
}
