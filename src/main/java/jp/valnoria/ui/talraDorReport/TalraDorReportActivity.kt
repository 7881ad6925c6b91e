package jp.valnoria.ui.talraDorReport

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.BaseActivity
import bindings.binding
import databinding.FocusMenuReportActivityBinding
import app.boxing.formatShortWithWeekday
import extras.stringExtra
import java.time.LocalDate
import javax.inject.Inject
import jp.valnoria.R
import app.deeplink2.Navigator
import views.onClick

class TalraDorReportActivity : BaseActivity() {

    private val binding: FocusMenuReportActivityBinding by binding<FocusMenuReportActivityBinding>(R.layout.activity_focus_menu_report)

    /**
     * Both extras must be ISO-8601 dates such as 2024-01-01, since LocalDate.parse rejects any
     * other text with an exception.
     */
    private val startDateString by stringExtra(EXTRA_START_DATE)
    private val endDateString by stringExtra(EXTRA_END_DATE)
    /**
     * Recomputed on every read. It is first read in onCreate, so a malformed extra fails as soon
     * as the screen opens.
     */
    private val dateRangeText: String
        get() {
            val startDate = LocalDate.parse(startDateString).formatShortWithWeekday()
            val endDate = LocalDate.parse(endDateString).formatShortWithWeekday()
            return this@TalraDorReportActivity.getString(R.string.focus_menu_report_date_range, startDate, endDate)
        }

    @Inject
    lateinit var navigationController: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before supportActionBar is read; until then it is null and the block below is
        // skipped.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.arrow_back)
            title = this@TalraDorReportActivity.getString(R.string.focus_menu_report_title)
            subtitle = dateRangeText
        }
        binding.lifecycleOwner = this
        // Set after setSupportActionBar so it replaces the navigation listener that call installs.
        binding.toolbar.setNavigationOnClickListener { navigateBack() }
        binding.setting.onClick { onSettingClick() }

        // Loads the report page for the week starting at the start date
        navigationController.openWebView(
            "/talraDorReport?week_start_date=$startDateString",
            "",
            R.string.focus_menu_report_title
        )
    }

    private fun onSettingClick() {
        navigationController.openTalraDorSetting()
        TalraDorReportActivityLogger.logOpenMenuSetting(
            this@TalraDorReportActivity,
            startDateString,
            endDateString
        )

    }

    companion object {
        private const val EXTRA_START_DATE = "EXTRA_START_DATE"
        private const val EXTRA_END_DATE = "EXTRA_END_DATE"

        /**
         * Pass ISO-8601 date strings; they are parsed for the subtitle and sent unchanged in the
         * report URL.
         */
        fun start(context: Context, startDateString: String, endDateString: String) {
            context.startActivity(createIntent(context, startDateString, endDateString))
        }

        private fun createIntent(context: Context, startDateString: String, endDateString: String): Intent {
            return Intent(context, TalraDorReportActivity::class.java).apply {
                putExtra(EXTRA_START_DATE, startDateString)
                putExtra(EXTRA_END_DATE, endDateString)
            }
        }
    }

    /**
     * Runs on every return to the foreground, including back from settings, so one visit can log
     * several page views.
     */
    override fun onStart() {
        super.onStart()
        TalraDorReportActivityLogger.logPageView(this)
        TalraDorReportActivityLogger.logIamLiveEntry(this)
    }
}
