/*
 * Lets the user mark holidays on a one-month calendar, shows an amount for each day, and returns
 * the chosen dates to the caller. Parameters arrive as JSON in a temp file whose path is the
 * intent extra. The result and the saved state also pass date lists through temp files. The grid
 * is built once, after the enter animation completes. From then on each toggle updates
 * selectedHolidays and recalculates every day label. Leaving with a changed selection shows a
 * confirm dialog first.
 */
package jp.valnoria.ui.targetSetting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import app.analytics.event.*
import app.analytics.event.ButtonAction
import app.analytics.event.ComponentName2
import app.analytics.event.HolidayCheckParams
import app.analytics.event.TargetSettingScreen
import app.boxing.DateParser
import app.boxing.FileUtils
import app.bundle.showConfirmDialog
import app.databinding.SummaryTableBinding2
import app.databinding.ToggleRowBinding
import app.log.Logger
import app.moshi.adapter.MoshiProvider
import app.android.ext.isFound
import app.targetSetting.view.TargetSettingViewUtils.buildCalendar
import app.targetSetting.view.TargetSettingViewUtils.formatAmountLabel
import app.targetSetting.view.TargetSettingViewUtils.formatBaselineDifference
import app.targetSetting.view.TargetSettingViewUtils.formatDifferenceValue
import app.targetSetting.view.TargetSettingViewUtils.formatMonthTitle
import app.targetSetting.view.TargetSettingViewUtils.logPageView
import app.targetSetting.view.TargetSettingViewUtils.logTapEvent
import app.ui.BaseActivity
import app.ui.common.setContentViewWithInsets
import app.ui.util.fromHtmlText
import app.ui.util.showIf
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.concurrent.CancellationException
import jp.valnoria.R
import jp.valnoria.domain.interActivity.targetSetting.TargetSettingHolidaySelectParams
import kotlinx.coroutines.launch

class TargetSettingHolidaySelectActivity : BaseActivity() {
    private val binding by lazy { createBinding() }
    private val params by lazy { parseParams() }
    private val fixedHolidays by lazy { createFixedHolidays() }
    /**
     * The working selection. onCreate seeds it, onDayToggled changes it, onSaveInstanceState saves
     * it, and onConfirmClick returns it.
     */
    private val selectedHolidays = HashSet<LocalDate>()

    /**
     * Pairs each real date with its row. buildCalendar fills it and refreshDayCounts reads it. It
     * stays empty until the grid exists, so an earlier refresh updates nothing.
     */
    private var dayViews = emptyList<Pair<LocalDate, ToggleRowBinding>>()
    /**
     * Makes sure the calendar is built only on the first onEnterAnimationComplete call.
     */
    private var pendingRefresh = true

