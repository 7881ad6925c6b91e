/*
 * Shows a month's budget for confirmation: a calendar whose day cells show each day's amounts and
 * a holiday marker, a header with the selected month, and difference texts computed from the daily
 * budget list. Observers registered in onViewStateRestored redraw each part from view model
 * streams, and the calendar observer starts only after a short delay. Tapping the header opens
 * holiday selection with a snapshot of view model state. Its result replaces dailyItemIds and
 * reruns initializeMonthBudgetTotal, the action button posts the budgets, and back returns to the
 * month budget screen.
 */
package jp.valnoria.ui.targetSetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import app.analytics.event.summarizeFields
import app.analytics.event.ButtonAction
import app.analytics.event.ComponentName2
import app.collections.collectInFragment
import app.databinding.SummaryTableBinding
import app.databinding.TwoTextItemBinding
import app.logging.Logger
import app.domain.ServiceLocator
import app.targetSetting.view.TargetSettingViewUtils
import app.ui.util.fromHtmlText
import app.ui.util.ViewUtils
import jp.valnoria.R
import jp.valnoria.domain.interActivity.targetSetting.TargetSettingHolidaySelectParams
import jp.valnoria.domain.interActivity.targetSetting.TargetSettingScreens
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.time.DayOfWeek
import jp.valnoria.domain.interActivity.targetSetting.SalesCategory
import java.time.LocalDate
import java.time.YearMonth
import java.util.concurrent.CancellationException

/**
 * Screen 4: 月予算の内訳と適用月を確認する。
 */
