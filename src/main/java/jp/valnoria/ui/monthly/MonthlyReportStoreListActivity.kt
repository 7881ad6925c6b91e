/*
 * Lists the user's stores for a monthly-report notification and opens the tapped store's monthly
 * report for the notification's target month. The notification arrives as an intent extra written
 * by start. StoreListController renders the store states that AssignedStoresViewModel publishes.
 * Its item and reload callbacks route back into the companion extensions.
 */
package jp.valnoria.ui.monthly

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.BaseActivity
import databinding.ToolbarRecyclerBinding
import app.bundle.extra
import javax.inject.Inject
import jp.valnoria.R
import app.batch.Notification2 as BaseNotification
import jp.valnoria.domain.model.Store
import jp.valnoria.ui.storeselect.StoreListController
import app.deeplink2.Navigator
import dailyreport.note.StoreListViewModel as AssignedStoresViewModel
import app.ui.util.setStateData
import util.viewBinding

class MonthlyReportStoreListActivity : BaseActivity() {
    @Inject
    lateinit var navigationController: Navigator

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding: ToolbarRecyclerBinding by viewBinding(R.layout.toolbar_recycler)

    companion object Launcher {
        fun start(context: Context, notification: BaseNotification.MonthlyReportNotification) {
            val intent = Intent(context, MonthlyReportStoreListActivity::class.java)
            intent.putExtra("EXTRA_NOTIFICATION", notification)
            context.startActivity(intent)
        }

        private fun MonthlyReportStoreListActivity.createViewModel(): AssignedStoresViewModel {
            return ViewModelProvider(this, viewModelFactory)[AssignedStoresViewModel::class.java]
        }

        private fun MonthlyReportStoreListActivity.onStoreSelected(
            store: Store,
            stores: List<Store>,
        ) {
            // Only the tapped store's akrCode is used, paired with the notification's
            // targetYearMonth, so every store in the list opens the same month.
            navigationController.openMonthlyReport(store.akrCode, notification.targetYearMonth)
        }

        private fun MonthlyReportStoreListActivity.onRetryRequested() {
            // The reload button repeats the first load, and new states reach the list through the
            // storeResults observer set up in onCreate.
            viewModel.loadStores()
        }

        private fun MonthlyReportStoreListActivity.onNavigateClicked(v: View) {
            removeBackCallbacks()
        }
    }

    /**
     * Declared non-null and read under the key that start writes, so this screen expects to be
     * opened through start.
     */
    private val notification: BaseNotification.MonthlyReportNotification by extra("EXTRA_NOTIFICATION")

    private val viewModel: AssignedStoresViewModel by lazy { createViewModel() }
    private val storeListController = StoreListController(
        context = this,
        onClickItem = { store, stores -> onStoreSelected(store, stores) },
        onClickReloadButton = { onRetryRequested() },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_nav_back)

        binding.toolbar.setNavigationOnClickListener { onNavigateClicked(it) }
        binding.recyclerView.adapter = storeListController.adapter
        with(viewModel) {
            // Null states are skipped, so the list keeps its last rendering until a real state
            // arrives.
            storeResults.observe(this@MonthlyReportStoreListActivity) { state ->
                if (state != null) storeListController.setStateData(state)
            }
        }

        // The load is requested after the observer is attached, and every later reload goes
        // through the same observer.
        viewModel.loadStores()
    }
}
