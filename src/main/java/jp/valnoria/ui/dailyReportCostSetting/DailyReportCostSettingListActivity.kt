/*
 * Shows the store's daily-report cost items, followed by a read-only section of linkage categories
 * and a footer, in one RecyclerView. The view model feeds this screen through loadingFlow and
 * itemsFlow; both are merged in onCreate, and each emission updates the loading footer, the retry
 * bar, the list and the add-menu state. Tapping an item, or the add menu when under the item
 * limit, opens the detail screen through resultLauncher. A returned item is handed to
 * viewModel.upsertItem. Instance state passes through the view model's restoreState and saveState.
 */
package jp.valnoria.ui.dailyReportCostSetting

import adapter.RowAdapter
import adapter.buildRows
import app.bundle.setMenuItemEnabled
import app.log.costsetting.logNavigationTopCloseTap
import app.log.costsetting.logNavigationTopCreateTap
import app.log.costsetting.logOverLimitNumberAlertCloseTap
import app.log.costsetting.logPageView
import app.log.costsetting.logCostListSelectTap
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import animation.scrollToView
import app.collections.ProviderPair
import app.collections.collectInActivity
import app.databinding.FooterBinding
import app.databinding.ImageTextRowBinding
import app.databinding.MainListBinding
import app.databinding.SimpleTextBinding2
import app.boxing.showDialog
import app.boxing.viewModelFactory
import app.ui.common.setContentViewWithInsets
import javax.inject.Inject
import jp.valnoria.R
import jp.valnoria.domain.interActivity.ActivityAnimation
import jp.valnoria.domain.model.dailyreport.common.DailyReportCostCategoryType
import jp.valnoria.domain.model.storesConfig.DailyReportCostItem
import jp.valnoria.infrastructure.api.ValnoRiaApi
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import app.category.CostCategoryType as LinkageType
import logging.Logger
import app.deeplink2.Navigator
import app.repository.StoreRepository
import app.ui.BaseActivity
import app.ui.util.fromHtmlText
import app.ui.util.getDrawableCompat
import app.ui.util.hide
import app.ui.util.show
import app.ui.util.showIf
import app.dailyreport.DailyReportCostSettingListViewModel

/** 日報入力項目管理の一覧画面 */
class DailyReportCostSettingListActivity : BaseActivity() {
  /** 追加メニュー */
  private var menuItem: MenuItem? = null

  /** 画面遷移制御 */
  @Inject
  lateinit var navigationController: Navigator

  /** API */
  @Inject
  lateinit var valnoRiaApi: ValnoRiaApi

  /** ストア情報 */
  @Inject
  lateinit var storeRepository: StoreRepository

  /** スケジューラプロバイダ */
  @Inject
  lateinit var schedulerProvider: ProviderPair

  /** レイアウト */
  private val binding: MainListBinding by lazy {
    // Lazily inflated, so onCreate's setContentViewWithInsets and every later access share the
    // same view hierarchy.
    MainListBinding.inflate(layoutInflater)
  }

  /** 画面モデル */
  private val viewModel: DailyReportCostSettingListViewModel by lazy {
    // The factory lambda runs only when the provider has no stored instance, so the view model
    // survives configuration changes. It is first read in onCreate, and the lateinit fields it
    // passes must already be injected by then.
    ViewModelProvider(
      this,
      viewModelFactory(DailyReportCostSettingListViewModel::class.java) {
        DailyReportCostSettingListViewModel(
          valnoRiaApi,
          schedulerProvider,
          storeRepository
        )
      }
    )[DailyReportCostSettingListViewModel::class.java]
  }

  /** 結果処理 */
  private val resultLauncher = registerForResult(::onDetailResult)

  /** リストアダプタ */
  private val rowAdapter = RowAdapter()

  companion object {
    // One animation object serves the open, activity and close transitions, so entering and
    // leaving this screen stay paired.
    private val screenAnimation = ActivityAnimation.createForward()

    /** 画面を起動します */
    fun Activity.launch() {
      startActivity(Intent(this, DailyReportCostSettingListActivity::class.java))
      screenAnimation.applyOpenTransition(this)
    }
  }

  /** 詳細画面からの戻り */
  private fun onDetailResult(result: ActivityResult) {
    // A null from readResult ends the method, so neither the scroll nor the upsert happens.
    val item = DailyReportCostSettingDetailActivity.readResult(result) ?: return
    lifecycleScope.launch {
      scrollToView(this@DailyReportCostSettingListActivity, binding.root)
    }
    viewModel.upsertItem(item)
  }

  // region 日報入力項目管理
  /** セル構築 */
  private fun createCostItemHolder(parent: ViewGroup): ImageTextRowBinding =
    ImageTextRowBinding.inflate(layoutInflater, parent, false)

