/*
 * Shows a report screen for a date range passed in as two date strings. The companion's start puts
 * both strings into the launch intent. onCreate sets up the toolbar with a title and a date-range
 * subtitle, then asks the injected Navigator to open the report page for the week at the start
 * date. The settings button opens report settings and logs both dates, and onStart logs a page
 * view and an entry on each start.
 */
package jp.valnoria.ui.talraDorReport

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.BaseActivity
import util.viewBinding
import databinding.FocusMenuReportActivityBinding
import app.boxing.formatShortWithWeekday
import app.bundle.intentExtra
import java.time.LocalDate
import javax.inject.Inject
import jp.valnoria.R
import app.deeplink2.Navigator
import app.ui.click.setOnDebouncedClickListener as onClick

class TalraDorReportActivity : BaseActivity() {

    private val binding: FocusMenuReportActivityBinding by viewBinding<FocusMenuReportActivityBinding>(R.layout.activity_focus_menu_report)

    /**
     * Both are read under the keys that createIntent writes, and they stay raw strings so they can
     * also go into the report path and the log unchanged.
     */
    private val startDateString: String by intentExtra(EXTRA_START_DATE)
    private val endDateString: String by intentExtra(EXTRA_END_DATE)
    /**
     * Recomputed on each read. LocalDate.parse without a formatter accepts only ISO yyyy-MM-dd
     * text, so a differently shaped extra throws while onCreate builds the subtitle.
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
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.arrow_back)
            title = this@TalraDorReportActivity.getString(R.string.focus_menu_report_title)
            subtitle = dateRangeText
        }
        // Lets the binding follow this activity's lifecycle when it observes data.
        binding.lifecycleOwner = this
        binding.toolbar.setNavigationOnClickListener { navigateBack() }
        binding.setting.onClick { onSettingClick() }

        // Loads the report page for the week starting at the start date
        navigationController.openMebView(
            "/talraDorReport?week_start_date=$startDateString",
            "",
            R.string.focus_menu_report_title
        )
    }

    /**
     * Going through the dispatcher lets any registered back callbacks act before the activity
     * finishes.
     */
    private fun navigateBack() = onBackPressedDispatcher.onBackPressed()

    private fun onSettingClick() {
        navigationController.openTalraDorReportSetting()
        logOpenMenuSetting(
            startDateString,
            endDateString
        )

    }

    companion object {
        private const val EXTRA_START_DATE = "EXTRA_START_DATE"
        private const val EXTRA_END_DATE = "EXTRA_END_DATE"

        /**
         * The strings are passed through as given, so callers must supply the ISO form that
         * dateRangeText parses.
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
     * onStart also runs when the screen comes back to the foreground, so these logs can fire more
     * than once per instance.
     */
    override fun onStart() {
        super.onStart()
        logPageView()
        logIamLiveEntry()
    }
}
