/*
 * A screen for entering one month's budget for each field from the view model's daily budget list.
 * Each emission of that list rebuilds one inflated form row per field inside rowTwo. A row edits
 * its field's budget in place, either by typing or with plus/minus buttons. After each change it
 * refreshes its own subtitle and the shared summary, which is shown only when there is more than
 * one field. The header text follows the selected store and month. Save releases focus before
 * asking the view model to initialize the total, and back moves to the month-select screen.
 */
package jp.valnoria.ui.targetSetting

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.analytics.event.*
import app.analytics.event.ButtonAction
import app.analytics.event.ComponentName2
import app.analytics.event.EventExtras
import analytics.EventExtrasFactory
import app.android.ext.hideKeyboard
import app.boxing.formatJapaneseYearMonth
import app.bundle.showConfirmDialog
import app.collections.collectInFragment
import app.databinding.ButtonPanelBinding2
import app.databinding.FormBinding
import app.launch.launchDebounced
import log.Logger
import app.targetSetting.view.MaxLengthInputFilter
import app.targetSetting.view.TargetSettingViewUtils
import app.ui.util.setVisibleOrInvisible
import app.ui.util.showIf
import jp.valnoria.R
import jp.valnoria.domain.interActivity.targetSetting.BaselineType
import jp.valnoria.domain.interActivity.targetSetting.MonthBudgetField
import jp.valnoria.domain.interActivity.targetSetting.TargetSettingScreens
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield

/**
 * Hands the base class this screen's id and a ButtonPanelBinding2 inflater; the base class
 * supplies binding and viewModel.
 */
