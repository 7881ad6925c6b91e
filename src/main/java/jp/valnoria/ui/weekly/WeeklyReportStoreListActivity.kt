/*
 * Lists stores for a weekly-report notification and opens the weekly report of the tapped store
 * for the notification's scheduled date. start puts the notification in the intent, and a delegate
 * reads it back under the same key. The view model's storeResults LiveData feeds the list
 * controller; loadStores runs in onCreate and again when the controller asks for a refresh.
 */
package jp.valnoria.ui.weekly

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.BaseActivity
import app.databinding.RecyclerScreenBinding
import app.bundle.intentExtra
import javax.inject.Inject
import jp.valnoria.R
import app.batch.Notification2 as BaseNotification
import jp.valnoria.domain.model.Store
import jp.valnoria.ui.storeselect.StoreListController
import app.deeplink2.Navigator
import dailyreport.note.StoreListViewModel as AssignedStoresViewModel
import app.ui.util.lazyBinding
import app.ui.util.setStateData

/**週報用店舗一覧画面Activity.
 */
class WeeklyReportStoreListActivity : BaseActivity() {

  /* view & data binding */

  private val binding: RecyclerScreenBinding by lazyBinding(R.layout.activity_weekly_report_store)

  // 店舗リスト.
  private val storeListController: StoreListController =
    StoreListController(
      this,
      ::onStoreSelected,
      ::onRefreshRequested,
    )

  /* view model */

  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

  // 店舗一覧取得.
  private val viewModel by lazy {
    // Lazy, so the injected factory is read on first use and not at construction.
    ViewModelProvider(this, viewModelFactory).get(AssignedStoresViewModel::class.java)
  }

  /* 他画面起動 */

  @Inject lateinit var navigationController: Navigator

  /* intent */

  companion object {
    /**
     * start writes the notification under this key and the notification property reads it back, so
     * both must use it.
     */
    private const val EXTRA_NOTIFICATION = "EXTRA_NOTIFICATION"

    fun start(context: Context, notification: BaseNotification.WeeklyReportNotification){
      // インテント生成
      val intent = Intent(context, WeeklyReportStoreListActivity::class.java).apply {
        putExtra(EXTRA_NOTIFICATION, notification)
      }

      // 画面遷移
      context.startActivity(intent)
    }
  }

  /* properties */

  private val notification: BaseNotification.WeeklyReportNotification by intentExtra(EXTRA_NOTIFICATION)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // 戻るボタンの追加
    setSupportActionBar(binding.toolbar)
    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowTitleEnabled(true)
      setHomeAsUpIndicator(R.drawable.ic_action_close)
    }

    binding.toolbar.setNavigationOnClickListener(this::onBackClicked)

    // RecyclerView
    val recyclerView = binding.recyclerView
    // The controller owns the adapter; each non-null state from storeResults is pushed to it with
    // setStateData.
    recyclerView.adapter = storeListController.adapter

    // ViewModel
    viewModel.storeResults.observe(this) { state ->
      if (state != null) storeListController.setStateData(state)
    }

    // データを読み込み
    viewModel.loadStores()
  }

  /* functions */

  // 店舗選択.
  private fun onStoreSelected(store: Store, stores: List<Store>) {
    // Opens the weekly report for the tapped store's akr code, passing the notification's
    // scheduled date as a string.
    navigationController.openWeeklyReport(store.akrCode, notification.scheduledDate.toString())
  }

  // 再試行.
  private fun onRefreshRequested() {
    // Called by the controller when a refresh is requested; the result arrives through the same
    // storeResults observer.
    viewModel.loadStores()
  }

  // 戻るボタン押下
  private fun onBackClicked(view: View) {
    onBackPressedDispatcher.onBackPressed()
  }
}
