/*
 * Edits the data import setting for one store: the screen opens with a list item, lets the user
 * pick an import type, and returns the saved config entity to its caller. onCreate loads the view
 * model from the intent or saved state, then renders the Compose content, which shares the two
 * dialog awaiters with this activity. Back and Save may first open a dialog and wait on it in
 * lifecycleScope. A save event from the view model becomes a JSON result and closes the screen,
 * and parseResult decodes that result on the caller's side.
 */
package jp.valnoria.feature.dailySalesSetting.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.text2.BaseActivity
import valnoria.widget.DialogAwaiter
import valnoria.widget.DialogAwaiter.DialogAction
import error.dialog.showConnectionError
import app.collections.collectInActivity
import app.android.ext.isNotFound
import app.launch.launch as launchGuard
import app.launch.launchDebounced
import jp.valnoria.domain.interActivity.ActivityAnimation
import jp.valnoria.feature.dailySalesSetting.model.DailySalesSettingListItem
import jp.valnoria.infrastructure.database.entity.DailySalesConfigEntity
import jp.valnoria.infrastructure.enums.DataImportType
import jp.valnoria.logging.CommonLogFeature
import jp.valnoria.logging.CommonLogFunction
import jp.valnoria.logging.LogEventNames
import jp.valnoria.logging.mateLog
import app.moshi.adapter.MoshiProvider
import kotlinx.coroutines.launch
import app.dailysales.viewmodel.DailySalesSettingDetailContent
import app.ui.common.AppTheme
import app.ui.common.setupEdgeToEdge
import app.boxing.nullIfZero
import app.boxing.viewModelFactory

class DailySalesSettingDetailActivity : BaseActivity() {

    private enum class ConfirmDialog(
        val label: String
    ) {
        ConfirmDialogRenreRen("data_import_setting_detail_pay_alert_dialog"),
        ConfirmDialogDailyReport("data_import_setting_detail_daily_report_alert_dialog")
    }

    private enum class EntryPoint(val label: String) {
        FromRegiDataSetting("from_regi_data_setting"),
        FromDailyReportSetting("from_daily_report_setting"),
        FromPaySalesSetting("from_pay_sales_setting")
    }

    /**
     * Built on first use, which happens in onCreate after super.onCreate, so the ViewModelProvider
     * can reuse the instance kept across configuration changes.
     */
    private val viewModel by lazy { createViewModel() }

    /**
     * Passed to the content as the discard dialog awaiter and opened by back navigation.
     */
    private val confirmAwaiter = DialogAwaiter(Unit)
    /**
     * Passed to the content as the confirm dialog awaiter; it is opened with the current mode as
     * its Int argument.
     */
    private val selectionAwaiter = DialogAwaiter(0)

    private fun createViewModel(): DailySalesSettingViewModel {
        val viewModelFactory = viewModelFactory(DailySalesSettingViewModel::class.java) {
            DailySalesSettingViewModel()
        }

        return ViewModelProvider(
            owner = this,
            factory = viewModelFactory
        ).get(DailySalesSettingViewModel::class.java)
    }

    private fun onBackNavigation() {
        lifecycleScope.launch {
            logNavigationBack()
            // Without a custom type the screen closes at once with no dialog.
            if (viewModel.hasCustomType()) {
                // ダイアログの結果に関わらず画面を閉じる
                confirmAwaiter.openAndAwait(Unit)
            }
            finish()
        }
    }

    // Returns its job, so that the guard on Save holds it while the confirm dialog waits.
    private fun submitWithConfirm() =
        lifecycleScope.launch {
            logNavigationSubmit()
            // nullIfZero turns a mode of 0 into null, so mode 0 saves with no dialog, while mode 2
            // opens the dialog with 2.
            val mode = viewModel.mode.nullIfZero()?.toInt()
            if (mode != null) {
                val selectedType = viewModel.typeFlow.value ?: DataImportType.Regi
                // The dialog and its log label follow the selected type, and a null type falls
                // back to Regi.
                val targetDialog = when (selectedType) {
                    DataImportType.Cashless -> ConfirmDialog.ConfirmDialogRenreRen
                    DataImportType.SalesManualInput -> ConfirmDialog.ConfirmDialogDailyReport
                    // Regi is treated as unreachable when a mode is set: error() throws
                    // IllegalStateException.
                    DataImportType.Regi -> error("will not happen")
                }
                logDialogView(targetDialog)
                // save() below runs only when the user tapped the positive button. The callback
                // logs the tap and records the choice.
                var confirmed = false
                selectionAwaiter.openAndAwait(mode) {
                    logDialogTap(targetDialog, action = it.action)
                    confirmed = it.action == DialogAction.Positive
                }
                // A negative tap or a cancel ends the coroutine here, so save() is not called.
                if (!confirmed) return@launch
            }
            viewModel.save()
        }

    private fun logDialogView(viewName: ConfirmDialog) {
        // この場合はPageViewを適用する
        mateLog(
            viewName = viewName.label,
            event = LogEventNames.PageView,
        )
    }