  /** セル表示 */
  private fun bindCostItem(
    row: ImageTextRowBinding,
    src: DailyReportCostItem
  ) {
    val icon = R.drawable.icon_45_elevation
    // When shortTitleResId returns null, the label text becomes an empty string but still gets the
    // icon background. bindLinkageType instead uses fallback text and no background.
    val label = DailyReportCostCategoryType.fromCode(src.costCategoryType).shortTitleResId()
    row.run {
      value.text = src.costItemName
      this.label.apply {
        text = label?.let { getString(it).fromHtmlText() } ?: ""
        background = this@DailyReportCostSettingListActivity.getDrawableCompat(icon)
      }
      arrow.show()
      // Click and focus state is set explicitly here and reset in bindLinkageType, so each binder
      // fully decides whether its row is interactive.
      clickArea.run {
        setOnClickListener { onCostItemClick(src, it) }
        isClickable = true
        setFocusable(View.FOCUSABLE)
      }
    }
  }

  /** クリック */
  private fun onCostItemClick(
    item: DailyReportCostItem,
    @Suppress("UNUSED_PARAMETER") view: View
  ) {
    logCostListSelectTap()
    // Passes the current storesFlow value at tap time, so the detail screen sees whatever stores
    // have loaded so far.
    navigationController.openDailyReportCostSettingDetail(
      resultLauncher,
      item,
      viewModel.storesFlow.value
    )
  }
  // endregion

  // region 連携項目
  /** セクション構築 */
  private fun createSectionHolder(parent: ViewGroup): SimpleTextBinding2 =
    SimpleTextBinding2.inflate(layoutInflater, parent, false)

  /** セル構築 */
  private fun createTypeHolder(parent: ViewGroup): ImageTextRowBinding = ImageTextRowBinding.inflate(layoutInflater, parent, false)

  /** セル表示 */
  private fun bindLinkageType(
    row: ImageTextRowBinding,
    type: LinkageType
  ) {
    val icon = R.drawable.icon_45_elevation
    row.run {
      val label = type.categoryType.shortTitleResId()
      value.text = getString(getTitleResId(type))
      // Categories without a short title fall back to a fixed string and lose the badge
      // background.
      if (label != null) {
        this.label.text = getString(label).fromHtmlText()
        this.label.background = this@DailyReportCostSettingListActivity.getDrawableCompat(icon)
      } else {
        this.label.text = getString(R.string.label_suppliment_sales_item_category21)
        this.label.background = null
      }
      // Linkage rows are display-only: the arrow is hidden and the listener cleared.
      arrow.hide()
      clickArea.run {
        setOnClickListener(null)
        isClickable = false
        setFocusable(View.NOT_FOCUSABLE)
      }
    }
  }

  /** フッタ構築 */
  private fun createFooterHolder(parent: ViewGroup): FooterBinding =
    FooterBinding.inflate(layoutInflater, parent, false)

  /** 種類に関するリソースID取得 */
  @StringRes
  private fun getTitleResId(type: LinkageType): Int {
    // The when has no else branch, so every LinkageType constant needs a branch here or the
    // expression no longer compiles.
    return when (type) {
      LinkageType.SHIFT -> R.string.title_loss_management_item_shift
      LinkageType.CARD -> R.string.title_loss_management_item_card
      LinkageType.INFOMART_FOOD_COST -> R.string.title_loss_management_item_infomart_food_cost
      LinkageType.INFOMART_SUPPLIES -> R.string.title_loss_management_item_infomart_supplies
    }
  }
  // endregion

  /** ボタン戻り時の動作です */
  private fun goBack(caller: String) {
    // This is the single exit path, used by the back callback, the toolbar navigation and the home
    // menu item; caller records which one fired.
    Logger.writer.log("backScreen called=$caller")
    logNavigationTopCloseTap()
    finish()
    screenAnimation.applyCloseTransition(this)
  }

  /** 更新します */
  private fun submitRows(costItems: List<DailyReportCostItem>?, linkageTypes: List<LinkageType>) {
    // Rows are always built in this order: cost items, then an optional section header with
    // linkage rows, then the footer. If costItems is null, no item rows are added but the rest
    // still appear. Items are sorted by category, then by numeric id, then by created. Ids that
    // aren't numbers count as 999, so in one category ids "3", "12" and "x" sort as 3, 12, x, not
    // lexically.
    rowAdapter.buildRows {
      // 日報入力項目管理
      costItems
        ?.filter { it.isDailyReportInput }
        ?.sortedWith(compareBy({ it.costCategoryType }, { it.costItemId.toIntOrNull() ?: 999 }, { it.created }))
        ?.let { items ->
          addRows(items, { it.costItemId }, ::createCostItemHolder) { src ->
            bindCostItem(this, src)
          }
        }

      // 連携項目
      if (linkageTypes.isNotEmpty()) {
        // The section header needs no data, so its binder is empty. Linkage rows are keyed by
        // toString.
        row(::createSectionHolder) {}
        addRows(linkageTypes, { it.toString() }, ::createTypeHolder) { type ->
          bindLinkageType(this, type)
        }
      }

      // フッタ
      row(::createFooterHolder) {}
    }
  }

