/*
 * Shows one weekly report, choosing between a loading view, a full-screen error, an info card and
 * an embedded web fragment. The view model reads the launch arguments, then drives the screen
 * through three flows: whether the title is enabled, the load state and error events. A loaded
 * state with no report selected shows the card, whose markup label has clickable spans that open a
 * cross-sell modal. Once a report is selected, the toolbar shows its week range and a
 * MebviewFragment for that date fills the container. Tapping the title opens the report list, and
 * the report it returns is handed to selectReport.
 */
package jp.valnoria.ui.weekly

import analytics.logCrossUseArgTap
import analytics.logCrossUseGuideShown
import analytics.logReportListTap
import analytics.logWeeklyReportView
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.ui.BaseActivity
import app.databinding.MainContentBinding
import error.dialog.showConnectionError
import app.collections.Result2 as LoadState
import app.collections.collectInActivity
import app.boxing.formatShortMonthDay
import app.markup.forEachClickableSpan
import app.markup.createMarkupStyle
import app.markup.toSpanned
import java.time.LocalDate
import javax.inject.Inject
import jp.valnoria.R
import app.batch.WeeklyReport
import jp.valnoria.infrastructure.preferences.OneTimeEventPrefs
import jp.valnoria.ui.mebview.MebviewFragment
import jp.valnoria.ui.reportlist.ReportListActivity
import app.logging.Logger.logger
import app.markup.model.HtmlNode
import crosssell.CrossSellData2 as WebModal
import app.deeplink2.Navigator
import app.android.ext.isResultOk
import app.ui.util.lazyBinding
import app.ui.util.showIf
import weeklyreport.WeeklyReportViewModel
import weeklyreport.WeeklyReportViewModel.Companion.putArgs

/**週報画面Activity.
 */
class WeeklyReportActivity : BaseActivity() {

  /* view & data binding */

  private val binding: MainContentBinding by lazyBinding(R.layout.activity_weekly_report)

  /**
   * Holds the key built in showWeeklyFragment for the fragment last shown, so repeated state
   * emissions for the same report don't replace the fragment again.
   */
  private var cachedKey: String? = null // 子画面を作り直す必要があるか判定

  /* view model */

  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

  /**
   * Lazy, so the factory is read on first use and not when the activity is constructed, before the
   * injected field is set.
   */
  private val viewModel by lazy {
    ViewModelProvider(this, viewModelFactory).get(WeeklyReportViewModel::class.java)
  }

  /* 他画面起動 */

  @Inject lateinit var navigationController: Navigator

  // 週報一覧画面を開き、選択された週報を受け取る.
  private val reportLauncher =
    registerForResult { result ->
      if (result.isResultOk()) {
        // API 33 and later use the typed getParcelable overload, older versions the deprecated
        // one; with no extras the report stays null and is still passed to selectReport.
        val report = result.data?.extras?.let { extras ->
          if (Build.VERSION.SDK_INT >= 33) {
            extras.getParcelable("EXTRA_WEEKLY_REPORT", WeeklyReport::class.java)
          } else {
            @Suppress("DEPRECATION")
            extras.getParcelable<WeeklyReport>("EXTRA_WEEKLY_REPORT")
          }
        }
        viewModel.selectReport(report)
      }
    }

  /* intent */

  companion object {
    // 週報画面を開く.
    fun start(context: Context, akrCode: String, scheduledDate: String?) {
      // putArgs writes the akr code and optional date as extras, and readArguments in onCreate
      // reads them back.
      val intent = Intent(context, WeeklyReportActivity::class.java)
      intent.putArgs(akrCode, scheduledDate)
      context.startActivity(intent)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // 起動時情報を読み込み
    viewModel.readArguments(intent, savedInstanceState)

    // 戻るボタンの追加
    setSupportActionBar(binding.toolbar)
    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowTitleEnabled(false)
      setHomeAsUpIndicator(R.drawable.ic_action_close)
    }

    // Lets the binding observe lifecycle-aware data with this activity as owner.
    binding.lifecycleOwner = this
    binding.toolbar.setNavigationOnClickListener(this::onBackClicked)
    binding.titleView.setOnClickListener(this::onReportClicked)
    binding.setClickListener(this::onRetryClicked)

    // 基本画面の有効化判定
    collectInActivity(viewModel.reports) { enabled ->
      // タイトル押下判定
      val colorResId = if (enabled) R.color.valnoria else R.color.gray1
      // Enabled shows the title in the app color and allows taps that open the report list;
      // disabled makes it gray and ignores taps.
      binding.titleView.setTextColor(getColor(colorResId))
      binding.titleView.isEnabled = enabled
    }

    // 基本画面の状態判定
    collectInActivity(viewModel.uiState) {
      applyState(it)
    }

    // エラー表示
    collectInActivity(viewModel.errorEvent) { event ->
      showConnectionError(event?.getContent())
    }
  }

