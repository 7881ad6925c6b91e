/*
 * Shows the import settings list in Compose, driven by state flows from
 * DailySalesSettingListViewModel, and opens the detail screen for a tapped row. When the detail
 * screen returns a config, it is passed to the view model. On finish, the activity reports
 * RESULT_OK only if the view model's isChanged is true. View model state is restored in onCreate
 * and saved in onSaveInstanceState, and page views and taps are logged.
 */
package jp.valnoria.feature.dailySalesSetting.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModelProvider
import app.boxing.viewModelFactory
import app.collections.collectInActivity
import app.dailysales.setting.createImportMessage
import app.dailysales.viewmodel.DailySalesSettingListContent
import app.dailysales.viewmodel.DailySalesSettingListViewModel
import app.text2.BaseActivity
import app.ui.common.AppTheme
import app.ui.common.setupEdgeToEdge
import error.dialog.showConnectionError
import jp.valnoria.feature.dailySalesSetting.ui.DailySalesSettingDetailActivity.Navigator.open
import jp.valnoria.domain.interActivity.ActivityAnimation
import jp.valnoria.logging.CommonLogFeature
import jp.valnoria.logging.CommonLogFunction
import jp.valnoria.logging.LogEventNames
import jp.valnoria.logging.mateLog

/**
 * 取込設定一覧。
 * [DailySalesSettingDetailActivity] を開き、設定が返された場合は一覧を更新する。
 */
class DailySalesSettingListActivity : BaseActivity() {

    companion object {
        /**
         * One animation object is shared by launch, onCreate and finish, so the open, enter and
         * close transitions come from the same source.
         */
        private val animation = ActivityAnimation.createForward()

        /**
         * Callers start this screen with their own launcher as launcher.launch(activity), and the
         * open transition is then applied to the calling activity.
         */
        fun ActivityResultLauncher<Intent>.launch(activity: Activity) {
            launch(Intent(activity, DailySalesSettingListActivity::class.java))
            animation.applyOpenTransition(activity)
        }
    }

    /**
     * Lazy creation asks the ViewModelProvider only when the view model is first used, which is
     * restoreState in onCreate.
     */
    private val viewModel by lazy { createViewModel() }

    /**
     * Runs for each result from the detail screen; when parseResult gives null, the list is not
     * updated.
     */
    private val resultLauncher = registerResultLauncher { r ->
        DailySalesSettingDetailActivity.parseResult(r)?.let { config ->
            viewModel.updateStoreConfig(config)
        }
    }

    /**
     * The close tap is logged first. RESULT_OK is set only when viewModel.isChanged is true,
     * otherwise RESULT_CANCELED. The close transition runs after super.finish().
     */
    override fun finish() {
        logCloseTap()
        setResult(if (viewModel.isChanged) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        super.finish()
        animation.applyCloseTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        animation.applyActivityTransition(this)
        // This runs before setContent and before any flow is collected.
        viewModel.restoreState(savedInstanceState)
        setupEdgeToEdge()

        setContent {
            AppTheme {
                // Each flow is collected as Compose State, so the content recomposes whenever the
                // view model emits.
                val isLoadingState = viewModel.isLoadingState.collectAsState()
                val saveEnabledState = viewModel.isSaveEnabledState.collectAsState()
                val message = this@DailySalesSettingListActivity.createImportMessage()
                val itemsState = viewModel.itemsState.collectAsState()
                val progressVisibleState = viewModel.isProgressVisibleState.collectAsState()

                // The flows map as passed: stateError gets isSaveEnabledState and showComplete
                // gets isProgressVisibleState. onRetry reloads stores, and onModify logs the tap
                // before opening the detail screen for the tapped item through resultLauncher.
                DailySalesSettingListContent(
                    stateLoading = isLoadingState,
                    stateError = saveEnabledState,
                    desc = message,
                    stateList = itemsState,
                    showComplete = progressVisibleState,
                    onClose = { triggerBackPressed() },
                    onRetry = { viewModel.loadStores() },
                    onModify = {
                        logChangeSettingTap()
                        this@DailySalesSettingListActivity.open(resultLauncher, it)
                    },
                )
            }
        }

        // Collected outside Compose; contentIfNotHandled is read for each emission, and a null
        // state passes null to showConnectionError.
        collectInActivity(viewModel.storeState) {
            this@DailySalesSettingListActivity.showConnectionError(
                it?.contentIfNotHandled,
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Logging in onResume records a page view each time the screen returns to the foreground,
        // including after the detail screen closes.
        logPageView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model writes its state into outState after the super call.
        viewModel.saveState(this, outState)
    }

    /**
     * The factory lambda builds the view model with no arguments, and ViewModelProvider hands back
     * the same instance across configuration changes.
     */
    private fun createViewModel(): DailySalesSettingListViewModel = ViewModelProvider(
        this,
        viewModelFactory(DailySalesSettingListViewModel::class.java) { DailySalesSettingListViewModel() }
    )[DailySalesSettingListViewModel::class.java]

    private fun logPageView() {
        mateLog(
            event = LogEventNames.PageView,
            viewName = "data_import_setting",
        )
    }

    private fun logChangeSettingTap() {
        mateLog(
            event = LogEventNames.Tap,
            viewName = "data_import_setting",
            feature = "data_import_setting",
            function = "change_setting",
        )
    }

    /** 取込設定一覧の Close / Back */
    private fun logCloseTap() {
        // Uses the common navigation feature and close function codes, unlike the screen-specific
        // strings in the other log calls.
        mateLog(
            event = LogEventNames.Tap,
            viewName = "data_import_setting",
            feature = CommonLogFeature.NavigationTop.code,
            function = CommonLogFunction.Close.code,
        )
    }
}
