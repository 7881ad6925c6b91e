/*
 * Hosts a web-based item analysis page inside a MebviewAlertFragment and keeps it in step with
 * ItemAnalysisViewModel's state. Each state emission goes through updateMenu and updateContent,
 * which toggle the layouts, set the period subtitle, and decide whether to push the current
 * SearchParams to the page. sendSearchParams serializes those params with Moshi, evaluates them in
 * the fragment's WebView, and records dto.updatedAt in lastContentId so the same content is not
 * sent twice. The period sheet, the category screen and the search-type callback only change the
 * view model, and the resulting state comes back through the same path. Private helpers log page
 * views and taps per screen or modal.
 */
package jp.valnoria.ui.itemAnalysis

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.BaseActivity
import app.databinding.ToolbarScreenBinding
import app.deeplink.AdjustDeeplinkHandler
import app.domain.ServiceLocator
import app.datefilter.DateRange
import app.dialog.showChoiceSheet
import app.dialog.showImageDialog
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import jp.valnoria.R
import jp.valnoria.domain.interActivity.ActivityAnimation
import jp.valnoria.infrastructure.deepLink.AdjustPageViewScreen
import jp.valnoria.logging.CommonLogFeature
import jp.valnoria.logging.CommonLogFunction
import jp.valnoria.logging.CommonLogParameterKey
import jp.valnoria.logging.LogEventNames
import jp.valnoria.logging.mateLog
import jp.valnoria.ui.mebview.MebviewAlertFragment
import jp.valnoria.viewmodel.itemAnalysis.ItemAnalysisDto
import jp.valnoria.viewmodel.itemAnalysis.PeriodType
import jp.valnoria.viewmodel.itemAnalysis.SearchParams
import app.moshi.adapter.MoshiProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import menuitem.setEnabledFix
import app.deeplink2.Navigator
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import app.collections.Result2
import app.collections.collectInActivity
import app.launch.launchDebounced
import app.ui.util.getDrawableCompat
import app.ui.util.showIf
import app.boxing.formatSlashedDate as formatDate
import app.boxing.viewModelFactory
import ui.itemanalysis.ItemAnalysisViewModel
import app.android.ext.evaluateInChunks
import app.ui.common.WindowUtils

class ItemAnalysisActivity : BaseActivity() {
    /**
     * Each entry's screenName is the viewName passed to the log helpers, one per screen or modal.
     */
    private enum class LogScreen(val screenName: String) {
        ItemAnalysis("item_analysis"),
        ItemAnalysisSelectPeriodModal("item_analysis_select_period_modal"),
        ItemAnalysisSelectCustomPeriodModal("item_analysis_select_custom_period_modal"),
        ItemAnalysisHowToAbcAnalysisModal("item_analysis_how_to_abc_analysis_modal"),
    }

    /**
     * Built on first access through createViewModel, which asks ViewModelProvider for an instance
     * scoped to this activity, so the same view model is returned after a configuration change.
     */
    private val viewModel by lazy { createViewModel(this) }
    /**
     * Inflated on first access, which happens in onCreate before setContentViewWithInsets.
     */
    private val binding by lazy { createBinding(this) }
    /**
     * Resolved from Koin with this activity as its parameter, and used by dialog to show the web
     * fragment.
     */
    val dialogs: Navigator by lazy {
        get<Navigator> { parametersOf(this) }
    }
    /**
     * Receives the category screen's result. When parseSelectionResult returns null, nothing
     * changes. Otherwise the selection goes to the view model, and its next state is resent to the
     * page through updateContent.
     */
    private val categoryLauncher = registerForResult { r ->
        val (values, includesUndefined) = ItemAnalysisCategoryActivity.parseSelectionResult(r)
            ?: return@registerForResult
        viewModel.updateSelection(values, includesUndefined)
    }

    // Id of the content last sent to the page; 0 while the page content is not ready.
    private val lastContentId = AtomicLong(0L)
    /**
     * Set in onCreateOptionsMenu. While it is null, updateMenu does nothing.
     */
    private var menuItem: MenuItem? = null
    /**
     * Cancelled at the start of every sendSearchParams call, so an earlier send that is still
     * waiting in its delay never reaches the WebView.
     */
    private var searchJob: Job? = null