  /**状態を保存.*/
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Saved values come back through savedInstanceState in readArguments after the activity is
    // recreated.
    viewModel.saveState(outState)
  }

  /**画面開始通知.*/
  override fun onStart() {
    super.onStart()

    // 画面表示を記録
    logWeeklyReportView(this)
  }

  /* functions */

  // 本文の表示関数.
  private fun applyState(state: LoadState<WeeklyReportViewModel.Data>?) {
    // プログレスバーとコンテンツの表示切替え
    binding.progressBar.showIf(state == null || state is LoadState.Loading)
    // A null state counts as loading, so the progress bar shows before the first emission; the
    // error container shows only on Failure.
    binding.errorInclude.container.showIf(state is LoadState.Failure)

    // エラーをログ出力
    state?.exceptionOrNull()?.let { logger().w(it, "showContents detect failure.") }

    // コンテンツをWebViewに表示
    val report = state?.dataOrNull()
    val selected = report?.selected
    val card = binding.contentInclude
    // The card shows only for loaded data with no report selected; report is non-null whenever
    // that condition holds, which the non-null assertion inside relies on.
    card.rootLayout.showIf(report != null && selected == null)?.apply {
      card.valueView.movementMethod = LinkMovementMethod.getInstance()
      card.setLabel(buildRegiUsedText(report!!.isRegiUse))

      // クロスユース案内の表示を記録
      if (!report.isRegiUse) logCrossUseGuideShown(this@WeeklyReportActivity)
    }
    // The fragment shows once a report is selected; selected is read from report, so report is
    // non-null here too.
    binding.fragmentContainer.showIf(selected != null)?.apply {
      // タイトルを変更
      supportActionBar?.apply {
        setDisplayShowTitleEnabled(true)
        title = formatTitle(selected!!)
      }

      // WebViewを切り替え
      showWeeklyFragment(viewModel.akrCode, selected!!.scheduledDate, report!!.computedAt)
    }
  }

  // 週報のviewを表示.
  private fun showWeeklyFragment(
    akrCode: String, scheduledDate: LocalDate, computedAt: Long) {
    // すでに表示済みか判定
    val key = "$computedAt/$scheduledDate/$akrCode"
    val fragment = supportFragmentManager.findFragmentById(binding.fragmentContainer.id)
    // A matching key alone isn't enough: the container must also hold a MebviewFragment. A new
    // computedAt for the same date and store gives a different key, so the fragment is rebuilt.
    if (fragment is MebviewFragment && key == cachedKey) return
    cachedKey = key

    // Fragmentを切り替え
    val factory = MebviewFragment.Factory
    // The web fragment loads the weekly report path for the selected date, with the one-time hint
    // order from preferences as an extra parameter.
    val newFragment = factory.create(
      "/weeklyReport?date=$scheduledDate",
      akrCode,
      R.string.title_weekly_report,
      listOf("closedSalesUpHintOrd" to OneTimeEventPrefs.closedSalesUpHintOrd.toString()),
      viewName = "weekly_report"
    )
    supportFragmentManager.commit {
      replace(binding.fragmentContainer.id, newFragment, newFragment.javaClass.simpleName)
    }
  }

  // 様々な表示テキスト
  private fun formatTitle(weekReport: WeeklyReport): String {
    // Both ends of the week are formatted as short month-day and put into the period title string.
    val startDate = weekReport.thisWeekStartDate.formatShortMonthDay()
    val endDate = weekReport.thisWeekEndDate.formatShortMonthDay()
    return getString(R.string.title_weekly_report_period, startDate, endDate)
  }

  /**
   * When isRegiUsed is false, the markup text becomes spans and every clickable span is wired to
   * showArgModal; the card's valueView gets LinkMovementMethod in applyState so taps reach those
   * spans.
   */
  private fun buildRegiUsedText(isRegiUsed: Boolean): CharSequence {
    // レジ利用有無で文言を切替え
    if (isRegiUsed) return getString(R.string.content_weekly_report_unregistered)

    val style = createMarkupStyle()
    val message = getString(R.string.content_weekly_report_crossuse_arg)
    val spanned = message.toSpanned(style)
    spanned.forEachClickableSpan(::showArgModal)
    return spanned
  }

  // ARGモーダルの表示.
  private fun showArgModal(it: HtmlNode) {
    logCrossUseArgTap(this)

    // The modal is built from the current akr code, its title and fixed identifiers for this
    // screen.
    val modal = WebModal(
      viewModel.akrCode,
      getString(R.string.title_crossuse_arg),
      listOf("arg"),
      "weekly_report",
      "weekly_report_crossuse_arg_modal"
    )
    navigationController.openCrossSell(modal)
  }

  // 戻るボタン押下
  private fun onBackClicked(view: View) {
    onBackPressedDispatcher.onBackPressed()
  }

  // レポート押下
  // 週報一覧を表示
  private fun onReportClicked(view: View) {
    // Does nothing until data is loaded; with no report selected, an empty date is logged before
    // the list opens with all reports.
    val reports = viewModel.uiState.value?.dataOrNull() ?: return
    val date = reports.selected?.scheduledDate?.toString() ?: ""
    logReportListTap(this, date)

    val intent = ReportListActivity.createIntent(this, reports.reports)
    reportLauncher.launch(intent)
  }

  // 全画面エラーのリトライ押下
  private fun onRetryClicked(view: View) {
    // Asks the view model to load again, and the new state reaches applyState through uiState.
    viewModel.loadReports()
  }
}
