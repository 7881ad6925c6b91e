/*
 * Shows one store's monthly report. It loads the latest batch date through BatchDateViewModel,
 * builds the selectable months from it, and opens a web view for the chosen month. onCreate calls
 * refresh and observes the result. A success leads to reloadForDate, which sets up the months and
 * then calls updateTitleAndContent. A tap on the toolbar title opens SelectYearMonthActivity, and
 * its result replaces the selected month and redraws the screen. The helpers are private
 * extensions in the companion, so they can reach the activity's private fields.
 */
package jp.valnoria.ui.monthly

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.BaseActivity
import app.collections.Result2 as Result
import app.collections.observeEvent
import app.databinding.ScreenBinding
import app.boxing.formatJapaneseYearMonth
import app.bundle.extra
import java.time.LocalDate
import javax.inject.Inject
import jp.valnoria.R
import jp.valnoria.ui.selectYearMonth.SelectYearMonthActivity
import jp.valnoria.ui.selectYearMonth.SelectYearMonthActivity.Companion.launch
import androidx.activity.result.ActivityResult as LaunchResult
import logging.Logger
import app.deeplink2.Navigator
import app.android.ext.isResultOk
import app.monthlyreport.logBackTap
import app.monthlyreport.logOpenMonthChangeTap
import app.monthlyreport.logScreenView
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import app.ui.util.ViewUtils
import util.viewBinding
import app.batchdate.viewmodel.BatchDateViewModel

class MonthlyReportActivity : BaseActivity() {
    @Inject lateinit var navigationController: Navigator
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding: ScreenBinding by viewBinding(R.layout.activity_monthly_report)

    companion object Launcher {
        // The extra keys written here must match the names read by the extra delegates below; a
        // null selectedYearMonth is passed through to setupMonths unchanged.
        fun start(context: Context, akrCode: String, selectedYearMonth: String?) {
            val intent = Intent(context, MonthlyReportActivity::class.java)
            intent.putExtra("EXTRA_AKR_CODE", akrCode)
            intent.putExtra("EXTRA_SELECTED_DATE", selectedYearMonth)
            context.startActivity(intent)
        }

        private fun MonthlyReportActivity.createViewModel(): BatchDateViewModel {
            return ViewModelProvider(this, viewModelFactory)[BatchDateViewModel::class.java]
        }

        // The month list is built from the latest batch date plus the month passed to start, and
        // it must exist before updateTitleAndContent reads selectedMonth.
        private fun MonthlyReportActivity.reloadForDate(latestDate: LocalDate) {
            viewModel.setupMonths(latestDate, selectedDate)
            viewModel.setLoading(true)
            updateTitleAndContent()
        }

        // With a selected month, the action bar title is turned on and set to the Japanese
        // year-month text, and that month's report is opened through the navigator. Without one,
        // the content is hidden and the error view is shown.
        private fun MonthlyReportActivity.updateTitleAndContent() {
            val selected = viewModel.selectedMonth
            if (selected != null) {
                supportActionBar?.setDisplayShowTitleEnabled(true)
                supportActionBar?.title = selected.formatJapaneseYearMonth()
                // The store code comes from the launching intent and falls back to the stored user
                // store code when that extra is absent.
                navigationController.openMebView(
                    path = "/monthlyLookback",
                    akrCode = akrCode ?: UserInfoPrefs.storeCode,
                    type = R.string.usage_status_screen_title,
                    list = listOf(selected.toString()),
                )
            } else {
                ViewUtils.hide(binding.content)
                ViewUtils.show(binding.errorHolder.container)
            }
        }

        private fun MonthlyReportActivity.handleBack() {
            logBackTap()
            finish()
        }

        private fun MonthlyReportActivity.onRetryClicked(v: View) {
            viewModel.refresh()
        }

        private fun MonthlyReportActivity.onNavigateClicked(v: View) {
            removeBackCallbacks()
        }

        private fun MonthlyReportActivity.onSelectMonthClicked(v: View) {
            // Month selection is only available once the batch date has loaded.
            if (viewModel.getResultData().value !is Result.Success) return
            logOpenMonthChangeTap()
            launch(
                selectYearMonthLauncher,
                viewModel.monthList,
                "monthly_report_select_month",
                null,
                getString(R.string.usage_status_screen_title),
            )
        }

        // The flag carried by each loading event drives the title: true makes it black and
        // clickable, false makes it gray and disabled.
        private fun MonthlyReportActivity.updateSelectMonthState(loading: Boolean) {
            val hasMultipleMonths = loading
            val color = if (hasMultipleMonths) R.color.black else R.color.gray
            binding.titleView.setTextColor(getColor(color))
            binding.titleView.isEnabled = hasMultipleMonths
        }

        // A cancelled or non-OK result leaves the current month as it is; otherwise the parsed
        // month replaces the selection and the title and content are redrawn.
        private fun MonthlyReportActivity.onSelectMonthResult(activityResult: LaunchResult) {
            if (!activityResult.isResultOk()) return

            val yearMonth = SelectYearMonthActivity.parseResult(activityResult)
            viewModel.selectedMonth = yearMonth
            updateTitleAndContent()
        }
    }

    private val akrCode: String? by extra("EXTRA_AKR_CODE")
    private val selectedDate: String? by extra("EXTRA_SELECTED_DATE")
    /**
     * Created lazily, so the injected factory is read only on first use in onCreate; reading the
     * unset lateinit factory earlier would throw.
     */
    private val viewModel: BatchDateViewModel by lazy { createViewModel() }
    /**
     * Built as a property initializer, so the launcher already exists before onCreate runs and
     * before any title tap can use it.
     */
    private val selectYearMonthLauncher =
        registerForResult { onSelectMonthResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title stays hidden until updateTitleAndContent has a selected month to show.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_nav_back)

        addBackCallback { handleBack() }

        binding.lifecycleOwner = this
        binding.setRetryListener { onRetryClicked(it) }
        binding.toolbar.setNavigationOnClickListener { onNavigateClicked(it) }
        binding.titleView.setOnClickListener { onSelectMonthClicked(it) }
        // Loading starts before the observer is attached; LiveData still hands the latest value to
        // the observer when it attaches.
        viewModel.refresh()
        viewModel.getResultData().observe(this) { resource ->
            if (resource == null) return@observe
            viewModel.setLoading(false)
            when (resource) {
                is Result.Empty, is Result.Loading -> {
                    ViewUtils.hide(binding.content)
                    ViewUtils.show(binding.progressBar)
                    ViewUtils.hide(binding.errorHolder.container)
                }
                is Result.Failure -> {
                    Logger.e(resource.exception, "failure")
                    ViewUtils.hide(binding.content)
                    ViewUtils.hide(binding.progressBar)
                    ViewUtils.show(binding.errorHolder.container)
                }
                is Result.Success -> {
                    ViewUtils.show(binding.content)
                    ViewUtils.hide(binding.progressBar)
                    ViewUtils.hide(binding.errorHolder.container)
                    val batchDate = resource.data
                    // Only a successful load reaches reloadForDate, so the months and title are
                    // never set up from a failed or pending result.
                    reloadForDate(batchDate.latestDate)
                }
            }
        }
        viewModel.loadingState.observeEvent(this) {
            updateSelectMonthState(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to this screen logs another view.
        logScreenView()
    }
}