    /**
     * The type string is only interpreted inside openDialog.
     */
    fun onClickOpenDialog(type: String) {
        launchDebounced { openDialog(type) }
    }

    private fun openPeriodMenu() {
        launchDebounced { menuPeriod(this@ItemAnalysisActivity) }
    }

    /**
     * Does nothing until data has loaded. It passes the shown and unshown category lists together
     * with the current selection, including the undefined-category flag.
     */
    fun onCategoryClick() {
        val dto = viewModel.state.value?.dataOrNull() ?: return
        with(ItemAnalysisCategoryActivity) {
            launch(
                launcher = categoryLauncher,
                listShown = dto.categoriesShown,
                listUnshown = dto.categoriesUnshown,
                selection = dto.searchParams.categories.toList(),
                selectionUndefined = dto.searchParams.includesUndefinedCategory,
            )
        }
    }

    /**
     * The string goes unchanged to updateSearchWord, and the resulting state reaches the page
     * through updateContent.
     */
    fun onSelectType(selectType: String) {
        viewModel.updateSearchWord(selectType)
    }

    /**
     * Sends immediately. sendSearchParams then stores the sent updatedAt, so later updateContent
     * calls can tell new content from a duplicate.
     */
    fun onContentReady() {
        ServiceLocator.logcat.i("onContentReady called.")
        sendSearchParams()
    }

    /**
     * Reuses any MebviewAlertFragment already attached to supportFragmentManager and creates one
     * only when none exists. The page path is "/itemAnalysis", with the first akrCode, or an empty
     * string when the list is empty.
     */
    private fun dialog(dto: ItemAnalysisDto): MebviewAlertFragment =
        supportFragmentManager.fragments.firstNotNullOfOrNull { it as? MebviewAlertFragment }
            ?: dialogs.showMebFragment(
                "/itemAnalysis",
                dto.searchParams.akrCodes.firstOrNull() ?: "",
                R.string.item_analysis_activity_title,
                null,
                false,
                false,
                null,
            )

    private fun logHowToAbcClose() {
        mateLog(
            viewName = LogScreen.ItemAnalysisHowToAbcAnalysisModal.screenName,
            feature = CommonLogFeature.NavigationTop.code,
            function = CommonLogFunction.Close.code,
            event = LogEventNames.Tap,
        )
    }

    private fun logHowToAbcPageView() {
        mateLog(
            viewName = LogScreen.ItemAnalysisHowToAbcAnalysisModal.screenName,
            event = LogEventNames.PageView,
        )
    }

    private fun logScreenClose() {
        mateLog(
            viewName = LogScreen.ItemAnalysis.screenName,
            feature = CommonLogFeature.NavigationTop.code,
            function = CommonLogFunction.Close.code,
            event = LogEventNames.Tap,
        )
    }

    private fun logSelectPeriodModalClose() {
        mateLog(
            viewName = LogScreen.ItemAnalysisSelectPeriodModal.screenName,
            feature = CommonLogFeature.NavigationTop.code,
            function = CommonLogFunction.Close.code,
            event = LogEventNames.Tap,
        )
    }

    private fun logCustomPeriodModalClose() {
        mateLog(
            viewName = LogScreen.ItemAnalysisSelectCustomPeriodModal.screenName,
            feature = CommonLogFeature.NavigationTop.code,
            function = CommonLogFunction.Close.code,
            event = LogEventNames.Tap,
        )
    }

    /**
     * Records two events: the tap on the period sheet that opens the custom period modal, then the
     * custom modal's page view.
     */
    private fun logOpenCustomPeriodFromPeriod() {
        mateLog(
            viewName = LogScreen.ItemAnalysisSelectPeriodModal.screenName,
            feature = CommonLogFeature.SelectPeriod.code,
            function = CommonLogFunction.Open.code,
            event = LogEventNames.Tap,
        )
        mateLog(
            viewName = LogScreen.ItemAnalysisSelectCustomPeriodModal.screenName,
            event = LogEventNames.PageView,
        )
    }