    private fun logDialogTap(viewName: ConfirmDialog, action: DialogAction) {
        // Negative and Cancel are logged under the same Cancel function code.
        mateLog(
            viewName = viewName.label,
            event = LogEventNames.Tap,
            feature = CommonLogFeature.Alert.code,
            function = when (action) {
                DialogAction.Positive -> CommonLogFunction.Submit
                DialogAction.Negative, DialogAction.Cancel -> CommonLogFunction.Cancel
            }.code,
        )
    }

    private fun logScreenView() {
        mateLog(
            viewName = "data_import_setting_detail",
            event = LogEventNames.PageView,
        )
    }

    private fun logTypeSelect(dataImportType: DataImportType) {
        mateLog(
            viewName = "data_import_setting_detail",
            event = LogEventNames.Tap,
            feature = when (dataImportType) {
                // Each import type maps to one EntryPoint label, which is logged as the feature.
                DataImportType.Regi -> EntryPoint.FromRegiDataSetting
                DataImportType.SalesManualInput -> EntryPoint.FromDailyReportSetting
                DataImportType.Cashless -> EntryPoint.FromPaySalesSetting
            }.label,
            function = CommonLogFunction.RadioButtonSelect.code,
        )
    }

    private fun logNavigationBack() {
        mateLog(
            viewName = "data_import_setting_detail",
            event = LogEventNames.Tap,
            feature = CommonLogFeature.NavigationTop.code,
            function = CommonLogFunction.Back.code,
        )
    }

    private fun logNavigationSubmit() {
        mateLog(
            viewName = "data_import_setting_detail",
            event = LogEventNames.Tap,
            feature = CommonLogFeature.NavigationTop.code,
            function = CommonLogFunction.Submit.code,
        )
    }

    /**
     * The close transition runs after super.finish(), so every exit gets it, through back, close
     * or a completed save.
     */
    override fun finish() {
        super.finish()
        animation.applyCloseTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        animation.applyActivityTransition(this)

        // Must run before setContent, because the composition reads viewModel.listItem right away.
        viewModel.loadFromIntent(intent, savedInstanceState)

        // The system back gesture goes through the same logging and discard dialog as the close
        // button, which calls triggerBackPressed.
        addBackPressedCallback { onBackNavigation() }

        setupEdgeToEdge()
        setContent {
            AppTheme {
                val listItem = viewModel.listItem
                val store = listItem.store
                val typeState = viewModel.typeFlow.collectAsState()
                val saveEnabledState = viewModel.saveEnabledFlow.collectAsState()

                DailySalesSettingDetailContent(
                    store = store,
                    stateSelected = typeState,
                    stateSaveEnabled = saveEnabledState,
                    discardDialogAwaiter = confirmAwaiter,
                    confirmDialogAwaiter = selectionAwaiter,
                    onClose = { launchGuard { triggerBackPressed() } },
                    onSave = { launchDebounced(::submitWithConfirm) },
                    onSelected = { type ->
                        launchGuard {
                            // Re-selecting the current type does nothing: nothing is logged and
                            // setType is not called.
                            if (type != viewModel.typeFlow.value) {
                                logTypeSelect(type)
                                viewModel.setType(type)
                            }
                        }
                    }
                )
            }
        }
        collectInActivity(viewModel.errorFlow) {
            // Each error is handed to showConnectionError as its contentIfNotHandled value, which
            // may be null.
            showConnectionError(it?.contentIfNotHandled)
        }
        collectInActivity(viewModel.pendingSaveFlow) { event ->
            val item = event?.contentIfNotHandled ?: return@collectInActivity
            // The result carries the saved entity as JSON, and parseResult decodes it in the
            // caller.
            setResult(RESULT_OK, createIntent(item))
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning from another screen records another page view.
        logScreenView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with the savedInstanceState passed to loadFromIntent in onCreate, so the screen's
        // state survives recreation.
        viewModel.saveState(outState)
    }

    companion object Navigator {
        /**
         * One instance is shared by open(), which runs on the caller, and by this activity's enter
         * and close transitions.
         */
        private val animation = ActivityAnimation.createForward()

        private fun createIntent(entity: DailySalesConfigEntity): Intent {
            val intent = Intent()
            // The Moshi adapter writes the entity under the key "item", the key that parseResult
            // reads.
            val json = MoshiProvider.moshi.adapter(DailySalesConfigEntity::class.java).toJson(entity)
            intent.putExtra("item", json)
            return intent
        }

        fun parseResult(r: ActivityResult): DailySalesConfigEntity? {
            // Returns null unless r.isNotFound() is true, and also when the data or the "item"
            // extra is missing.
            if (!r.isNotFound()) return null
            return r.data
                ?.getStringExtra("item")
                ?.let { MoshiProvider.moshi.adapter(DailySalesConfigEntity::class.java).fromJson(it) }
        }

        fun Activity.open(
            launcher: ActivityResultLauncher<Intent>,
            item: DailySalesSettingListItem,
        ) {
            val intent = Intent(this, DailySalesSettingDetailActivity::class.java)
            // The extras come from the view model's newArguments, the same place loadFromIntent
            // reads them back from.
            val extras = DailySalesSettingViewModel.newArguments(this, item)
            intent.putExtras(extras)
            launcher.launch(intent)
            // Applied to the calling activity right after launch, so the forward transition plays
            // as this screen opens.
            animation.applyOpenTransition(this)
        }
    }
}
