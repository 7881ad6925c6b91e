/*
 * Month selection screen of the target-setting flow. It shows the selected store name and up to
 * three month rows, each with that month's budget total for the yearly disassemble type, and it
 * highlights the selected month. Tapping a row logs the tap and sets the month state in the view
 * model, and the merged flow of budget summary and month state then redraws every row from current
 * values. The debounced next button logs the tap, asks for overwrite confirmation when the
 * selected month already has a budget, then loads daily budgets. Drawing rows and pressing next
 * both need viewModel.yearlyBudget to be non-null.
 */
package jp.valnoria.ui.targetSetting

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import app.analytics.event.ButtonAction
import app.analytics.event.ComponentName2
import app.analytics.event.EventExtras
import app.analytics.event.EventExtrasBuilder
import app.analytics.event.TargetSettingScreen
import app.analytics.event.disassembleTypeOfYearly
import app.analytics.event.hasBudgetInMonth
import app.analytics.event.sumForType
import app.android.ext.divide
import app.android.ext.multiplyRounded
import app.boxing.dismissSafely
import app.boxing.formatJapaneseYearMonth
import app.collections.collectInFragment
import app.databinding.ButtonPanelBinding
import app.databinding.TwoButtonTextBinding
import app.databinding.TwoLabelItemBinding
import app.launch.resumeValue
import app.launch.launchDebounced
import app.logging.Logger
import app.markup.CountFormat
import app.targetSetting.view.TargetSettingViewUtils.logPageView
import app.targetSetting.view.TargetSettingViewUtils.logTapEvent
import app.targetSetting.view.TargetSettingViewUtils.updateDots
import app.ui.util.fromHtmlText
import app.ui.util.getDrawable
import jp.valnoria.R
import jp.valnoria.domain.interActivity.targetSetting.SalesDisassembleType
import jp.valnoria.domain.interActivity.targetSetting.TargetSettingScreens
import jp.valnoria.domain.model.budgetSetting.StoreBudgetYearly
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.time.YearMonth
import java.util.concurrent.CancellationException
import kotlin.coroutines.resumeWithException
import kotlin.math.min

/**
 * 月選択画面。
 */
