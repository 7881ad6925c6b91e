/*
 * Shows a list of StoreChoice entries for picking stores and returns the picked ones to the caller
 * as an activity result. Callers start it with launch and read the answer with
 * parseSelectedStores. Both directions, and the saved instance state, carry the list as the string
 * from FileUtils.writeStringListToTempFile, with one toString() per choice, parsed back with
 * fromJson2. The shared choices list holds each entry's checked flag, which taps and the
 * select-all buttons change in place and updateSelectionUi reads. In single-select mode a tap
 * submits at once; otherwise submission waits for btnApply.
 */
package jp.valnoria.ui.storeSelect2

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import app.ui.BaseActivity
import app.databinding.BaseEpoxyBinding
import app.ui.util.lazyBinding
import jp.valnoria.R
import jp.valnoria.domain.interActivity.StoreChoice
import jp.valnoria.domain.interActivity.StoreChoice.Companion.fromJson2
import jp.valnoria.logging.CommonLogFeature
import jp.valnoria.logging.CommonLogFunction
import jp.valnoria.logging.LogEventNames
import jp.valnoria.logging.mateLog
import app.collections.Arguments
import params.toArguments
import app.android.ext.isFound
import app.boxing.FileUtils
import app.boxing.getStringExtraOrNull

class StoreSelectActivity : BaseActivity() {
    private val logViewName: String by lazy {
        // Read lazily, so a missing extra throws from error() at the first log call, which
        // onResume makes, rather than when the activity is created.
        intent?.getStringExtraOrNull("logViewName") ?: error("missing logViewName")
    }
    private val logParameters: Arguments? by lazy { intent?.getStringExtraOrNull("logParameters")?.toArguments() }
    private val binding by lazyBinding<BaseEpoxyBinding>(R.layout.store_select_activity)
    /**
     * A null intent and a missing extra both give false, so single-select is the default.
     */
    private val multiSelectable: Boolean by lazy { intent?.getBooleanExtra("multiSelectable", false) == true }
    private var choices: List<StoreChoice> = emptyList()

    private val controller = StoreSelectController {
        logStoreTap()
        if (multiSelectable) { // 複数選択の場合
            // Multi-select toggles only the tapped entry and leaves the screen open.
            it.checked = !it.checked
            updateSelectionUi()
        } else { // 単体選択の場合
            // Single-select: every choice equal to the tapped one by == becomes checked and all
            // others are unchecked, then the result is sent and the activity finishes.
            choices.forEach { choice ->
                if (choice == it) {
                    choice.checked = true
                } else if (choice.checked) {
                    choice.checked = false
                }
            }
            updateSelectionUi()
            submitSelection()
        }
    }

    private fun logPageView() = mateLog(
        event = LogEventNames.PageView,
        viewName = logViewName,
        parameters = logParameters as Map<String, Any>?,
    )

    private fun logStoreTap() = mateLog(
        event = LogEventNames.Tap,
        viewName = logViewName,
        feature = "store_list",
        function = "select_store",
        parameters = logParameters as Map<String, Any>?,
    )

    private fun updateSelectionUi() {
        // The checked flags were already changed in place, so each call rebuilds every row from
        // the same list.
        controller.setData(choices)
        // Example: 2 of 5 checked passes 2 and 5 to the counter string and enables the apply
        // button at full opacity; with 0 checked the button is disabled and dimmed to 0.3.
        val count = choices.count { it.checked }
        val hasSelection = count > 0
        binding.tvSelectedCount.text = getString(R.string.store_selection_count, count, choices.size)
        binding.btnApply.run {
            isEnabled = hasSelection
            alpha = if (hasSelection) 1f else 0.3f
        }
    }

    private fun logCloseTap() = mateLog(
        event = LogEventNames.Tap,
        viewName = logViewName,
        feature = CommonLogFeature.NavigationTop.code,
        function = CommonLogFunction.Close.code,
        parameters = logParameters as Map<String, Any>?,
    )

    private fun logSubmitTap() = mateLog(
        event = LogEventNames.Tap,
        viewName = logViewName,
        feature = CommonLogFeature.Footer.code,
        function = CommonLogFunction.Submit.code,
        parameters = logParameters as Map<String, Any>?,
    )

    private fun submitSelection() {
        // Only checked entries are returned; btnApply can't send an empty list because it is
        // disabled at zero.
        val selected = choices.filter { it.checked }
        setResult(Activity.RESULT_OK, createResultIntent(selected))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A restored activity reads the list written in onSaveInstanceState, so checked flags
        // changed before recreation survive; a fresh start uses the launch extra.
        val choicesJson = if (savedInstanceState == null) {
            intent?.getStringExtra("choices")
        } else {
            savedInstanceState.getString("choices")
        }

        // A null string, a null file read or entries that fromJson2 rejects leave fewer or no
        // choices instead of failing.
        choices = choicesJson
            ?.let(FileUtils::readStringListFile)
            ?.mapNotNull { it.fromJson2() }
            ?: emptyList()

        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_clear_off3)
            title = getString(R.string.store_selection_title)
        }
        binding.toolbar.setNavigationOnClickListener {
            logCloseTap()
            removeBackCallbacks()
        }
        binding.rvStores.adapter = controller.adapter
        updateSelectionUi()
        // Single-select needs no footer because a tap already submits.
        if (!multiSelectable) {
            binding.llFooter.isVisible = false
            binding.vFooterDivider.isVisible = false
        }
        binding.btnApply.setOnClickListener {
            logSubmitTap()
            submitSelection()
        }
        binding.btnSelectAll.setOnClickListener {
            choices.forEach { it.checked = true }
            updateSelectionUi()
        }
        binding.btnUnselectAll.setOnClickListener {
            choices.forEach { it.checked = false }
            updateSelectionUi()
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only on first creation.
        logPageView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the live choices, checked flags included, in the same string-list form that launch
        // uses.
        outState.putString("choices", FileUtils.writeStringListToTempFile(choices.map { it.toString() }, this))
    }

    companion object StoreSelectIntents {
        /** 複数店舗選択に対応する画面を起動する **/
        fun Context.launch(
            launcher: ActivityResultLauncher<Intent>,
            multiSelectable: Boolean,
            choices: List<StoreChoice>,
            logViewName: String,
            logParameters: Arguments?
        ) = launcher.launch(Intent(this, StoreSelectActivity::class.java).apply {
            putExtra("multiSelectable", multiSelectable)
            putExtra("choices", FileUtils.writeStringListToTempFile(choices.map { it.toString() }, this@launch))
            putExtra("logViewName", logViewName)
            // Added only when logParameters is non-null; the activity reads it back with
            // toArguments.
            logParameters?.toString()?.let { putExtra("logParameters", it) }
        })

        fun Context.createResultIntent(selectedStores: List<StoreChoice>) =
            Intent().apply {
                putExtra(
                    "selectedStores",
                    FileUtils.writeStringListToTempFile(selectedStores.map { it.toString() }, this@createResultIntent)
                )
            }

        /**
         * Returns the chosen stores only when result.isFound is false and the selectedStores extra
         * is present; every other case gives null, as does a null from readStringListFile.
         */
        fun parseSelectedStores(result: ActivityResult): List<StoreChoice>? {
            if (!result.isFound) {
                val stringExtra = result.data?.getStringExtra("selectedStores") ?: return null
                return FileUtils.readStringListFile(stringExtra)?.mapNotNull { it.fromJson2() }
            }
            return null
        }
    }
}