    private fun logSelectPeriodPageView() {
        mateLog(
            viewName = LogScreen.ItemAnalysisSelectPeriodModal.screenName,
            event = LogEventNames.PageView,
        )
    }

    /**
     * Custom submits are attributed to the custom period modal and every other period to the
     * period modal. The feature code comes from the period itself.
     */
    private fun logPeriodSubmit(period: PeriodType) {
        val screenName = when (period) {
            PeriodType.Custom -> LogScreen.ItemAnalysisSelectCustomPeriodModal.screenName
            else -> LogScreen.ItemAnalysisSelectPeriodModal.screenName
        }
        mateLog(
            viewName = screenName,
            feature = period.logSubmitFeature,
            function = CommonLogFunction.Submit.code,
            event = LogEventNames.Tap,
        )
    }

    /**
     * Called from onResume, so a page view with the akrCode metric is sent each time the screen
     * returns to the foreground.
     */
    private fun sendPageView() {
        val event = AdjustDeeplinkHandler.createPageViewEvent(
            screen = AdjustPageViewScreen.ItemAnalysis,
            viewName = LogScreen.ItemAnalysis.screenName,
            metric = mapOf(CommonLogParameterKey.AkrCode.code to viewModel.akrCode),
        )
        mateLogger.sendEvent(event)
    }

    private fun logOpenSelectPeriodTap() {
        mateLog(
            viewName = LogScreen.ItemAnalysis.screenName,
            feature = CommonLogFeature.NavigationTop.code,
            function = CommonLogFunction.OpenSelectPeriod.code,
            event = LogEventNames.Tap,
        )
    }

