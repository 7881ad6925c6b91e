/*
 * Shows a refreshable list of store summaries for choosing a store. Tapping a store logs the tap,
 * saves that store in UserInfoPrefs and finishes with RESULT_OK and no data; back and the floating
 * button both log a close and finish with RESULT_CANCELED. loadStores drives loading: it puts the
 * list into its loading state and asks the view model for stores and batch delays. The activity
 * collects the view model's state, error and batch-delay flows and turns them into list rows, an
 * error dialog and a header message.
 */
package jp.valnoria.ui.selectablestoresummarylist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import app.ui.BaseActivity
import app.collections.Result2
import app.collections.collectInActivity
import app.databinding.ListScreenBinding4
import error.dialog.showConnectionError
import javax.inject.Inject
import jp.valnoria.R
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import jp.valnoria.logging.MatePageViewEvent
import jp.valnoria.logging.MateTapEvent
import app.boxing.formatShortMonthDay
import viewmodel.SelectableStoreSummaryListViewModel
import app.ui.util.lazyBinding
import app.ui.util.showIf

class SelectableDalleTiaActivity : BaseActivity() {

    /**
     * Must be set before viewModel is first read by the collectors in onCreate, or the lateinit
     * access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding by lazyBinding<ListScreenBinding4>(R.layout.activity_selectable_store_summary_list)

    private val viewModel: SelectableStoreSummaryListViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SelectableStoreSummaryListViewModel::class.java)
    }

    /**
     * Steps run as log, save, set result, finish; the result intent carries no store, so the
     * caller reads the choice from UserInfoPrefs.
     */
    private val controller = SelectableDalleTiaController(
        context = this,
        onClickStore = { store, index, storesCount ->
            logStoreSelected(
                akrCode = store.akrCode,
                index = index,
                storeCount = storesCount,
                salesTargetRate = store.salesTargetRate
            )
            UserInfoPrefs.saveStoreInfo(
                akrCode = store.akrCode,
                storeName = store.storeName,
                mateLogger = mateLogger
            )
            setResult(Activity.RESULT_OK)
            finish()
        },
        onClickReload = {
            loadStores()
        },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses and the floating button share one exit path, so both log the close and
        // cancel.
        addBackCallback {
            closeWithoutSelection()
        }

        setSupportActionBar(binding.toolbar)

        binding.fab.setOnClickListener {
            closeWithoutSelection()
        }

        binding.recyclerView.setAdapter(controller.adapter)

        val listRefresh = binding.refreshLayout
        with(listRefresh) {
            setColorSchemeResources(R.color.accent)
            setOnRefreshListener {
                loadStores()
            }
        }

        // The header appears only when the batch-delay date is set; the !! assumes showIf returns
        // null when its condition is false.
        collectInActivity(viewModel.batchDelays().getUiState()) { batchDelays ->
            val delayDate = batchDelays.batchDelayDate
            (binding.header.root.showIf(delayDate != null) as TextView?)?.apply {
                val delayText = getString(R.string.batch_delay_information, delayDate!!.formatShortMonthDay())
                text = delayText
            }
        }

        // Null states are ignored; any other state stops the pull-to-refresh spinner and replaces
        // the list, overriding the loading state set by loadStores.
        collectInActivity(viewModel.state()) { state ->
            if (state == null) return@collectInActivity
            binding.refreshLayout.isRefreshing = false
            controller.setData(state)
        }

        // peek reads the error without consuming it, and every emission reaches
        // showConnectionError.
        collectInActivity(viewModel.errors()) { errorEvent ->
            val error = errorEvent?.peek()
            showConnectionError(error)
        }

        // The first load starts here; pull-to-refresh and the error row's reload button repeat the
        // same call.
        loadStores()
    }

    override fun onStart() {
        super.onStart()

        // Logged on every start, so returning to the screen logs another page view.
        logPageView()
    }

    private fun closeWithoutSelection() {
        logCloseTap()
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun logPageView() {
        mateLogger.sendEvent(
            MatePageViewEvent(
                viewName = "stores_summary"
            )
        )
    }

    private fun logCloseTap() {
        mateLogger.sendEvent(
            MateTapEvent(
                viewName = "stores_summary",
                feature = "stores_summary",
                function = TapAction.CLOSE_VIEW.code
            )
        )
    }

    /**
     * All parameters are sent as strings, so a null salesTargetRate is sent as the text "null";
     * index is zero-based.
     */
    private fun logStoreSelected(akrCode: String, index: Int, storeCount: Int, salesTargetRate: Float?) {
        mateLogger.sendEvent(
            MateTapEvent(
                viewName = "stores_summary",
                feature = "stores_summary",
                function = TapAction.SELECT_STORE.code,
                parameters = mapOf(
                    SelectionParameter.INDEX.code to "$index",
                    SelectionParameter.STORES_COUNT.code to "$storeCount",
                    SelectionParameter.ACHIEVEMENT_RATE.code to "$salesTargetRate"
                ),
                description = mapOf(
                    StoreKeyParameter.AKR_CODE.code to akrCode
                ),
            )
        )
    }

    private fun loadStores() {
        // Shown before the view model answers; the controller shows its progress row only for
        // Result2.Empty.
        controller.setData(Result2.loading())
        viewModel.load()
        viewModel.batchDelays().startLoadDelays()
    }

    private enum class TapAction(val code: String) {
        SELECT_STORE("select_store"), CLOSE_VIEW("close_view")
    }

    private enum class SelectionParameter(val code: String) {
        STORES_COUNT("stores_count"), INDEX("index"), ACHIEVEMENT_RATE("achievement_rate")
    }

    private enum class StoreKeyParameter(val code: String) {
        AKR_CODE("akr_code")
    }

    companion object {
        /**
         * Starts the screen with no extras; the caller learns the choice only through the result
         * code and saved preferences.
         */
        fun ActivityResultLauncher<Intent>.launch(context: Context) {
            val intent = Intent(context, SelectableDalleTiaActivity::class.java)
            launch(intent)
        }
    }
}
