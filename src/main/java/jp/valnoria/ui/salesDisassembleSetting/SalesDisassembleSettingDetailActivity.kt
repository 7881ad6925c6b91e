/*
 * An Android screen that edits one store's sales threshold settings: an outside toggle, a lunch
 * toggle and a lunch cutoff time. The caller opens it with start(), which passes the threshold as
 * Moshi JSON in an intent extra. The caller decodes the reply with parseResult(). onCreate hands
 * the saved bundle and intent to StoreThresholdViewModel, then observes its saving, error,
 * threshold and posted values. Each threshold change rebuilds the RecyclerView rows, and row edits
 * go back through updateThreshold. The save menu item calls postThresholds, and once posted turns
 * true the current threshold is returned as JSON with RESULT_OK and the screen closes.
 */
package jp.valnoria.ui.salesDisassembleSetting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.BaseActivity
import app.ui.util.setClickWithTouchSlop as onClick
import adapter.RowAdapter
import app.bundle.setMenuItemEnabled
import app.bundle.showConfirmDialog
import app.launch.launchDebounced
import continuations.resumeSafely as safeResume
import databinding.ButtonLayoutBinding
import databinding.SwitchRowBinding
import app.databinding.TextOnlyItemBinding
import databinding.TextRowBinding
import app.databinding.TimePickerBinding
import app.databinding.ToolbarRecyclerBinding3 as ToolbarRecyclerBinding
import error.dialog.showConnectionError
import app.android.ext.isResultOk
import app.collections.collectInActivity
import app.boxing.dismissSafely
import app.boxing.viewModelFactory
import java.util.concurrent.CancellationException
import javax.inject.Inject
import jp.valnoria.R
import jp.valnoria.domain.interActivity.ActivityAnimation
import jp.valnoria.domain.interActivity.salesDisassembleSetting.StoreThreshold
import jp.valnoria.infrastructure.api.ValnoRiaApi
import app.moshi.adapter.MoshiProvider.moshi
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.ui.common.setContentViewWithInsets
import logging.Logger
import time.TimeFormatter
import tracking.ScreenTracker
import androidx.core.content.ContextCompat.getColor
import app.ui.util.showIf
import ui.salesdisassemble.StoreThresholdViewModel

class SalesDisassembleSettingDetailActivity : BaseActivity() {

    /**
     * Lazy so the factory is built on first use in onCreate; valnoRiaApi is lateinit and must be
     * set by then, or reading it throws.
     */
    private val viewModel by lazy { provideViewModel() }
    private val binding by lazy { ToolbarRecyclerBinding.inflate(layoutInflater) }
    private val adapter = RowAdapter()
    /**
     * Null until onCreateOptionsMenu runs; updateMenu does nothing while it is null.
     */
    private var menuItem: MenuItem? = null

    @Inject
    lateinit var valnoRiaApi: ValnoRiaApi

    /**
     * ViewModelProvider hands back the instance already kept for this activity across
     * configuration changes, so the factory lambda only runs when none exists yet.
     */
    private fun provideViewModel(): StoreThresholdViewModel {
        val viewModelFactory = viewModelFactory(StoreThresholdViewModel::class.java) {
            StoreThresholdViewModel(valnoRiaApi)
        }
        return ViewModelProvider(this, viewModelFactory).get(StoreThresholdViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transition comes from the companion's shared forward animation, the same object
        // start() and finishScreen() use.
        animation.applyActivityTransition(this)
        // System back, the toolbar close icon and the home menu item all lead to backScreen, each
        // passing a caller tag that is logged.
        addBackCallback {
            backScreen("BackPressedCallback")
        }

        // Runs before the collectors below are attached, with the saved bundle (null on first
        // launch) and the launching intent that carries the JSON extra.
        viewModel.restoreState(savedInstanceState, intent)

        val v = binding.root
        setContentViewWithInsets(v)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            title = getString(R.string.sales_disassemble_detail_title)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_baseline_close_24)
        }
        binding.toolbar.setNavigationOnClickListener {
            backScreen("NavigationOnClickListener")
        }

