/*
 * Runs the assigned-store settings screen. It pairs a list controller with a view model from the
 * injected factory and feeds the view model's store-list result into the controller. Checkbox
 * changes go back to the view model through setSelectedStores, and reload taps call loadStores.
 * When getErrorEvent delivers Success, the screen logs a tap and finishes with RESULT_OK. Every
 * back press goes through handleBackPress, which asks for confirmation only when canSubmit is
 * true; confirming finishes with RESULT_CANCELED.
 */
package jp.valnoria.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.BaseActivity
import app.collections.Result2 as Result
import app.collections.observeEvent
import app.databinding.ListScreenBinding
import app.dialog.BackConfirmDialogFragment
import app.ui.util.addFragmentByTag
import app.ui.util.lazyBinding
import app.ui.util.setEmptyData
import app.ui.util.setErrorData
import app.ui.util.setLoadedData
import javax.inject.Inject
import jp.valnoria.R
import log.Logger
import app.chat.SnackbarMessage
import app.deeplink2.Navigator
import app.deeplink2.SnackbarPresenter
import app.store.report.DailyReportViewModel

/**
 * 担当店舗設定画面
 */
class AssignedStoreSettingActivity : BaseActivity(), BackConfirmDialogFragment.Listener {
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, AssignedStoreSettingActivity::class.java)
        }
    }

    private val binding by lazyBinding<ListScreenBinding>(R.layout.activity_assigned_store_setting)
    /**
     * Both values are lazy, and the controller's lambdas read viewModel only when they run, so the
     * view model is created on first use. That first use must come after viewModelFactory is
     * injected, or the lateinit read throws.
     */
    private val controller by lazy { createController() }
    private val viewModel by lazy { createViewModel() }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var logger: Navigator

    @Inject
    lateinit var snackbarController: SnackbarPresenter

    private fun createViewModel(): DailyReportViewModel =
        ViewModelProvider(this, viewModelFactory)[DailyReportViewModel::class.java]

    /**
     * Every checkbox toggle, and every loaded rebuild, passes the controller's current store list
     * to the view model, so canSubmit can reflect unsaved selections.
     */
    private fun createController(): AssignedStoresSettingController = AssignedStoresSettingController(
        context = this,
        onCheckedItem = { items -> viewModel.setSelectedStores(items) },
        onClickReloadButton = { viewModel.loadStores() },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // System back does not finish the screen directly; it must pass through handleBackPress so
        // that pending changes can be confirmed first.
        addBackCallback {
            handleBackPress()
        }

        setSupportActionBar(binding.mToolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24)
        }

        with(binding) {
            // The layout binds to LiveData on the view model, so it needs a lifecycle owner for
            // its bound views to update.
            lifecycleOwner = this@AssignedStoreSettingActivity
            viewModel = this@AssignedStoreSettingActivity.viewModel
            // The toolbar arrow sends a back press through the dispatcher rather than calling
            // finish, so it reaches the same confirmation check as the system back key.
            mToolbar.setNavigationOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
            mList.adapter = controller.adapter
            clickListener = View.OnClickListener {
                this@AssignedStoreSettingActivity.viewModel.loadDailyReport()
            }
        }

        // A null value is ignored. Loading and Empty both show the controller's empty state, so
        // nothing distinguishes an in-flight load from an empty one.
        viewModel.getStoreListState().observe(this) { result ->
            result ?: return@observe
            when (result) {
                is Result.Success -> controller.setLoadedData(result.data)
                is Result.Failure -> {
                    Logger.d(result.exception, "failure")
                    controller.setErrorData(result.exception)
                }

                is Result.Empty, is Result.Loading -> controller.setEmptyData()
            }
        }

        // This stream drives completion: Success logs the tap event before finishing with
        // RESULT_OK, and Failure keeps the screen open and asks the view model to show a message.
        viewModel.getErrorEvent().observe(this) { result ->
            result ?: return@observe
            when (result) {
                is Result.Success -> {
                    logStoreSettingTap()
                    finishWithResult()
                }

                is Result.Failure -> {
                    Logger.d(result.exception, "failure")
                    viewModel.showDailyReportMessage()
                }

                is Result.Empty, is Result.Loading -> Unit
            }
        }

        viewModel.getSnackBarState().observeEvent(this) { message ->
            showSnackbar(message)
        }
        logPageView()
    }

    private fun showSnackbar(message: SnackbarMessage) {
        // Snackbars are anchored to the content view of the binding rather than to the window.
        snackbarController.showSnackbar(view = binding.mContent, message = message)
    }

    private fun showStoreDialog() {
        BackConfirmDialogFragment.newInstance(BackConfirmDialogFragment.InputType.EDIT)
            .addFragmentByTag(supportFragmentManager, BackConfirmDialogFragment.tag)
    }

    private fun handleBackPress() {
        // If canSubmit is true, the back press only opens the confirm dialog, and the screen stays
        // until the listener's onConfirmed runs. Otherwise the screen closes immediately as a
        // cancel.
        if (viewModel.canSubmit()) {
            showStoreDialog()
        } else {
            onConfirmed()
        }
    }

    private fun finishWithResult() {
        // The result Intent carries no extras, so the caller learns only that the save succeeded.
        setResult(RESULT_OK, Intent())
        finish()
    }

    override fun onConfirmed() {
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * Dismissing the dialog leaves the screen open with its selections unchanged.
     */
    override fun onDismissed() {
    }
}
