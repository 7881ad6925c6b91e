/*
 * Loads batch dates through activity-scoped view models and shows a spinner or a retry view until
 * the load succeeds. On success it shows the custom-period web page with isTransposed, date_from
 * and date_to parameters taken from the saved date range. A date range picker opens only when a
 * chain of checks passes, and a picked range is saved in summaryViewModel and then sent to the web
 * child. The order matters: the success branch updates the batch date before it calls
 * showCustomPeriodContent, because the picker needs both a batch date and a saved range.
 */
package app.dalletia

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.alert.ReloadAlertable
import app.boxing.baseDate
import app.collections.Result2
import app.databinding.ProgressScreenBinding
import app.datefilter.BatchDateViewModel
import app.datefilter.DateRange
import app.datefilter.PeriodFilterViewModel
import app.logging.Logger.logger as debugLogger
import app.chat.BatchDateViewModel as DetailViewModel
import app.logging.Logger
import app.picker.date.createDateRangePicker
import app.ui.BaseFragment
import app.ui.Reloadable
import app.ui.util.ViewUtils
import java.time.LocalDate
import jp.valnoria.infrastructure.preferences.StoreSummaryPrefs
import jp.valnoria.ui.mainnavigation.MainNavigationActivity
import jp.valnoria.ui.mainnavigation.NavigationItem
import jp.valnoria.ui.mebview.MebviewAlertFragment
import jp.valnoria.ui.storesummarydetail.StoreSummaryDetailListener
import javax.inject.Inject