class MonthSelectFragment : TargetSettingBaseFragment<ButtonPanelBinding>(
    screenId = TargetSettingScreens.Screen2MonthSelect,
    viewCreator = { inflater: LayoutInflater, container: ViewGroup? ->
        ButtonPanelBinding.inflate(inflater, container, false)
    },
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no binding, the method returns early, so no listeners or collectors are registered.
        val b = binding ?: return

        b.confirmButton.setOnClickListener { onNextClicked(it) }
        updateDots(b.firstRow, screenId)

        // 店名表示
        collectInFragment(viewModel.selectedStoreLive) { store ->
            b.messageText.text = getString(R.string.screen2_store_name, store.storeName)
        }

        // 月リスト表示（月データまたは選択月が変わるたびに現在値で再描画）
        collectInFragment(merge(viewModel.budgetSummaryLive, viewModel.monthStateLive)) {
            // The merged flow emits values of two different types, so the emitted value is ignored
            // and both current values are read instead. Each redraw therefore pairs the latest
            // month list with the latest selection.
            val months = viewModel.budgetSummaryLive.value
            val selected = viewModel.monthStateLive.value
            // This throws if a list or month emission arrives while yearlyBudget is still null.
            val yearly = viewModel.yearlyBudget!!
            val disassembleType = yearly.disassembleTypeOfYearly()
            updateMonthDetails(months, selected, disassembleType)
        }
    }

    /**
     * デバウンス付き「次へ」ボタン処理。
     * 必要なら上書き確認ダイアログを表示してから次の画面へ進む。
     */
    private fun launchNextButton() {
        launchDebounced {
            // The work runs in lifecycleScope, so it is cancelled with the view's lifecycle,
            // including while the dialog is suspended.
            lifecycleScope.launch {
                try {
                    sendEventLogTapNext(buildMonthSelection(viewModel.monthStateLive.value))
                    val yearly = viewModel.yearlyBudget
                    val disassembleType = yearly!!.disassembleTypeOfYearly()
                    // The dialog appears only when the selected month already holds a budget under
                    // the yearly disassemble type; otherwise the flow goes straight to loading
                    // daily budgets.
                    if (hasBudgetInMonth(disassembleType, viewModel.budgetSummaryLive.value, viewModel.monthStateLive.value)) {
                        // Any dismissal other than OK makes this call throw CancellationException,
                        // which skips loadDailyBudgets; the catch below swallows it without
                        // logging.
                        showOverwriteDialogAndWait()
                    }
                    viewModel.loadDailyBudgets()
                } catch (e: Throwable) {
                    // Other failures are logged at debug level and swallowed, so the screen stays
                    // where it is.
                    if (e !is CancellationException) Logger.d(e, "handleNextButton failed.")
                }
            }
        }
    }

    private suspend fun showOverwriteDialogAndWait() {
        logPageView(targetActivity, TargetSettingScreen.OverwriteAlertDialog)
        val metrics = binding!!.root.context.resources.displayMetrics
        val scale = metrics.density
        // The root width in pixels goes through divide by density and is scaled by 0.8. It is
        // capped at 350 and then converted with multiplyRounded by density, so a wide root gets
        // the fixed 350-based width.
        val size = min(350f, binding!!.root.width.divide(scale) * 0.8f).multiplyRounded(scale)
        // Suspends until OK resumes normally, or until a dismissal or cancellation ends it with an
        // exception.
        suspendCancellableCoroutine<Unit> { cont ->
            val dialog = Dialog(requireActivity())
            val dialog2Binding = TwoButtonTextBinding.inflate(layoutInflater)
            // Back only dismisses; the dismiss listener then cancels the wait, so the next step is
            // abandoned.
            dialog2Binding.firstButton.setOnClickListener {
                sendOverwriteAnswer(answer = ButtonAction.Back)
                dialog.dismissSafely()
            }
            dialog2Binding.secondButton.setOnClickListener {
                sendOverwriteAnswer(answer = ButtonAction.Ok)
                // Once resumed, cont is no longer active, so the dismiss that follows does not
                // also raise CancellationException through the listener.
                if (cont.isActive) {
                    cont.resumeValue(Unit) {
                        dialog.dismissSafely()
                    }
                }
                dialog.dismissSafely()
            }
            dialog2Binding.titleText.text = getString(R.string.budget_setting_overwrite_dialog_title).fromHtmlText()
            dialog.setContentView(dialog2Binding.root)
            // Touching outside does not close the dialog, but any other dismissal still goes
            // through the dismiss listener and aborts.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnDismissListener {
                if (cont.isActive) cont.resumeWithException(CancellationException())
            }
            dialog.window?.apply {
                setBackgroundDrawableResource(R.drawable.dialog_shadow)
                val lp = WindowManager.LayoutParams()
                lp.copyFrom(attributes)
                lp.width = size
                lp.height = -2 //WRAP_CONTENT
                attributes = lp
            }
            dialog.show()
            // If the coroutine is cancelled, for example when the lifecycle ends, the dialog is
            // closed so it does not outlive the wait.
            cont.invokeOnCancellation { dialog.dismissSafely() }
        }
    }

    private fun sendOverwriteAnswer(answer: ButtonAction) {
        logTapEvent(
            targetActivity,
            TargetSettingScreen.OverwriteAlertDialog,
            ComponentName2.Alert,
            answer,
        )
    }

    private fun onNextClicked(view: View) {
        launchNextButton()
    }

    // Only the state changes here; the row highlight updates through the monthStateLive collector.
    private fun onMonthClicked(details: StoreBudgetYearly.Details, view: View) {
        sendEventLogTap(ComponentName2.MonthList, ButtonAction.SelectMonth, buildMonthSelection(details.yearMonth))
        viewModel.setMonthState(details.yearMonth)
    }

    // The extras carry the selected month together with every yearMonth in the current summary,
    // not only the three that are displayed.
    private fun buildMonthSelection(selected: YearMonth): EventExtras =
        EventExtrasBuilder.buildMonthList(selectedMonth = selected, yearMonths = viewModel.budgetSummaryLive.value.map { month -> month.yearMonth })

    private fun updateMonthDetails(
        monthList: List<StoreBudgetYearly.Details>,
        selectedMonth: YearMonth,
        disassembleType: SalesDisassembleType,
    ) {
        val b = binding
        if (b != null) {
            // There are exactly three fixed row slots, filled in list order.
            val itemBindings: List<TwoLabelItemBinding> = listOf(b.secondRow, b.thirdRow, b.fourthRow)
            // Only the first three months are shown. A slot with no matching month is
            // hidden, and months beyond three are ignored.
            itemBindings.forEachIndexed { index, itemBinding ->
                itemBinding.root.visibility = if (index < monthList.size) View.VISIBLE else View.GONE
                // For example, with two months rows 0 and 1 are bound and the third row is GONE. A
                // hidden row keeps its old listener and texts but cannot be seen.
                monthList.getOrNull(index)?.let { detail ->
                    bindDetailItem(itemBinding, disassembleType, detail, selected = detail.yearMonth == selectedMonth)
                }
            }
        }
    }

    private fun bindDetailItem(
        itemBinding: TwoLabelItemBinding,
        disassembleType: SalesDisassembleType,
        src: StoreBudgetYearly.Details,
        selected: Boolean,
    ) {
        itemBinding.apply {
            val context = root.context
            // The listener is rebound on every redraw, so it captures the detail currently shown
            // in this slot.
            root.setOnClickListener { v -> onMonthClicked(src, v) }
            val bgRes = if (selected) R.drawable.bg_month_list_item_selected else R.drawable.bg_month_list_item
            root.background = getDrawable(context, bgRes)
            val iconRes = if (selected) R.drawable.ic_month_selected else R.drawable.ic_month_unselected
            icon.setImageDrawable(getDrawable(context, iconRes))
            secondaryText.text = src.yearMonth.formatJapaneseYearMonth()
            val budgetAmount = src.sumForType(disassembleType)
            val budgetText =
                if (budgetAmount <= 0L) {
                    Pair(context.getString(R.string.text_not_registered), R.color.log_warn)
                } else {
                    Pair(CountFormat.formatCount(budgetAmount, itemBinding.root.context), R.color.gray_700)
                }
            primaryText.text = budgetText.first
            primaryText.setTextColor(context.getColor(budgetText.second))
        }
    }

    override fun handleNavigateBack() {
        // Logs the navigation, then returns the flow to the description screen through the view
        // model.
        sendEventLogNavigationTop()
        viewModel.setScreen(TargetSettingScreens.Screen1Description)
    }
}