        // Setting a click listener makes the header consume touches instead of letting them fall
        // through while it is shown during saving.
        binding.headerLayout.root.setOnClickListener { /* block event*/ }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)

        // Every observer calls updateMenu because viewModel.canPost() is re-read each time, so the
        // save item's enabled state follows saving, threshold and posted changes.
        collectInActivity(viewModel.saving) {
            binding.headerLayout.root.showIf(it)
            updateMenu()
        }
        // Reads contentIfNotHandled from the wrapped error; a null wrapper passes null on to
        // showConnectionError.
        collectInActivity(viewModel.error) {
            showConnectionError(it?.contentIfNotHandled)
        }
        // Each new threshold value rebuilds every row; updateView ignores null.
        collectInActivity(viewModel.storeThreshold) {
            updateMenu()
            updateView(it)
        }
        // Only a true value ends the screen; false just refreshes the menu.
        collectInActivity(viewModel.posted) {
            updateMenu()
            if (it) {
                submitResult()
            }
        }
    }

    private fun backScreen(message: String) {
        Logger.write("""backScreen caller=$message""")

        // The work runs in lifecycleScope, so it stops if the activity is destroyed.
        launchDebounced {
            lifecycleScope.launch {
                try {
                    ScreenTracker.onBack(this@SalesDisassembleSettingDetailActivity)

                    if (viewModel.hasChanges()) {
                        this@SalesDisassembleSettingDetailActivity.showConfirmDialog(
                            R.string.setting_confirm_cancel_dialog_title,
                            R.string.dialog_message_loss,
                            onPositive = {},
                            onNegative = {},
                        )
                    }
                    finishScreen()
                } catch (err: Throwable) {
                    // Any throwable from tracking, the change check or the dialog is shown to the
                    // user rather than crashing the coroutine.
                    showConnectionError(err)
                }
            }
        }
    }

    private fun finishScreen() {
        finish()
        // The close animation is applied right after finish() so it overrides the default exit
        // transition.
        animation.applyCloseTransition(this@SalesDisassembleSettingDetailActivity)
    }

    private fun submitResult() {
        // Expects a loaded threshold whenever posted is true; a null value here throws.
        val storeThreshold = viewModel.storeThreshold.value!!
        setResult(Activity.RESULT_OK, buildIntent(storeThreshold))
        finishScreen()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the view model add its state to the same bundle that restoreState later receives.
        viewModel.saveState(outState)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.save, menu)
        menuItem = menu?.findItem(R.id.menu_item_save)
        // Applies the current state at once, since observers may have fired before the item
        // existed.
        updateMenu()
        return true
    }

    private fun updateMenu() {
        val menuItem = menuItem ?: return
        menuItem.setMenuItemEnabled(this, R.string.menu_description_save, viewModel.canPost())
    }

    override fun onStart() {
        super.onStart()
        ScreenTracker.onStart(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_save -> {
                ScreenTracker.onSave(this)
                // Only starts the post; closing happens later through the posted observer.
                viewModel.postThresholds()
                true
            }

            android.R.id.home -> {
                backScreen("onOptionsItemSelected")
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun updateView(storeThreshold: StoreThreshold?) {
        // Nothing is built until a threshold is available.
        storeThreshold ?: return
        // Rows are keyed by the store-name default key, "outside", "lunch", "lunchUseBeforeTime"
        // and "footer", with the time row present only when lunch use is on.
        adapter.build {
            rows.add(RowAdapter.Row.Plain<TextRowBinding>(
                adapter.viewType(TextRowBinding::class.java.name, null) {
                    TextRowBinding.inflate(layoutInflater, it, false)
                },
                defaultKey,
            ) {
                text.text = storeThreshold.store.storeName
            })
            rows.add(RowAdapter.Row.WithValue<SwitchRowBinding, Boolean>(
                adapter.viewType(SwitchRowBinding::class.java.name, null) {
                    SwitchRowBinding.inflate(layoutInflater, it, false)
                },
                "outside",
                storeThreshold.threshold.isOutsideEnabled
            ) { checked ->
                switchView.text = getString(R.string.sales_disassemble_detail_outside)
                // The old listener is removed before isChecked is set so binding a recycled row
                // does not fire tracking or updateThreshold with the stored value.
                switchView.setOnCheckedChangeListener(null)
                switchView.isChecked = checked
                switchView.setOnCheckedChangeListener { _, isChecked ->
                    ScreenTracker.onOutsideChanged(this@SalesDisassembleSettingDetailActivity, isChecked)

                    viewModel.updateThreshold(isOutsideEnabled = isChecked)
                }
            })
            rows.add(RowAdapter.Row.WithValue<SwitchRowBinding, Boolean>(
                adapter.viewType(SwitchRowBinding::class.java.name, null) {
                    SwitchRowBinding.inflate(layoutInflater, it, false)
                },
                "lunch",
                !storeThreshold.threshold.lunchUseDisabled,
            ) { checked ->
                switchView.text = getString(R.string.sales_disassemble_detail_lunch)
                switchView.setOnCheckedChangeListener(null)
                switchView.isChecked = checked
                switchView.setOnCheckedChangeListener { _, isChecked ->
                    ScreenTracker.onLunchChanged(this@SalesDisassembleSettingDetailActivity, isChecked)

                    // Turning the switch changes lunchUseDisabled, so the next threshold value
                    // adds or removes the time row below.
                    viewModel.updateThreshold(lunchUseEnabled = isChecked)
                }
            })
            // The cutoff time only matters when lunch use is enabled, so its button row is skipped
            // otherwise.
            if (!storeThreshold.threshold.lunchUseDisabled) {
                rows.add(RowAdapter.Row.WithValue<ButtonLayoutBinding, String?>(
                    adapter.viewType(ButtonLayoutBinding::class.java.name, null) {
                        ButtonLayoutBinding.inflate(layoutInflater, it, false)
                    },
                    "lunchUseBeforeTime",
                    storeThreshold.threshold.lunchUseBeforeTime,
                ) { value ->
                    if (value == null) {
                        btnTime.text = getString(R.string.method_terminal_select_time)
                        btnTime.setTextColor(
                            getColor(
                                this@SalesDisassembleSettingDetailActivity,
                                R.color.vc_sub60
                            )
                        )
                    } else {
                        btnTime.text = value
                        btnTime.setTextColor(
                            getColor(
                                this@SalesDisassembleSettingDetailActivity,
                                R.color.vc_emphasis
                            )
                        )
                    }
                    // The picker is seeded with the value bound to this row, not re-read from the
                    // view model.
                    btnTime.onClick {
                        showTimePicker(value)
                    }
                })
            }
            rows.add(RowAdapter.Row.Plain<TextOnlyItemBinding>(
                adapter.viewType(TextOnlyItemBinding::class.java.name, null) {
                    TextOnlyItemBinding.inflate(layoutInflater, it, false)
                },
                "footer",
            ) {
                textView.text = getString(R.string.sales_disassemble_detail_footnote_only)
            })
        }
    }

    private fun showTimePicker(
        thresholdTime: String?,
    ) {
        // Picks a time and stores it through updateThreshold, which produces a new threshold value
        // and so a rebuilt row.
        lifecycleScope.launch {
            try {
                ScreenTracker.onTimePick(this@SalesDisassembleSettingDetailActivity)

                val result = pickTime(thresholdTime)
                viewModel.updateThreshold(lunchUseBeforeTime = result)
            } catch (err: Throwable) {
                // Cancel, dismiss or scope cancellation end quietly; only other failures reach the
                // error dialog.
                if (err is CancellationException) {
                    return@launch
                }
                showConnectionError(err)
            }
        }
    }

    // Without a stored time the picker starts at 15:00.
    private suspend fun pickTime(thresholdTime: String?): String {
        val (thresholdHour, thresholdMinute) = (thresholdTime ?: "15:00").parseTime()
        // Suspends until the dialog yields a time or ends without one.
        return suspendCancellableCoroutine { cont ->
            val pickerBinding = TimePickerBinding.inflate(layoutInflater).apply {
                timePicker.setIs24HourView(true)
                timePicker.hour = thresholdHour
                timePicker.minute = thresholdMinute
            }
            val dialog = AlertDialog.Builder(this)
                .setTitle(R.string.sales_disassemble_time_picker_title)
                .setView(pickerBinding.root)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.ok) { _, _ ->
                    val result = TimeFormatter.format(pickerBinding.timePicker.hour, pickerBinding.timePicker.minute)
                    // Pressing OK also dismisses the dialog, and the isActive checks make sure
                    // only the first of the two callbacks resumes.
                    if (cont.isActive) {
                        cont.safeResume(result)
                    }
                }
                .setOnDismissListener {
                    // The cancel button, a back press or a tap outside all dismiss without OK and
                    // reach this point, resuming with CancellationException.
                    if (cont.isActive) {
                        cont.resumeWithException(CancellationException())
                    }
                }
                .create()
            // If the coroutine is cancelled first, for example when lifecycleScope ends, the
            // dialog is closed rather than left showing.
            cont.invokeOnCancellation {
                dialog.dismissSafely()
            }
            dialog.show()
        }
    }

    private fun String.parseTime(): Pair<Int, Int> {
        // Takes the first two digit runs split by any non-digits. For example, "09:30" gives (9,
        // 30), while "0930" has no separator, does not match and throws IllegalStateException.
        val result = Regex("""(\d+)\D+(\d+)""").find(this)
            ?: error("""parseTime: can't parse [$this]""")
        val groups = result.groupValues
        return Pair(groups[1].toInt(), groups[2].toInt())
    }

    companion object {
        /**
         * One key is used by start, buildIntent and parseResult, so a JSON string written by
         * either side can be read by the other.
         */
        private const val EXTRA_THRESHOLD = "storeThreshold"
        private val animation = ActivityAnimation.forward

        fun start(activity: Activity, launcher: ActivityResultLauncher<Intent>, storeThreshold: StoreThreshold) {
            val intent = Intent(activity, SalesDisassembleSettingDetailActivity::class.java).apply {
                putExtra(EXTRA_THRESHOLD, moshi.adapter(StoreThreshold::class.java).toJson(storeThreshold))
            }
            launcher.launch(intent)
            // Launches through the caller's result launcher, so the RESULT_OK intent from
            // submitResult reaches that launcher's callback.
            animation.applyOpenTransition(activity)
        }

        /**
         * Decodes the threshold only when the result is OK; otherwise, or when the
         * data has no such extra, returns null.
         */
        fun parseResult(result: ActivityResult): StoreThreshold? {
            return if (result.isResultOk()) {
                result.data?.getStringExtra(EXTRA_THRESHOLD)?.let {
                    moshi.adapter(StoreThreshold::class.java).fromJson(it)
                }
            } else {
                null
            }
        }

        /**
         * Encodes with the same Moshi adapter as start(), which is what parseResult decodes.
         */
        private fun buildIntent(storeThreshold: StoreThreshold): Intent {
            return Intent().apply {
                putExtra(EXTRA_THRESHOLD, moshi.adapter(StoreThreshold::class.java).toJson(storeThreshold))
            }
        }
    }
}