    private suspend fun handleBack() {
        logTapEvent(
            this,
            TargetSettingScreen.SelectHoliday,
            ComponentName2.NavigationTop,
            ButtonAction.Back,
        )

        // The comparison is between sets, so order and duplicates are ignored. Selecting {2nd,
        // 1st} against initial [1st, 2nd] counts as unchanged, and no dialog is shown.
        if (ArrayList(selectedHolidays).toSet() != ArrayList(params.initialHolidays).toSet()) {
            showConfirmDialog(
                messageRes = R.string.target_setting_holiday_confirm_cancel_message,
                positiveButtonText = R.string.dialog_continue,
                onNegative = {
                    logTapEvent(
                        this,
                        TargetSettingScreen.SelectHoliday,
                        ComponentName2.Alert,
                        ButtonAction.Close,
                    )
                },
                onPositive = {
                    logTapEvent(
                        this,
                        TargetSettingScreen.SelectHoliday,
                        ComponentName2.Alert,
                        ButtonAction.Continue,
                    )
                },
            )
        }

        // The activity finishes as cancelled whether or not the dialog was shown, once the dialog
        // call returns.
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun onConfirmClick() {
        logTapEvent(
            this,
            TargetSettingScreen.SelectHoliday,
            ComponentName2.Footer,
            ButtonAction.Confirm,
        )

        // The OK result carries every selected date, written to a temp file by createResultIntent.
        setResult(RESULT_OK, createResultIntent(this, selectedHolidays))
        finish()
    }

    /**
     * Kept as a set so createDayView can check each date's membership quickly.
     */
    private fun createFixedHolidays() =
        params.nationalHolidays.toSet()

    /**
     * Runs handleBack in lifecycleScope. Cancellation ends the job quietly. Any other error is
     * logged and swallowed, so the back press does not crash the screen.
     */
    private fun onBackRequested() =
        lifecycleScope.launch {
            try {
                handleBack()
            } catch (e: Throwable) {
                if (e is CancellationException) return@launch
                Logger.logWriter.d(e, "handleBack failed.")
            }
        }

    private fun onNavigationClick(view: View) =
        removeBackCallbacks()

    private fun onConfirmButtonClick(view: View) =
        onConfirmClick()

    /**
     * The extra is a temp file path. The file is read and decoded with Moshi. If any step yields
     * null, error() throws IllegalStateException, and because params is lazy this happens on its
     * first use in onCreate.
     */
    private fun parseParams() =
        intent
            ?.getStringExtra(EXTRA_PARAMS)
            ?.let(FileUtils::readStringFile)
            ?.let {
                MoshiProvider.moshi.adapter(TargetSettingHolidaySelectParams::class.java).fromJson(
                    it,
                )
            }
            ?: error("missing params in intent.")

    /**
     * Rows are collected into a local list and dayViews is assigned only once the whole grid is
     * built. DayOfWeek.MONDAY is passed as the week start.
     */
    private fun buildCalendar() {
        val views = ArrayList<Pair<LocalDate, ToggleRowBinding>>()

        buildCalendar(
            binding.table,
            params.selectedMonth,
            DayOfWeek.MONDAY,
        ) { inflater, parent, date ->
            createDayView(views, inflater, parent, date)
        }

        this.dayViews = views
    }

    @Suppress("UnusedParameter")
    private fun createDayView(
        views: MutableList<Pair<LocalDate, ToggleRowBinding>>,
        inflater: LayoutInflater,
        parent: ViewGroup,
        date: LocalDate?,
    ): View {
        // Inflating with attachToRoot true adds the row to the parent grid directly. Its root is
        // then returned to buildCalendar.
        val w =
            ToggleRowBinding.inflate(inflater, parent, true).also {
                // A null date is a padding cell. Every child is hidden so the cell keeps its grid
                // slot but shows nothing, and it is not added to views.
                if (date == null) {
                    it.subtitleFirst.visibility = View.GONE
                    it.subtitleSecond.visibility = View.GONE
                    it.title.visibility = View.GONE
                    it.toggle.visibility = View.GONE
                } else {
                    views += date to it

                    it.subtitleFirst.text = date.dayOfMonth.toString()
                    // The second subtitle is shown only for dates in the national holiday list.
                    it.subtitleSecond.showIf(date in fixedHolidays)
                    // The checked state is set before the listener is attached, so restoring a
                    // selection does not fire onDayToggled or log a tap.
                    it.toggle.isChecked = date in selectedHolidays
                    it.toggle.setOnCheckedChangeListener { _, isChecked ->
                        onDayToggled(date, isChecked)
                    }
                }
            }

        return w.root
    }

    private fun onDayToggled(
        date: LocalDate,
        isChecked: Boolean,
    ) {
        logTapEvent(
            this,
            TargetSettingScreen.SelectHoliday,
            ComponentName2.Calendar,
            ButtonAction.CheckHoliday,
            HolidayCheckParams.of(isChecked),
        )

        // The set operations make repeated checks or unchecks harmless. Adding a date already
        // present, or removing one that is absent, changes nothing.
        if (isChecked) {
            selectedHolidays += date
        } else {
            selectedHolidays -= date
        }

        refreshDayCounts()
    }

    /**
     * Recalculates the date-to-entry map from the current holidays and the month's budget fields,
     * then rewrites every row title. A date missing from the map shows "0".
     */
    private fun refreshDayCounts() {
        val entries =
            params.storeBudgetDaily.calcDateBudgetMap(
                holidays = selectedHolidays,
                fields = params.monthBudgetFields,
            )

        for ((date, row) in dayViews) {
            val entry = entries[date]
            val title =
                when {
                    entry != null -> formatAmountLabel(entry, this)
                    else -> null
                }

            row.title.text = title ?: "0"
        }
    }

    private fun createBinding() =
        SummaryTableBinding2.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restore the selection after recreation, otherwise start from the initial holidays.
        selectedHolidays.addAll(
            if (savedInstanceState == null) {
                // A fresh start begins from the caller's initial holidays.
                params.initialHolidays
            } else {
                // After recreation the saved value is a temp file path of dashed dates. If it is
                // missing, the selection starts empty rather than from initialHolidays.
                savedInstanceState
                    .getString(SAVED_SELECTED_HOLIDAYS)
                    ?.let(FileUtils::readStringListFile)
                    ?.map(DateParser::parseDashedDate)
                    ?: emptyList()
            },
        )

        setContentViewWithInsets(binding.root)
        setSupportActionBar(binding.toolbar)
        // System back presses go through onBackRequested, so they get the same unsaved-change
        // check as the toolbar.
        addBackCallback { onBackRequested() }

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.icon_close)
            title = getString(R.string.target_setting_title)
        }

        with(binding) {
            lifecycleOwner = this@TargetSettingHolidaySelectActivity
            labelTwo.text = getString(R.string.target_setting_holiday_label_2_html).fromHtmlText()
            toolbar.setNavigationOnClickListener(this@TargetSettingHolidaySelectActivity::onNavigationClick)
            button.setOnClickListener(this@TargetSettingHolidaySelectActivity::onConfirmButtonClick)

            labelOne.text =
                formatMonthTitle(
                    this@TargetSettingHolidaySelectActivity,
                    params.selectedMonth,
                )

            // Labels three and four are both formatted from this one summary of the month's budget
            // fields.
            val monthBudget = params.monthBudgetFields.summarizeFields()
            labelThree.text = formatDifferenceValue(monthBudget, this@TargetSettingHolidaySelectActivity)

            labelFour.text = formatBaselineDifference(monthBudget, this@TargetSettingHolidaySelectActivity)
        }
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        Logger.logWriter.f("onEnterAnimationComplete")

        if (pendingRefresh) {
            pendingRefresh = false

            // Built here rather than in onCreate. refreshDayCounts must follow buildCalendar,
            // because before that dayViews is empty.
            buildCalendar()
            refreshDayCounts()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // LocalDate.toString writes ISO yyyy-MM-dd strings, and onCreate parses them back with
        // parseDashedDate.
        outState.putString(
            SAVED_SELECTED_HOLIDAYS,
            selectedHolidays
                .map(LocalDate::toString)
                .let { FileUtils.writeStringListToTempFile(it, this) },
        )
    }

    override fun onStart() {
        super.onStart()
        logPageView(this, TargetSettingScreen.SelectHoliday)
    }

    companion object {
        /**
         * Returns null when r.isFound is true, or when there is no data or extra. Otherwise it
         * reads the dates file and parses each entry.
         */
        fun parseResult(r: ActivityResult) =
            r
                .takeUnless { it.isFound }
                ?.data
                ?.getStringExtra(EXTRA_HOLIDAYS)
                ?.let(FileUtils::readStringListFile)
                ?.map(DateParser::parseDashedDate)

        /**
         * This is the counterpart of parseResult: each date is written as its ISO string to a temp
         * file, and the file's path is stored under EXTRA_HOLIDAYS.
         */
        fun createResultIntent(
            context: Context,
            holidays: Set<LocalDate>,
        ) =
            Intent()
                .apply {
                    putExtra(
                        EXTRA_HOLIDAYS,
                        holidays.map { it.toString() }.let { FileUtils.writeStringListToTempFile(it, context) },
                    )
                }

        /**
         * Serializes params to JSON and writes it to a temp file whose path becomes EXTRA_PARAMS.
         * parseParams reverses these steps.
         */
        fun Context.launch(
            launcher: ActivityResultLauncher<Intent>,
            params: TargetSettingHolidaySelectParams,
        ) =
            launcher.launch(
                Intent(this, TargetSettingHolidaySelectActivity::class.java).apply {
                    putExtra(
                        EXTRA_PARAMS,
                        MoshiProvider.moshi
                            .adapter(TargetSettingHolidaySelectParams::class.java)
                            .toJson(params)
                            .let { FileUtils.writeStringToTempFile(it, this@launch) },
                    )
                },
            )

        private const val EXTRA_PARAMS = "params"
        private const val EXTRA_HOLIDAYS = "holidays"

        /**
         * This reuses the "holidays" string. The saved-state bundle and the result intent are
         * separate, so the shared key does not clash.
         */
        private const val SAVED_SELECTED_HOLIDAYS = EXTRA_HOLIDAYS
    }
}
