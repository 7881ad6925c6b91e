/*
 * A screen where the user reorders and shows or hides summary items for one BatchInterval, taken
 * from the intent extra and defaulting to MONTHLY. Items flow from SummaryViewModel.items into the
 * Epoxy controller, and the controller's add, remove and reload buttons and the drag callbacks
 * call back into the view model. A save sends the current successful item list to saveItems. A
 * successful saveStatus then finishes the screen with a result. On back, changesStatus decides
 * whether a confirmation dialog appears before leaving.
 */
package jp.valnoria.ui.dalletia.itemcustomize

import logging.Logger
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.batch.BatchInterval
import app.bundle.extra
import app.chat.SnackbarMessage
import app.collections.Result2 as Result
import app.collections.observeEvent
import app.databinding.RecyclerListBinding
import app.deeplink2.Navigator
import app.deeplink2.SnackbarPresenter
import app.dialog.BackConfirmDialogFragment
import app.factory.SummaryViewModel
import app.ui.BackPressHandler
import app.ui.BaseActivity
import app.ui.models.StoreSummaryItemCustomizeVisibleModel
import app.ui.util.addFragmentByTag
import app.ui.util.lazyBinding
import app.ui.util.setStateData
import com.airbnb.epoxy.EpoxyTouchHelper
import javax.inject.Inject
import jp.valnoria.R

/**
 * 集計アイテムのカスタマイズ画面
 */
class StoreSummaryItemCustomizeActivity : BaseActivity(), BackConfirmDialogFragment.Listener {
    companion object {
        /**
         * The type is stored under EXTRA_SELECTED_TYPE, the key that selectedType reads.
         */
        fun createIntent(context: Context, type: BatchInterval): Intent {
            return Intent(context, StoreSummaryItemCustomizeActivity::class.java).apply {
                putExtra(EXTRA_SELECTED_TYPE, type)
            }
        }

        private const val EXTRA_SELECTED_TYPE = "EXTRA_SELECTED_TYPE"
    }

    private val binding: RecyclerListBinding by lazyBinding(R.layout.activity_store_summary_item_customize)
    private val selectedType by extra(EXTRA_SELECTED_TYPE, BatchInterval.MONTHLY)
    /**
     * The lambdas reach viewModel only when a button is clicked. The controller itself is first
     * built when its adapter is attached in onCreate.
     */
    private val controller by lazy {
        StoreSummaryItemCustomizeController(
            context = this,
            onClickRemoveButton = { viewModel.setItemVisible(it, false) },
            onClickAddButton = { viewModel.setItemVisible(it, true) },
            onClickReloadButton = { viewModel.loadItems(selectedType) }
        )
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * viewModelFactory must be injected before the first access to this property, which happens
     * during onCreate.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SummaryViewModel::class.java)
    }

    @Inject
    lateinit var snackbarControllerFactory: Navigator

    @Inject
    lateinit var snackbarController: SnackbarPresenter

    private fun onNavigateUp(view: View) {
        // This sends a back press instead of finishing directly, so the toolbar's cancel button
        // goes through the same back handling as the system back key.
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onSaveClicked(view: View) {
        logSaveTap(selectedType)
        // Saving happens only when items holds Result.Success. If the list is loading, failed or
        // null, the tap does nothing.
        viewModel.items.value?.let {
            if (it is Result.Success) {
                viewModel.saveItems(selectedType, it.data)
            }
        }
    }

    private fun onBackRequested() {
        val frag = this.supportFragmentManager.findFragmentById(R.id.fragment)
        logCloseTap(selectedType)
        // If changesStatus is false, this finishes at once, and the fragment's onBackPressed is
        // never called. If it is true, the dialog appears unless the fragment in R.id.fragment is
        // a BackPressHandler that consumes the press.
        if (viewModel.changesStatus.value!! && (frag !is BackPressHandler || !frag.onBackPressed())) {
            showEditDialog()
        } else {
            finish()
        }
    }

    private fun showEditDialog() {
        val dialog = BackConfirmDialogFragment.newInstance(BackConfirmDialogFragment.InputType.EDIT)
        dialog.addFragmentByTag(supportFragmentManager, BackConfirmDialogFragment.tag)
    }

    /**
     * Confirming the dialog leaves without saving.
     */
    override fun onConfirmed() {
        finish()
    }

    override fun onDismissed() {}

    private fun showSnackbar(snackbarMessage: SnackbarMessage) {
        snackbarController.showSnackbar(binding.contentLayout, snackbarMessage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            title = when (selectedType) {
                BatchInterval.TODAY -> getString(R.string.title_today_summary_customize)
                BatchInterval.MONTHLY -> getString(R.string.title_monthly_summary_customize)
            }
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_baseline_cancel_24)
        }
        addBackCallback { onBackRequested() }
        // The data-bound layout needs a lifecycle owner to observe LiveData exposed through the
        // presenter.
        binding.lifecycleOwner = this
        binding.toolbar.setNavigationOnClickListener { view: View -> onNavigateUp(view) }
        binding.setPresenter(viewModel)
        binding.recyclerView.adapter = controller.adapter
        binding.emptyText.setOnClickListener { view: View -> onSaveClicked(view) }
        viewModel.items.observe(this) {
            // Null emissions are skipped, so the controller keeps its last state.
            it?.let { controller.setStateData(it) }
        }
        viewModel.saveStatus.observe(this) {
            when (it) {
                is Result.Success -> {
                    // The caller receives result code 12000 with an empty Intent.
                    setResult(12000, Intent())
                    finish()
                }
                is Result.Failure -> {
                    // On failure the screen stays open. The error is logged and hideSnackBar is
                    // called.
                    Logger.w(it.exception, "failure.")
                    viewModel.hideSnackBar()
                }
                is Result.Empty,
                is Result.Loading,
                null -> {
                    // 何もしない
                }
            }
        }
        // Only StoreSummaryItemCustomizeVisibleModel rows can be dragged, and only vertically.
        EpoxyTouchHelper.initDragging(controller)
            .withRecyclerView(binding.recyclerView)
            .forVerticalList()
            .withTarget(StoreSummaryItemCustomizeVisibleModel::class.java)
            .andCallbacks(object : EpoxyTouchHelper.DragCallbacks<StoreSummaryItemCustomizeVisibleModel>() {
                override fun onModelMoved(fromPosition: Int, toPosition: Int, modelBeingMoved: StoreSummaryItemCustomizeVisibleModel?, itemView: View?) {
                    // Adapter positions are reduced by one before they reach the view model. For
                    // example, a move from 3 to 5 becomes moveItem(2, 4).
                    viewModel.moveItem(fromPosition - 1, toPosition - 1)
                }

                override fun onDragReleased(model: StoreSummaryItemCustomizeVisibleModel, itemView: View) {
                    // This resets the scale and elevation that onDragStarted raised to 1.02 and 8.
                    itemView.animate().scaleX(1f).scaleY(1f).translationZ(0f)
                }

                override fun onDragStarted(
                    model: StoreSummaryItemCustomizeVisibleModel,
                    itemView: View,
                    position: Int
                ) {
                    itemView.animate()
                        .scaleX(1.02f)
                        .scaleY(1.02f)
                        .translationZ(8f)
                }
            })
        viewModel.getSnackBarState().observeEvent(this) { showSnackbar(it) }
        // The load request comes last, after the adapter and all observers are in place.
        viewModel.loadItems(selectedType)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so coming back to the screen logs another page view.
        logPageView(selectedType)
    }
}