internal class StoreSummaryPeriodFragment :
    BaseFragment(),
    ReloadAlertable,
    Reloadable,
    StoreSummaryDetailListener {
    private lateinit var binding: ProgressScreenBinding

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * These lazy view models call requireActivity, so they must first be read while the fragment
     * is attached. They are shared with other fragments of the same activity.
     */
    private val summaryViewModel by lazy { createSummaryViewModel() }
    private val detailViewModel by lazy { createDetailViewModel() }
    private val periodViewModel by lazy { createPeriodViewModel() }

    fun showCustomPeriodContent() {
        // With no saved range nothing is shown, and the picker is not offered either.
        val dateRange = summaryViewModel.getDateRange() ?: return
        showDatePickerIfNeeded()
        childFragmentManager.beginTransaction()
            .replace(
                R.id.loading_layout,
                MebviewAlertFragment.newInstance(
                    path = "/storeSummaryCustomPeriod",
                    title = R.string.content_name_menu_store_summary,
                    domainFilter = buildDateRangeArgs(dateRange.startDate, dateRange.endDate),
                    hasAlert = false,
                ),
                MebviewAlertFragment::class.java.simpleName,
            )
            .commit()
    }

    /**
     * LocalDate.toString gives the ISO yyyy-MM-dd form for both date bounds.
     */
    private fun buildDateRangeArgs(startDate: LocalDate, endDate: LocalDate): List<Pair<String, String>> = listOf(
        "isTransposed" to StoreSummaryPrefs.dalleTiaIsTransposed.toString(),
        "date_from" to startDate.toString(),
        "date_to" to endDate.toString()
    )

    /**
     * Sends the stored range to the children again, for example after the isTransposed preference
     * changes. A null range is ignored.
     */
    override fun onAction() {
        val dateRange = summaryViewModel.getDateRange()
        updateFragmentsDateRange(dateRange)
    }

    /**
     * The range is saved before the children are updated, so later calls to getDateRange return
     * the same dates the page now shows.
     */
    private fun applyDateRange(startDate: LocalDate, endDate: LocalDate) {
        summaryViewModel.saveDateRange(startDate, endDate)
        updateFragmentsDateRange(DateRange(startDate, endDate))
    }

    private fun updateFragmentsDateRange(dateRange: DateRange?) {
        if (dateRange == null) return
        for (fragment in childFragmentManager.fragments) {
            if (fragment is MebviewAlertFragment) {
                fragment.updateParams(buildDateRangeArgs(dateRange.startDate, dateRange.endDate))
            }
        }
    }

    fun showDatePickerIfNeeded() {
        val batchDate = summaryViewModel.batchDate
        val dateRange = summaryViewModel.getDateRange()
        // Uses the same tag as picker.show, so an open picker is found and not shown a second
        // time.
        val dialog = childFragmentManager.findFragmentByTag("StoreSummaryCustomPeriodFragment")

        // The branches are checked in order, and the first match only logs and skips. Because the
        // earlier branches rule out null, batchDate and dateRange are non-null in else.
        when {
            dialog != null && dialog.isAdded -> debugLogger().i("showDatePickerIfNeeded: dialog already shown.")
            batchDate == null -> debugLogger().i("showDatePickerIfNeeded: batchDate is null.")
            dateRange == null -> debugLogger().i("showDatePickerIfNeeded: defaultDateRange is null.")
            (activity as? MainNavigationActivity)?.currentTab != NavigationItem.STORE_SUMMARY_LIST -> debugLogger().i(
                "showDatePickerIfNeeded: アプリが全店舗タブを選択していない"
            )
            // Reached only when the activity is on the STORE_SUMMARY_LIST tab; the picker also
            // needs the period view model to be in custom-period mode.
            !periodViewModel.isCustomPeriod() -> debugLogger().i("showDatePickerIfNeeded: 全店舗一覧が期間選択タブを選択していない")
            else -> {
                // Selection is limited to the span from baseDate to the latest batch date, and the
                // picker opens on the saved range.
                val picker = createDateRangePicker(
                    initialStart = dateRange.startDate,
                    initialEnd = dateRange.endDate,
                    min = baseDate,
                    max = batchDate.latestDate
                ) { start, end -> onDateRangeSelected(this, start, end) }
                // Both cancelling the dialog and the negative button log a cancel tap.
                picker.addOnCancelListener { onDatePickerDismiss(this, it) }
                // Either path logs a cancel only; the saved range is kept.
                picker.addOnNegativeButtonClickListener { onDatePickerCancel(this, it) }
                picker.show(childFragmentManager, "StoreSummaryCustomPeriodFragment")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ProgressScreenBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Only children that implement Reloadable are reloaded.
     */
    override fun reload() {
        for (fragment in childFragmentManager.fragments) {
            if (fragment is Reloadable) {
                fragment.reload()
            }
        }
    }

    override fun showReloadAlert() {
        (parentFragment as? ReloadAlertable)?.showReloadAlert()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        // Registered on the fragment's lifecycle, not the view's, so the observer keeps running
        // across view recreation.
        lifecycle.addObserver(summaryViewModel)
        binding.run {
            setClickListener { onRetryClick(this@StoreSummaryPeriodFragment, it) }
        }

        // Empty and Loading show the spinner. Failure logs the error and shows the retry
        // container. Success hides both and goes on to show the content.
        summaryViewModel.getResultData().observe(viewLifecycleOwner) {
            it?.let { state ->
                when (state) {
                    is Result2.Empty, is Result2.Loading -> {
                        ViewUtils.show(binding.progressBar)
                        ViewUtils.makeInvisible(binding.progressBinding.container)
                    }

                    is Result2.Failure -> {
                        Logger.i(state.exception, "failure.")
                        ViewUtils.hide(binding.progressBar)
                        ViewUtils.show(binding.progressBinding.container)
                    }

                    is Result2.Success -> {
                        ViewUtils.hide(binding.progressBar)
                        ViewUtils.makeInvisible(binding.progressBinding.container)
                        // Must run before showCustomPeriodContent, because the picker check reads
                        // summaryViewModel.batchDate.
                        summaryViewModel.updateBatchDate(state.data)
                        showCustomPeriodContent()
                    }
                }
            }
        }

        // Batch dates published by the other view model also update the summary view model, which
        // skips the null values.
        detailViewModel.batchDates.observe(viewLifecycleOwner) {
            it?.let(summaryViewModel::updateBatchDate)
        }
    }

    /**
     * Scoped to the activity with the injected factory, so viewModelFactory must be injected
     * before first use.
     */
    private fun createSummaryViewModel(): BatchDateViewModel = ViewModelProvider(
        requireActivity(),
        viewModelFactory
    )[BatchDateViewModel::class.java]

    private fun createDetailViewModel(): DetailViewModel = ViewModelProvider(
        requireActivity(),
        viewModelFactory
    )[DetailViewModel::class.java]

    private fun createPeriodViewModel(): PeriodFilterViewModel = ViewModelProvider(
        requireActivity(),
        viewModelFactory
    )[PeriodFilterViewModel::class.java]

    companion object {
        /**
         * Retry asks the view model to load again, and the result arrives through the observer in
         * onViewCreated.
         */
        private fun onRetryClick(fragment: StoreSummaryPeriodFragment, view: View) {
            fragment.summaryViewModel.refresh()
        }

        /**
         * Closing the picker logs the same cancel event as the negative button.
         */
        private fun onDatePickerDismiss(fragment: StoreSummaryPeriodFragment, di: DialogInterface) {
            StoreSummaryLogger.logCancelTap(fragment)
        }

        private fun onDatePickerCancel(fragment: StoreSummaryPeriodFragment, view: View) {
            StoreSummaryLogger.logCancelTap(fragment)
        }

        /**
         * The tap is logged before the range is saved and sent to the children.
         */
        private fun onDateRangeSelected(fragment: StoreSummaryPeriodFragment, start: LocalDate, end: LocalDate) {
            StoreSummaryLogger.logChangeDateRangeTap(fragment)
            fragment.applyDateRange(start, end)
        }
    }
}