internal class MonthBudgetFragment : TargetSettingBaseFragment<ButtonPanelBinding2>(
    TargetSettingScreens.Screen3MonthBudget,
    { inflater, container -> ButtonPanelBinding2.inflate(inflater, container, false) },
) {

    companion object {
        /**
         * Set first on every focus change, so the formatted text written on blur is not cut by the
         * 12-limit filter used while editing.
         */
        private val EMPTY_FILTERS = arrayOf<InputFilter>()
        /**
         * Installed only while a row has focus, after the raw value has been written.
         */
        private val DIGIT_FILTERS = arrayOf<InputFilter>(MaxLengthInputFilter(12))
    }

    // One row per field, rebuilt by setFields and emptied in onDestroyView so rows holding a
    // destroyed view's bindings are dropped.
    private var budgetFields = emptyList<BudgetFieldRow>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null binding means there is no view to set up.
        val content = binding ?: return

        content.submitButton.setOnClickListener { handleSave() }
        TargetSettingViewUtils.updateDots(content.headerBinding, screenId)

        // Tapping the page content clears focus from every row, which runs each focused row's blur
        // formatting.
        content.rowOne.setOnClickListener {
            Logger.debug("llPageContent click $it")
            budgetFields.forEach { it.releaseFocus() }
            it.clearFocus()
        }
        // Refresh the title whenever either the store or the month changes
        val storeMonth = merge(
            viewModel.selectedStoreLive,
            viewModel.monthStateLive
        )

        // Both flows are read through .value because a merged emission carries only the one that
        // changed.
        collectInFragment(storeMonth) {
            content.valueOne.text = getString(
                R.string.target_setting_menu_month_budget_text,
                viewModel.selectedStoreLive.value.storeName,
                viewModel.monthStateLive.value.formatJapaneseYearMonth()
            )
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Every emission rebuilds all rows through setFields.
        collectInFragment(viewModel.dailyBudgetListLive) { setFields(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        budgetFields = emptyList()
    }

    // Reads the fields held by dailyBudgetListLive, so edits show up when those are the same
    // objects the rows change in place.
    private fun refreshSummary() {
        val binding = binding ?: return
        val context = requireContext()
        val parent = viewModel.dailyBudgetListLive.value.summarizeFields()
        binding.valueThree.text = TargetSettingViewUtils.formatDifferenceValue(parent, context)
        binding.valueTwo.text = TargetSettingViewUtils.formatDifference(parent, context)
        binding.valueFour.text = TargetSettingViewUtils.formatBaselineDifference(parent, context)
    }

    // With one field, the summary row and the category labels are hidden; with three fields, both
    // are shown. removeAllViews must run first because each BudgetFieldRow inflates and attaches
    // itself to rowTwo.
    private fun setFields(fields: List<MonthBudgetField>) {
        val binding = binding ?: return
        val row = binding.rowThree
        val hasSummaryRow = fields.size > 1
        val res = row.showIf(hasSummaryRow)
        // The summary is refreshed only when showIf returns a view.
        if (res != null) {
            refreshSummary()
        }
        val hideLabel = fields.size <= 1
        val parent = binding.rowTwo
        parent.removeAllViews()
        budgetFields = fields.map { field ->
            BudgetFieldRow(field, parent, hideLabel)
        }
    }

    override fun handleNavigateBack() {
        // Debounced so repeated back taps don't stack dialogs. After the dialog call returns,
        // keyboards are hidden and the screen switches to Screen2MonthSelect. Cancellation is not
        // logged as an error.
        launchDebounced {
            lifecycleScope.launch {
                try {
                    sendEventLogNavigationTop()
                    requireActivity().showConfirmDialog(
                        R.string.analytics_alert_cannot_go_back,
                        R.string.common_button_back,
                        onNegative = {
                            sendEventLogTap(
                                ComponentName2.Alert,
                                ButtonAction.Back,
                            )
                        },
                        onPositive = {
                            sendEventLogTap(
                                ComponentName2.Alert,
                                ButtonAction.Continue,
                            )
                        })
                    budgetFields.forEach { it.hideKeyboard() }
                    viewModel.setScreen(TargetSettingScreens.Screen2MonthSelect)
                } catch (e: Throwable) {
                    if (e !is CancellationException) {
                        Logger.error(e, "handleBack failed.")
                    }
                }
            }
        }
    }

    private fun handleSave() {
        // Releasing focus first lets a focused row write its blur formatting before the total is
        // initialized.
        budgetFields.forEach { it.releaseFocus() }
        sendEventLogTapNext()
        viewModel.initializeMonthBudgetTotal()
    }

    // Null when there is no dailyBudget or when disassembleTypeOf yields null.
    override val extraEventLog: EventExtras? get() {
        return viewModel.dailyBudget?.let {
            val type = it.disassembleTypeOf()
            type?.let { type -> EventExtrasFactory.fromDisassembleType(type) }
        }
    }

    // Inflates a FormBinding attached to parent and edits the given field's budget in place.
    private inner class BudgetFieldRow(field: MonthBudgetField, parent: ViewGroup, hideLabel: Boolean) {

        private val budgetField = field
        private val binding = FormBinding.inflate(layoutInflater, parent, true)
        /**
         * Mirrors the last focus state seen by handleFocus; handlePlusMinus polls it.
         */
        private var lastFocused = false
        /**
         * Attached only while the input has focus, so programmatic text set on blur never reaches
         * the budget.
         */
        private val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // "1200" sets budget to 1200, and blank text sets 0. Text that does not parse as a
                // Long is replaced by the formatted current budget; that setText re-enters this
                // watcher with the restored text.
                val value = s?.toString()?.toLongOrNull()
                when {
                    s.isNullOrBlank() -> budgetField.budget = 0
                    value == null || value < 0 -> {
                        val field = budgetField
                        val text = TargetSettingViewUtils.formatBudgetValue(field)
                        binding.inputField.setText(text)
                    }
                    else -> {
                        budgetField.budget = value
                    }
                }
                updateSubtitle()
                refreshSummary()
            }
        }

        init {
            val context = binding.root.context
            binding.inputField.setOnFocusChangeListener { v, hasFocus -> onFocusChange(this, v, hasFocus) }
            binding.inputField.setOnEditorActionListener { v, actionId, event -> onEditorAction(v, actionId, event) }
            // The minus button is shown only when the field has a baseline.
            field.baseline.let {
                val hide = it == null
                val res = binding.primaryButton.showIf(!hide)
                res?.setOnClickListener { v -> onMinusClick(this, v) }
            }
            // The plus button likewise appears only with a baseline.
            field.baseline.let {
                val hide = it == null
                val res = binding.secondaryButton.showIf(!hide)
                res?.setOnClickListener { v -> onPlusClick(this, v) }
            }
            binding.helpView.let {
                val show = !hideLabel
                // The category label text is set only when the label is shown, that is, when there
                // is more than one field.
                val res = binding.helpView.setVisibleOrInvisible(show) as TextView?
                if (res != null) {
                    val nameRes = TargetSettingViewUtils.getSalesCategoryLabel(field.category)
                    res.text = getString(nameRes)
                }
            }
            val field = budgetField
            binding.inputField.setText(TargetSettingViewUtils.formatBudgetText(field, context))
            // The title label is the auto-input balloon; it is opaque only while the field still
            // wants it shown.
            binding.titleLabel.alpha = if (field.willShowAutoInputBalloon) 1f else 0f
            // The wording follows the baseline type, and a missing baseline falls back to the
            // last-year wording.
            val baseLabelRes = when (field.baseline?.type) {
                BaselineType.PrevYear, null -> R.string.target_setting_menu_auto_input_balloon_last_year_format
                BaselineType.PrevMonth -> R.string.target_setting_menu_auto_input_balloon_last_month_format
            }
            val label = getString(R.string.target_setting_menu_auto_input_balloon_format, getString(baseLabelRes), 105)
            binding.titleLabel.text = label
            binding.subtitleLabel.text = TargetSettingViewUtils.formatBaselineText(field, context)
            updateSubtitle()
        }

        private fun updateSubtitle() {
            val context = requireContext()
            val field = budgetField

            binding.valueView.text = TargetSettingViewUtils.formatBaselineLabel(field, context)
        }

        private fun fadeOutHint() {
            // The flag lives on the field, so the balloon fades at most once per field, even
            // across row rebuilds.
            if (!budgetField.willShowAutoInputBalloon) return
            budgetField.willShowAutoInputBalloon = false

            val start = 1.0f
            val end = 0.0f
            val duration = 500L

            val fadeOut = AlphaAnimation(start, end).apply {
                this.duration = duration
                // Without fillAfter the label would snap back to full alpha after 500 ms.
                this.fillAfter = true // Keep the view faded out after the animation ends
            }

            binding.titleLabel.apply {
                clearAnimation()
                startAnimation(fadeOut)
            }
        }

        private fun handleFocus(hasFocus: Boolean) {
            val targetView = binding.inputField
            Logger.debug(
                """handleFocus hasFocus=$hasFocus, 
                isFocused=${targetView.isFocused}, 
                lastFocus=$lastFocused, 
                """.trimIndent()
            )
            // The order below matters. The watcher is removed before any setText so reformatting
            // never writes back to the budget. The filters are cleared before the blur text and
            // set only after the raw text, so neither write is truncated.
            lastFocused = hasFocus
            targetView.filters = EMPTY_FILTERS
            targetView.removeTextChangedListener(watcher)
            when (hasFocus) {
                false -> {
                    val text = TargetSettingViewUtils.formatBudgetText(budgetField, requireContext())
                    targetView.setText(text)
                }
                true -> {
                    sendEventLogTap(ComponentName2.TextField, ButtonAction.Focus, EventExtrasFactory.fromCategory(budgetField.category))
                    fadeOutHint()
                    targetView.setText(TargetSettingViewUtils.formatBudgetValue(budgetField))
                    targetView.filters = DIGIT_FILTERS
                    // Added last so the raw-value setText above does not fire it.
                    targetView.addTextChangedListener(watcher)
                    viewLifecycleOwner.lifecycleScope.launch {
                        try {
                            // Yielding defers the selection until after the current focus
                            // dispatch, so the cursor ends up at the end of the text.
                            yield()
                            targetView.setSelection(targetView.text.length)
                        } catch (e: Throwable) {
                            if (e !is CancellationException) {
                                Logger.warn(e, "can't update selection")
                            }
                        }
                    }
                }
            }
        }

        private fun onPlusMinusClick(minus: Boolean) {
            // Debounced; runs in the fragment's lifecycleScope.
            launchDebounced {
                lifecycleScope.launch { handlePlusMinus(this@BudgetFieldRow, minus) }
            }
        }

        private suspend fun handlePlusMinus(row: BudgetFieldRow, minus: Boolean) {
            try {
                sendEventLogTap(ComponentName2.TextField, if (minus) ButtonAction.PriceMinus else ButtonAction.PricePlus, EventExtrasFactory.fromCategory(row.budgetField.category))
                row.fadeOutHint()
                // Clearing focus reformats the text and detaches the watcher. Polling every 50 ms
                // for up to 3000 ms waits for that before the budget is overwritten; a timeout
                // throws and is logged below.
                if (row.lastFocused) {
                    row.binding.inputField.clearFocus()
                    // Wait until the focus loss has been handled
                    withTimeout(3_000) {
                        while (row.lastFocused) {
                            delay(50)
                        }
                    }
                }
                val base = row.budgetField.baseline?.sales
                val budget = row.budgetField.budget.toBigDecimal()
                // A null range skips the update. Minus takes the pair's first element and plus its
                // second; a null element throws and is logged.
                calcBudgetRange(base, budget)?.let {
                    val new = (if (minus) it.first else it.second)!!
                    row.budgetField.budget = new
                    val field = row.budgetField
                    val context = requireContext()
                    val text = TargetSettingViewUtils.formatBudgetText(field, context)
                    row.binding.inputField.setText(text)
                    row.updateSubtitle()
                    refreshSummary()
                }
            } catch (e: Throwable) {
                Logger.error(e, "handlePlusMinus failed.")
            }
        }

        fun releaseFocus() {
            binding.inputField.hideKeyboard()
            binding.inputField.clearFocus()
        }

        fun hideKeyboard() {
            binding.inputField.hideKeyboard()
        }

        private fun onFocusChange(row: BudgetFieldRow, v: View?, hasFocus: Boolean) {
            row.handleFocus(hasFocus)
        }

        /**
         * Done hides the keyboard and clears focus, which triggers blur formatting, and the action
         * is consumed. Other actions return false so default handling runs.
         */
        private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                v.hideKeyboard()
                v.clearFocus()
                return true
            }
            return false
        }

        private fun onMinusClick(row: BudgetFieldRow, v: View?) {
            row.onPlusMinusClick(true)
        }

        private fun onPlusClick(row: BudgetFieldRow, v: View?) {
            row.onPlusMinusClick(false)
        }
    }
}