    private fun sendSearchParams() {
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            runCatching {
                // This one-millisecond suspension lets a second call arriving right away cancel
                // this job before it reads state, so rapid calls collapse into the latest one.
                delay(1)
                // State is read when the job runs, not when it was started, so the newest dto is
                // the one sent.
                val dto = viewModel.state.value?.dataOrNull()
                    ?: error("sendSearchParams: dto is null")
                val webView = dialog(dto).webView ?: error("missing WebView")
                val json = MoshiProvider.moshi.adapter(SearchParams::class.java)
                    .toJson(dto.searchParams)
                webView.evaluateInChunks("updateSearchParams", json)
                // Set only after evaluation returns without throwing, so after a failure
                // updateContent will try again on the next state.
                lastContentId.set(dto.updatedAt)
            }.onFailure {
                ServiceLocator.logcat.e(it)
                ServiceLocator.crashRecorder.recordException(it)
            }
        }
    }

    /**
     * The period item is enabled only while loaded data exists. Before data loads, or after an
     * error, the period sheet cannot be opened from the menu.
     */
    private fun updateMenu(state: Result2<ItemAnalysisDto>?) {
        menuItem?.setEnabledFix(
            this,
            R.string.item_analysis_activity_menu_period,
            state?.dataOrNull() != null,
        )
    }

    private fun updateContent(state: Result2<ItemAnalysisDto>?) {
        val dto = state?.dataOrNull()
        val error = state?.exceptionOrNull()
        // Exactly one area shows in the usual cases. With no data and no error (loading, or null
        // state) the footer shows, an error shows the header, and data shows the fragment
        // container.
        binding.footerLayout.showIf(error == null && dto == null)
        binding.headerLayout.showIf(error != null)
        binding.fragmentContainer.showIf(dto != null)
        supportActionBar?.run {
            setSubtitle(
                if (dto != null) {
                    // PrevDay shows a single date. Every other period shows start and end joined
                    // by a wave dash (U+301C).
                    val (type, range) = dto.selectedPeriod
                    if (type == PeriodType.PrevDay) {
                        range.startDate.formatDate()
                    } else {
                        "${range.startDate.formatDate()}\u301c${range.endDate.formatDate()}"
                    }
                } else {
                    null
                }
            )
        }
        if (dto == null) {
            // Reset so that, once data returns, nothing is sent until onContentReady marks the
            // page ready again.
            lastContentId.set(0)
        } else {
            // Whenever the fragment calls paramsProvider, the page is marked not ready, and only a
            // later onContentReady resumes sending.
            dialog(dto).paramsProvider = { lastContentId.set(0) }
            // 0 means the page is not ready, so the send waits for onContentReady. Equality means
            // this content was already sent. Example: with last sent 100, a dto with updatedAt 100
            // is skipped and one with 120 is sent.
            when (lastContentId.get()) {
                0L -> ServiceLocator.logcat.i("page content is not ready.")
                dto.updatedAt -> ServiceLocator.logcat.i("skip duplicate.")
                else -> sendSearchParams()
            }
        }
    }

    /**
     * Only "abcAnalysis" is handled. Any other type throws inside runCatching, so it is logged and
     * recorded instead of crashing.
     */
    private fun openDialog(type: String): Job =
        lifecycleScope.launch {
            runCatching {
                when (type) {
                    "abcAnalysis" -> {
                        onShowHowToAbcModal()
                    }

                    else -> error("onClickOpenDialog: unknown type $type")
                }
            }.onFailure {
                ServiceLocator.logcat.e(it)
                ServiceLocator.crashRecorder.recordException(it)
            }
        }

    /**
     * The page view is logged before showing the dialog, and finally logs the close even when the
     * suspended dialog is cancelled or throws.
     */
    private suspend fun onShowHowToAbcModal() {
        logHowToAbcPageView()
        try {
            showImageDialog(
                getString(R.string.item_analysis_how_to_abc_modal_title),
                getDrawableCompat(R.drawable.abc_analysis),
            )
        } finally {
            logHowToAbcClose()
        }
    }

    /**
     * Runs as a coroutine because showChoiceSheet suspends until the user picks a choice or the
     * sheet ends.
     */
    private fun menuPeriod(activity: ItemAnalysisActivity): Job =
        lifecycleScope.launch {
            runCatching {
                val ctx = activity
                val log = ServiceLocator.logcat
                val vm = viewModel
                // The tap is logged before the dto check, so it is recorded even when no data has
                // loaded and the call then fails.
                activity.logOpenSelectPeriodTap()
                log.i("menuPeriod selected.")
                val dto = vm.state.value?.dataOrNull() ?: error("missing dto")
                activity.logSelectPeriodPageView()
                // The sheet's result is cast to the (PeriodType, DateRange) pair the choices were
                // built from. A mismatch throws inside runCatching.
                @Suppress("UNCHECKED_CAST")
                val choice = showChoiceSheet(
                    activity = ctx,
                    onTap = { activity.logOpenCustomPeriodFromPeriod() },
                    onDismiss = { activity.logCustomPeriodModalClose() },
                    onCancel = { activity.logCustomPeriodModalClose() },
                ) {
                    // Adds one choice per periodChoices entry in their given order. Custom gets a
                    // date-range choice limited by periodMax and has no sub label. Other periods
                    // show their fixed range as the sub label.
                    dto.periodChoices.forEach { (period, range) ->
                        val label = getString(period.labelId)
                        when (period) {
                            PeriodType.Custom -> {
                                addDateRangeChoice(period, label, null, range, dto.periodMax)
                            }

                            else -> {
                                val subLabel = if (period == PeriodType.PrevDay) {
                                    range.startDate.formatDate()
                                } else {
                                    "${range.startDate.formatDate()}\u301c${range.endDate.formatDate()}"
                                }
                                addRangeChoice(period, label, subLabel, range)
                            }
                        }
                    }
                } as Pair<PeriodType, DateRange>
                // The submit is logged before updating. The new period then flows back as state
                // and is resent to the page.
                activity.logPeriodSubmit(choice.first)
                vm.updatePeriod(choice)
            }.onFailure {
                // A CancellationException also counts as closing the period modal. Every failure,
                // cancellation included, is then logged and recorded.
                if (it is CancellationException) {
                    activity.logSelectPeriodModalClose()
                }
                ServiceLocator.logcat.e(it)
                ServiceLocator.crashRecorder.recordException(it)
            }
        }

    /**
     * Order matters here: the view model restores from the saved bundle or the intent before the
     * state is collected, so the first emission already reflects the restored parameters.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val ctx = this

        super.onCreate(savedInstanceState)

        animation.applyActivityTransition(ctx)

        viewModel.restoreFromIntent(savedInstanceState, intent)

        // Back presses log the screen close and then finish, which plays the close transition.
        ctx.addBackCallback { onBackPressedFinish(ctx) }

        val root = binding.root
        WindowUtils.setContentViewWithInsets(ctx, root)
        ctx.setSupportActionBar(binding.toolbar)
        val toolbar = binding.toolbar
        // The close icon goes through the back dispatcher, so it takes the same logging path as a
        // back press.
        toolbar.setNavigationOnClickListener { onNavigationClick(ctx, it) }
        ctx.supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close_24dp)
            setHomeButtonEnabled(true)
        }
        val actionButton = binding.actionButton
        // Asks the view model to load again, for example after an error has shown the header.
        actionButton.setOnClickListener { onRefreshClick(ctx, it) }
        binding.titleText.text = ctx.getString(
            R.string.item_analysis_activity_header,
            ctx.getString(R.string.item_analysis_activity_title)
        )
        // Each emission updates the menu first and then the content.
        collectInActivity(viewModel.state) {
            onMenuStateChanged(ctx, it)
            onContentStateChanged(ctx, it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.item_analysis_activity_menu, menu)
        menuItem = menu?.findItem(R.id.menu_item_analysis_activity_period)
        // The menu can be created after state has already been emitted, so it is synced with the
        // current value here.
        updateMenu(viewModel.state.value)
        return true
    }

    /**
     * Only the period item is handled here. Everything else, including the home item, goes to
     * super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_item_analysis_activity_period) {
            openPeriodMenu()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        sendPageView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores view model state in outState, which restoreFromIntent reads on the next onCreate.
        viewModel.saveState(this, outState)
    }

    override fun finish() {
        super.finish()
        // Plays the close transition after super.finish, for every way the activity is finished.
        animation.applyCloseTransition(this)
    }

    companion object {
        /**
         * A single forward animation, created lazily and shared by start, onCreate and finish for
         * every instance.
         */
        private val animation: ActivityAnimation by lazy { ActivityAnimation.createForward() }

        /**
         * Starts item analysis page.
         */
        fun start(activity: Activity, akrCode: String, analysisType: String? = null) = with(activity) {
            val intent = Intent(this, ItemAnalysisActivity::class.java)
            // The view model writes akrCode and the optional analysis type into the intent, and
            // restoreFromIntent reads them back in onCreate.
            ItemAnalysisViewModel.createIntent(intent, akrCode, analysisType)
            startActivity(intent)
            animation.applyOpenTransition(this)
        }

        /**
         * The companion helpers take the activity explicitly, so the listeners set in onCreate
         * call private members without capturing extra state.
         */
        private fun onBackPressedFinish(activity: ItemAnalysisActivity) {
            activity.logScreenClose()
            activity.finish()
        }

        private fun onMenuStateChanged(activity: ItemAnalysisActivity, state: Result2<ItemAnalysisDto>?) {
            activity.updateMenu(
                state,
            )
        }

        private fun onNavigationClick(activity: ItemAnalysisActivity, view: View) {
            activity.onBackPressedDispatcher.onBackPressed()
        }

        private fun onContentStateChanged(activity: ItemAnalysisActivity, state: Result2<ItemAnalysisDto>?) {
            activity.updateContent(
                state,
            )
        }

        private fun onRefreshClick(activity: ItemAnalysisActivity, view: View) {
            activity.viewModel.loadData()
        }

        /**
         * The factory builds an ItemAnalysisViewModel with no arguments. Its parameters arrive
         * later through restoreFromIntent.
         */
        private fun createViewModel(activity: ItemAnalysisActivity): ItemAnalysisViewModel =
            ViewModelProvider(
                activity,
                viewModelFactory(ItemAnalysisViewModel::class.java) { ItemAnalysisViewModel() },
            ).get(ItemAnalysisViewModel::class.java)

        private fun createBinding(activity: ItemAnalysisActivity): ToolbarScreenBinding =
            ToolbarScreenBinding.inflate(activity.layoutInflater)
    }
}
