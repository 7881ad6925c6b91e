/*
 * Shows a list of year-months, lets the user pick one and returns the pick to the caller as a
 * string extra. Callers start it through the companion's launch, which writes the choices to a
 * temporary file and passes that file name, an optional title, a log view name and log parameters
 * as intent extras. The activity reads these back lazily, hands the parsed months to the
 * controller, and the controller's click callback sets the result and finishes. The caller decodes
 * the returned intent with parseResult, which pairs with createResult on the "yearMonth" key.
 */
package jp.valnoria.ui.selectYearMonth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import app.ui.BaseActivity
import app.collections.Arguments
import app.collections.JsonParsing
import app.databinding.SelectYearMonthBinding
import jp.valnoria.R
import jp.valnoria.logging.CommonLogFeature
import jp.valnoria.logging.CommonLogFunction
import jp.valnoria.logging.LogEventNames
import jp.valnoria.logging.mateLog
import app.boxing.getStringExtraOrNull
import app.boxing.parseYearMonthOrNull
import app.boxing.FileUtils.readStringListFile
import app.boxing.writeStringListToTempFile
import util.viewBinding
import java.time.YearMonth

class SelectYearMonthActivity : BaseActivity() {

    private val binding by viewBinding<SelectYearMonthBinding>(R.layout.activity_select_year_month)

    /**
     * Throws IllegalStateException on first read when the "logViewName" extra is absent; that read
     * happens no later than logPageView in onResume, so a launch without it fails there.
     */
    private val logViewName by lazy {
        parseLogViewName(this)
    }

    private val logParameters by lazy {
        parseLogParameters(this)
    }

    /**
     * Read once, in onCreate, when the controller gets its data.
     */
    private val choices by lazy { parseChoices(this) }

    /**
     * Built at field initialisation; its click callback ends the screen through finishWithMonth
     * with the tapped month.
     */
    private val controller = SelectYearMonthController(onClickItem = {
        finishWithMonth(it)
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)

        val actionBar = supportActionBar

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_baseline_close_24_white)

            // Falls back to the select_month string when the caller passed no title.
            val title = intent?.getStringExtra("title") ?: getString(R.string.select_month)
            actionBar.setTitle(title)
        }

        // The close tap is logged first and then handed to BaseActivity's removeBackCallbacks;
        // this path sets no result of its own.
        binding.toolbar.setNavigationOnClickListener {
            logCloseTap()
            removeBackCallbacks()
        }

        with(binding.recyclerView) {
            setAdapter(controller.adapter)
        }

        // An empty choices list leaves the list with no rows rather than failing.
        controller.setData(choices)
    }

    override fun onResume() {
        super.onResume()

        // Logged on every resume, so a return from the background counts as another page view.
        logPageView()
    }

    /**
     * A missing extra or an unreadable file gives an empty list, and entries that do not parse as
     * a YearMonth are dropped, so a file of three strings with one malformed yields two months.
     */
    private fun parseChoices(activity: SelectYearMonthActivity): List<YearMonth> {
        val filename = activity.intent?.getStringExtra("choices")
        return if (filename != null) {
            val rawMonths = readStringListFile(filename) ?: return emptyList()
            rawMonths.mapNotNull { it.parseYearMonthOrNull() }
        } else {
            emptyList()
        }
    }

    /**
     * A missing extra gives null, so every log call carries no parameters; JSON entries whose
     * value is null are skipped because the map holds non-null values.
     */
    private fun parseLogParameters(activity: SelectYearMonthActivity): Map<String, Any>? {
        val intentArguments = activity.intent?.getStringExtraOrNull("logParameters") ?: return null
        return buildMap { JsonParsing.parse(intentArguments).forEach { (key, value) -> if (value != null) put(key, value) } }
    }

    private fun parseLogViewName(activity: SelectYearMonthActivity): String {
        return activity.intent?.getStringExtraOrNull("logViewName") ?: throw IllegalStateException("missing logViewName")
    }

    /**
     * The result is set before the log call and finish, so the caller receives the month even
     * though logging comes afterwards.
     */
    private fun finishWithMonth(selectedDate: YearMonth) {
        setResult(Activity.RESULT_OK, createResult(selectedDate))
        logMonthSelected()
        finish()
    }

    private fun logPageView() {
        mateLog(
            viewName = logViewName,
            event = LogEventNames.PageView,
            parameters = logParameters
        )
    }

    private fun logMonthSelected() {
        mateLog(
            viewName = logViewName,
            feature = "month_list",
            function = "select_month",
            event = LogEventNames.Tap,
            parameters = logParameters
        )
    }

    fun logCloseTap() {
        mateLog(
            viewName = logViewName,
            feature = CommonLogFeature.NavigationTop.code,
            function = CommonLogFunction.Close.code,
            event = LogEventNames.Tap,
            parameters = logParameters
        )
    }

    companion object {
        /**
         * Returns null for any result other than RESULT_OK, a missing "yearMonth" extra, or a
         * string that does not parse.
         */
        fun parseResult(result: ActivityResult): YearMonth? {
            if (result.resultCode != Activity.RESULT_OK) {
                return null
            }

            val rawDate = result.data?.getStringExtra("yearMonth") ?: return null
            return rawDate.parseYearMonthOrNull()
        }

        /**
         * Stores the month in YearMonth.toString form, the same form launch uses when writing the
         * choices.
         */
        fun createResult(date: YearMonth): Intent =
            Intent().apply {
                putExtra("yearMonth", date.toString())
            }

        fun Context.launch(launcher: ActivityResultLauncher<Intent>, choices: List<YearMonth>, logViewName: String, logParameters: Arguments?, title: String?) {
            val intent = Intent(this, SelectYearMonthActivity::class.java)
            // Only the temporary file's name travels in the intent; parseChoices reads the list
            // back from it.
            intent.putExtra("choices", choices.map { it.toString() }.writeStringListToTempFile(this))
            if (title != null) {
                intent.putExtra("title", title)
            }
            intent.putExtra("logViewName", logViewName)
            // A null logParameters leaves the extra out, which parseLogParameters turns into null.
            logParameters?.toString()?.let { intent.putExtra("logParameters", it) }
            launcher.launch(intent)
        }
    }
}