  /** メニュー表示を更新します */
  private fun updateMenuItem() {
    // Adding is enabled only once items have loaded (non-null). Before onCreateOptionsMenu runs,
    // menuItem is null and this call does nothing.
    val enabled = viewModel.itemsFlow.value != null
    menuItem?.also { it.setMenuItemEnabled(this, R.string.content_description_add, enabled) }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    screenAnimation.applyActivityTransition(this)
    addBackCallback { goBack("BackPressedCallback") }
    // State is restored before the flows are collected, so the first emission already reflects the
    // restored data.
    viewModel.restoreState(savedInstanceState)

    // レイアウト
    setContentViewWithInsets(binding.root)
    setSupportActionBar(binding.toolbar)

    // 画面構成
    supportActionBar?.run {
      title = getString(R.string.title_daily_report_cost_setting_list)
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowHomeEnabled(true)
      setHomeAsUpIndicator(R.drawable.icon_24_back)
    }

    binding.run {
      toolbar.setNavigationOnClickListener { goBack("NavigationOnClickListener") }

      // The search bar serves as the load-failure bar, and its retry button reloads through the
      // view model.
      searchBar.messageText.text = getString(R.string.message_loss_label, getString(R.string.label_loss))
      searchBar.retryButton.setOnClickListener { viewModel.loadData() }

      footer.root.apply {
        // The empty listener makes the footer clickable, so taps on it are consumed.
        setOnClickListener { }
      }

      // 一覧
      recyclerView.run {
        adapter = rowAdapter
        layoutManager = LinearLayoutManager(context)
      }
    }

    // 値受取
    collectInActivity(merge(viewModel.loadingFlow, viewModel.itemsFlow)) {
      // The body ignores the emitted value and reads both flows' current values, so either
      // emission produces the same consistent state. Loading shows the footer. Null items while
      // not loading show the retry bar. Non-null items show and rebuild the list.
      val items = viewModel.itemsFlow.value
      // costItemTypes is read as a plain property, so changes to it appear only on the next
      // emission of either flow.
      val costItemTypes = viewModel.costItemTypes
      val loading = viewModel.loadingFlow.value

      binding.footer.root.showIf(loading)
      binding.searchBar.root.showIf(items == null && !loading)

      binding.recyclerView.showIf(items != null)?.also {
        submitRows(items, costItemTypes)
      }

      // メニュー
      updateMenuItem()
    }
  }

  /** メニュー構築 */
  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    super.onCreateOptionsMenu(menu)
    menuInflater.inflate(R.menu.loss_management_setting_menu, menu)
    // The item is kept so updateMenuItem can toggle it later. It is refreshed right away because
    // items may have loaded before the menu was created.
    menuItem = menu?.findItem(R.id.menu_option_loss)
    updateMenuItem()
    return true
  }

  /** メニュー押下時の処理です。 */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      R.id.menu_option_loss -> {
        // Under the limit, the detail screen opens with a null item, meaning a new entry.
        // Otherwise a dialog with only an OK button is shown, and closing it logs the alert tap.
        val isUnderItemLimit = viewModel.isUnderItemLimit
        if (isUnderItemLimit) {
          logNavigationTopCreateTap()
          navigationController.openDailyReportCostSettingDetail(
            resultLauncher,
            null,
            viewModel.storesFlow.value
          )
        } else {
          val activity = this
          lifecycleScope.launch {
            activity.showDialog(
              titleId = R.string.message_loss_setting_limit_title,
              messageId = R.string.message_loss_setting_limit_message,
              positiveId = R.string.button_ok
            ) { _, _ ->
              logOverLimitNumberAlertCloseTap()
            }
          }
        }
        // Returns true so the add selection counts as handled, whichever branch ran.
        true
      }
      android.R.id.home -> {
        goBack("onOptionsItemSelected")
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  /** インスタンス状態を保存 */
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // View-model state is written into the same bundle after the superclass has saved its own.
    viewModel.saveState(this, outState)
  }

  override fun onStart() {
    // The page view is logged on every start, including when returning from the detail screen, and
    // before super.onStart.
    logPageView()
    super.onStart()
  }
}