class TargetSettingMonthConfirmFragment : TargetSettingBaseFragment<SummaryTableBinding>(
    TargetSettingScreens.Screen4MonthConfirm, { inflater, parent ->
        SummaryTableBinding.inflate(inflater, parent, false)
    }) {
    /** 休日選択画面からの戻り値を受け取る。 */
    private val holidayLauncher = registerForResult(::applyHolidaySelection)

    // ----------------------------------------------------------------
    // lifecycle
    // ----------------------------------------------------------------
    /** SummaryTableBinding を生成して保持し、ルートビューを返す。 */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = SummaryTableBinding.inflate(inflater, container, false)
        // The binding is kept in the field so that later callbacks can reach it, and each of them
        // returns early when it is null.
        this.binding = binding
        return binding.root
    }

    /** ビューに対して予算内訳や月選択のイベントを監視する。 */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Without a view binding no listeners or observers are registered.
        val binding = binding ?: return

        TargetSettingViewUtils.updateDots(binding.errorHolder, screenId)

        binding.actionButton.setOnClickListener { submitMonth() }
        binding.headerText.setOnClickListener { openHolidaySelect() }

        // The emitted value is ignored here, because updateBudgetTotals reads the list's current
        // value itself.
        collectInFragment(viewModel.dailyBudgetListLive) { updateBudgetTotals() }

        collectInFragment(viewModel.monthStateLive) { showMonthTitle(it) }

        binding.totalText.text = getString(R.string.input_month_summary_total).fromHtmlText()

        // 少し待ってから日別予算の監視を始める
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                delay(210)
                // The receiver is named explicitly because inside the coroutine lambda the
                // fragment is not the implicit receiver.
                this@TargetSettingMonthConfirmFragment.collectInFragment(viewModel.budgetTotalsLive) {
                    renderCalendar()
                }
            } catch (t: Throwable) {
                // Cancellation ends the coroutine quietly, while any other failure is logged and
                // sent to the crash recorder so that the screen stays up.
                if (t is CancellationException) return@launch
                Logger.error(t, "can't start observe of dateBudgetMap.")
                ServiceLocator.crashRecorder.record(t)
            }
        }
    }

    /** 戻るタップを計測し、月予算画面へ遷移する。 */
    override fun handleNavigateBack() {
        // The navigation event is logged before the screen is switched back to Screen3MonthBudget.
        sendEventLogNavigationTop()
        viewModel.setScreen(TargetSettingScreens.Screen3MonthBudget)
    }

    // ----------------------------------------------------------------
    // binding updater
    // ----------------------------------------------------------------
    // なし

    // ----------------------------------------------------------------
    // event handler
    // ----------------------------------------------------------------
    // なし

    // ----------------------------------------------------------------
    // screen transition
    // ----------------------------------------------------------------
    /** 休日選択画面を開き既存の選択状態を渡す。 */
    private fun openHolidaySelect() {
        sendEventLogTap(ComponentName2.TargetSettingConfirm, ButtonAction.ChangeHoliday)
        val activity = requireActivity()
        val monthState = viewModel.monthStateLive.value
        val startMonth = viewModel.startMonth
        val dailyBudgetList = viewModel.dailyBudgetListLive.value
        // This fails with IllegalStateException when the view model has no daily budget, so the
        // holiday screen never opens without one.
        val dailyBudget = viewModel.dailyBudget ?: error(" viewModel.storeBudgetDaily is null")
        // Both id collections are copied into lists so the parameters hold a snapshot rather than
        // the view model's own collections.
        val holidays = viewModel.dailyItemIds.toList()
        val dailyRatioIds = viewModel.dailyRatioIds.toList()
        // The with block brings the activity's companion launch extension into scope for this
        // activity.
        with(TargetSettingHolidaySelectActivity) { activity.launch(
            holidayLauncher, TargetSettingHolidaySelectParams(
                monthState,
                startMonth,
                dailyBudget,
                dailyBudgetList,
                holidays,
                dailyRatioIds
            )
        ) }
    }

    // ----------------------------------------------------------------
    // service call
    // ----------------------------------------------------------------
    /** 集計済みの予算を送信する。 */
    private fun submitMonth() {
        sendEventLogTapNext()
        // The tap is logged first, and then the view model posts the budgets.
        viewModel.postBudgets()
    }

    // ----------------------------------------------------------------
    // function
    // ----------------------------------------------------------------
    /** 休日選択の結果を取り込み集計に反映する。 */
    private fun applyHolidaySelection(r: ActivityResult) {
        // A result that parses to null leaves the current holidays and totals untouched, and a
        // parsed list is turned into a set, dropping duplicates.
        val newHolidays = TargetSettingHolidaySelectActivity.parseResult(r)?.toSet() ?: return
        viewModel.dailyItemIds = newHolidays
        // This runs after dailyItemIds is assigned so that the recomputed totals use the new
        // holidays.
        viewModel.initializeMonthBudgetTotal()
    }

    // ----------------------------------------------------------------
    // utils
    // ----------------------------------------------------------------
    /** 月カレンダーを再描画する。 */
    private fun renderCalendar() {
        // The budget map and the holiday set are read once per redraw and shared by every cell
        // built in this pass.
        val dateBudget = viewModel.budgetTotalsLive.value
        // The marker in each cell is driven by dailyItemIds.
        val holidays = viewModel.dailyItemIds
        val binding = binding ?: return
        // When the layout has no table, nothing is drawn.
        val table = binding.table ?: return
        // The calendar is laid out for the month currently in monthStateLive, with Monday as the
        // first column.
        TargetSettingViewUtils.buildCalendar(
            table,
            viewModel.monthStateLive.value,
            DayOfWeek.MONDAY
        ) { inflater, parent, date ->
            createDayCell(holidays, dateBudget, inflater, parent, date)
        }
    }

    /** カレンダーのマス目を作成し予算額を表示する。 */
    private fun createDayCell(
        holidays: Set<LocalDate>,
        dateBudget: Map<LocalDate, Map<SalesCategory, BigDecimal>>,
        inflater: LayoutInflater,
        parent: ViewGroup,
        date: LocalDate?
    ): View {
        // The cell is inflated with attachToParent set to true, so inflation already places it
        // inside parent.
        val binding = TwoTextItemBinding.inflate(inflater, parent, true)
        // A null date marks a padding cell outside the month, so its day number is blank.
        binding.firstText.text = date?.dayOfMonth?.toString() ?: ""
        // The marker is shown only for a real date that is in the holiday set.
        ViewUtils.showIf(binding.secondText, date != null && holidays.contains(date))
        // A padding cell gets an empty label, and a date with no map entry shows "0"; a date
        // present in the map gets a label formatted from its per-category amounts.
        binding.titleText.text =
            if (date == null) ""
            else dateBudget[date]?.let { TargetSettingViewUtils.formatAmountLabel(it, parent.context) } ?: "0"
        return binding.root
    }

    /** 選択中の月をヘッダーへ表示する。 */
    private fun showMonthTitle(selectedMonth: YearMonth) {
        val binding = binding ?: return
        val valueText = binding.valueText ?: return
        valueText.text = TargetSettingViewUtils.formatMonthTitle(requireContext(), selectedMonth)
    }

    /** 日別予算の集計から差分を更新する。 */
    private fun updateBudgetTotals() {
        val ctx = requireContext()
        val total = viewModel.dailyBudgetListLive.value
        // The difference value is summarized from the whole daily budget list before the binding
        // is checked.
        val differenceValue = total.summarizeFields()
        val binding = binding ?: return
        // The same difference value feeds both texts: one shows the difference itself, and the
        // other shows it against the baseline.
        binding.subtotalText.text = TargetSettingViewUtils.formatDifferenceValue(differenceValue, ctx)
        binding.footerText.text = TargetSettingViewUtils.formatBaselineDifference(differenceValue, ctx)
    }
}
