/*
 * Shows one store's sales summary detail as an Epoxy-driven list, feeding state from a shared
 * SalesTopicsViewModel into a StoreSummaryDetailController. The fragment reads akrCode, storeName,
 * an optional JSON-encoded cross-sell config and an optional check time from its arguments, and
 * hands the first three to the view model in onActivityCreated. It then collects the sales,
 * topics, message, error and refresh flows. Every sales, topics or banner-loading emission goes
 * through showContent, which shows a Success sales state as loading while an A/B banner's height
 * is unknown, and skips redraws when both states equal the last ones drawn. Controller callbacks
 * log an event and then navigate or call the view model.
 */
package jp.valnoria.ui.storesummarydetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import api.client.ErrorType
import api.client.toErrorType
import app.bundle.fragmentArgument
import app.banner.AbtBannerView
import app.banner.BannerHost
import app.ui.BaseFragment
import app.ui.ReloadableFragmentOwner
import app.batch.BatchDate
import app.launch.launchDebounced as preventDoubleClick
import com.airbnb.epoxy.EpoxyVisibilityTracker
import app.collections.AppCoroutineScope
import app.collections.Result2 as ResultState
import app.collections.collectInFragment
import app.collections.observeEventWithOwner
import feature.StoreFeatureGroup as CrossSellScreen
import app.store.feature.StoreFeature as CrossSellService
import app.databinding.EpoxyListBinding3 as EpoxyListBinding
import app.logging.Logger
import error.dialog.showConnectionErrorForFragment as handleError
import app.ui.util.applyArguments
import app.ui.util.putStringProp
import app.ui.util.showIf
import app.boxing.getLongOrNull
import javax.inject.Inject
import jp.valnoria.R
import jp.valnoria.infrastructure.enums.DataImportType
import jp.valnoria.infrastructure.remoteConfig.crossSell.CrossSellConfig
import jp.valnoria.infrastructure.remoteConfig.crossSell.toCrossSellData
import jp.valnoria.ui.dayOfWeekJalbeTix.DayOfWeekJalbeTixActivity
import jp.valnoria.ui.itemAnalysis.ItemAnalysisActivity
import jp.valnoria.ui.mainnavigation.MainNavigationActivity
import jp.valnoria.ui.mainnavigation.NavigationItem
import jp.valnoria.ui.mebview.PeldeMexActivity
import app.moshi.adapter.MoshiProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.domain.ServiceLocator
import app.home.MainNavigationSharedViewModel
import crosssell.CrossSellData2 as CrossSellModalInfo
import app.deeplink2.Navigator
import app.deeplink2.SnackbarPresenter
import app.renreren.linked.setupBanner as bindStoreName
import app.renreren.linked.setBanner as setPeldeMexVisible
import app.sales.topics.SalesTopicsViewModel
import app.sales.topics.StoreSummaryDetailDto
import app.sales.topics.StoreSummaryDetailTopicsDto
import app.model.StatusHintType
import app.model.Topic as TopicBanner
import app.ui.showTooltipRes as show
import app.android.ext.Clock
import app.android.ext.runOnMainThread
import app.android.ext.viewLifecycleOwnerOrNull
import androidx.lifecycle.lifecycleScope

class StoreSummaryDetailFragment2 : BaseFragment(), ReloadableFragmentOwner {
    /**
     * Callbacks go to the parent fragment or, failing that, the hosting activity, as chosen by
     * resolveListener; onReloadRequested fires whenever loadingLive becomes true, and
     * onNoBrowsingAuthority fires when the sales error maps to NO_BROWSING_AUTHORITY.
     */
    interface Listener {
        fun onReloadRequested()
        fun onNoBrowsingAuthority()
    }

    @Inject
    lateinit var navigationController: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var snackbarController: SnackbarPresenter

    /**
     * Non-null only between onCreateView and onDestroyView; each use goes through a null check, so
     * callbacks arriving after the view is gone do nothing.
     */
    private var binding: EpoxyListBinding? = null
    /**
     * Together with lastTopicsState, this remembers what was last passed to the controller so
     * showContent can skip identical updates; both are reset in onDestroyView, so a recreated view
     * always gets a first setData.
     */
    private var lastStoreState: ResultState<StoreSummaryDetailDto>? = null
    private var lastTopicsState: StoreSummaryDetailTopicsDto? = null

    /**
     * Scoped to the activity, so this view model instance is shared with whatever else in the
     * activity asks for it; that is why onActivityCreated clears its cache before setting this
     * store's context.
     */
    private val storeViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(SalesTopicsViewModel::class.java)
    }

    private val akrCode by fragmentArgument<String>()
    private val storeName by fragmentArgument<String>()

    /**
     * Decoded lazily from the JSON string that newInstance writes under ARG_KEY_CROSS_SELL_INFO,
     * using the same Moshi adapter type; null when no config was passed.
     */
    private val crossSellInfo: CrossSellConfig.StoreSummaryDetailCrossSell? by lazy {
        val toJson: String? = arguments?.getString(ARG_KEY_CROSS_SELL_INFO)
        toJson?.let {
            MoshiProvider.moshi.adapter(CrossSellConfig.StoreSummaryDetailCrossSell::class.java)
                .fromJson(it)
        }
    }

    /**
     * Lazy, so the controller is first built in onActivityCreated, when requireContext and
     * childFragmentManager are available.
     */
    private val storeSummaryController by lazy {
        createController()
    }
    private val listener by lazy { resolveListener() }
    /**
     * Holds the Clock time at which the current banner load started, or 0 when none is pending;
     * showContent treats any value above zero as loading, and the stored time acts as a token so
     * only the matching timeout or completion can clear it.
     */
    private val bannerLoadingTime = MutableStateFlow(0L)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return EpoxyListBinding.inflate(inflater, container, false)
            .also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lastStoreState = null
        lastTopicsState = null
        binding?.storeSummaryRecyclerView?.clear()
        binding = null
    }

    /**
     * Used as the reload hook of ReloadableFragmentOwner; it only scrolls the list back to the top
     * and does not refetch.
     */
    override fun refreshCurrentPage() {
        binding?.storeSummaryRecyclerView?.smoothScrollToPosition(0)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val b = binding ?: return

        // The cache is cleared and the store context set before any collector starts, so the first
        // emissions collected below already describe this store.
        storeViewModel.clearCache()
        storeViewModel.setStoreContext(akrCode, storeName, crossSellInfo)
        b.lifecycleOwner = viewLifecycleOwner
        b.viewModel = storeViewModel

        b.refreshLayout.setColorSchemeResources(R.color.colorPrimary)
        b.refreshLayout.setOnRefreshListener { onPullToRefresh() }
        b.barStoreNameWithPeldeMex.bindStoreName(storeName) { onPeldeMexClick() }

        b.storeSummaryRecyclerView.adapter = storeSummaryController.adapter
        // Lets the Epoxy models in this list receive visibility events as they scroll in and out.
        EpoxyVisibilityTracker().attach(b.storeSummaryRecyclerView)

        val owner = viewLifecycleOwner
        storeViewModel.loadingLive
            .observe(
                owner,
                Observer { if (it == true) listener.onReloadRequested() }
            )
        owner.observeEventWithOwner(storeViewModel.getSnackBarState()) { snackbarController.showSnackbar(b.refreshLayout, it) }
        owner.observeEventWithOwner(storeViewModel.getSnackBarState()) { snackbarController.showSnackbar(b.refreshLayout, it) }

        // The store-name bar is updated before the list, and the caller string passed to
        // showContent only labels its log lines.
        collectInFragment(storeViewModel.salesStates) { storeSummaryDto ->
            storeSummaryDtoChanged(storeSummaryDto)
            showContent("storeSummaryDto")
        }
        collectInFragment(storeViewModel.messageDate) { message ->
            b.noticeLayout.showIf(!message.isNullOrEmpty())
            b.noticeText.text = getString(2131951673, message ?: "")
        }
        collectInFragment(storeViewModel.topicsStates) { showContent("topics") }
        // Starting or clearing a banner load changes what showContent shows for a Success state,
        // so the list is re-evaluated on both.
        collectInFragment(bannerLoadingTime) { showContent("abtBannerLoading") }
        collectInFragment(storeViewModel.loadResults) { event ->
            handleError(event?.contentIfNotHandled)
        }
        // Collected only while RESUMED; each non-null load time starts a banner height lookup for
        // that load.
        collectInFragment(storeViewModel.refreshingStates, Lifecycle.State.RESUMED) { loadTime ->
            loadTime?.let {
                scheduleClearBannerLoading(it)
            }
        }
    }

    /**
     * The PeldeMex link is shown only when the daily sales config's import type is Cashless; a
     * null state or missing data hides it, and an impression is logged only when
     * setPeldeMexVisible reports it as shown.
     */
    private fun storeSummaryDtoChanged(stateSummaryDto: ResultState<StoreSummaryDetailDto>?) {
        val b = binding ?: return
        val shown = b.barStoreNameWithPeldeMex.setPeldeMexVisible(
            stateSummaryDto?.dataOrNull?.dailySalesConfig?.importType == DataImportType.Cashless
        )
        if (shown) {
            logApyLinkImpression()
        }
    }

    /**
     * Example: with salesStates at Success and bannerLoadingTime at 5000, the controller receives
     * loading(); once a clear sets the flow to 0, the next call passes the Success state itself,
     * because it no longer equals the remembered loading state.
     */
    private fun showContent(caller: String) {
        val stateSales = storeViewModel.salesStates.value
        val isBannerLoading = bannerLoadingTime.value > 0L
        var errorType: ErrorType? = null
        stateSales?.exceptionOrNull?.let {
            ServiceLocator.logcat.w(it, "showContent[$caller]: error.")
            errorType = it.toErrorType()
        }
        // バナー読み込み中は成功状態を表示せず、読み込み中として扱う
        val stateStore: ResultState<StoreSummaryDetailDto>? =
            if (isBannerLoading && stateSales is ResultState.Success) {
                ResultState.loading()
            } else {
                stateSales
            }
        val stateTopics = storeViewModel.topicsStates.value
        // This error goes only to the listener, and nothing is drawn or remembered, so the last
        // drawn states stay as they were.
        if (errorType == ErrorType.NO_BROWSING_AUTHORITY) {
            listener.onNoBrowsingAuthority()
        } else if (stateStore == lastStoreState && stateTopics == lastTopicsState) {
            ServiceLocator.logcat.i("showContent[$caller]: skip=true, state=$stateSales, isBannerLoading=$isBannerLoading")
        } else {
            ServiceLocator.logcat.i("showContent[$caller]: skip=false, state=$stateSales, isBannerLoading=$isBannerLoading")
            lastStoreState = stateStore
            lastTopicsState = stateTopics

            storeSummaryController.setData(stateStore, stateTopics)
        }
    }

    /**
     * Looks up a banner height cached for this load time. If none is found, it marks loading with
     * the current time and schedules a 3-second timeout. The banner is loaded in both cases, with
     * the known height or 0f, and its callback reports the real height.
     */
    private fun scheduleClearBannerLoading(storeLoadTime: Long) {
        // Without a BannerHost activity or a banner, it returns before touching bannerLoadingTime,
        // so the content is never held back.
        val banner = (activity as? BannerHost)?.bannerManager?.getOrCreateBanner("0") ?: return
        val now = Clock.now()
        val knownHeight = storeViewModel.findSampleRate(storeLoadTime)
        ServiceLocator.logcat.i("startLoadAbtBanner: knownHeightDp=${knownHeight}")

        // 高さが未知の間は読み込み中とし、3秒でタイムアウトさせる
        if (knownHeight == null) {
            bannerLoadingTime.value = now
            // Runs in AppCoroutineScope rather than the view lifecycle, so the timeout still fires
            // after the view is gone; it only resets the flow value.
            AppCoroutineScope.launch {
                delay(3000L)
                clearBannerLoadingState(now, "timeout")
            }
        }

        banner.loadAbtBanner(akrCode, knownHeight ?: 0f) {
            onBannerHeightKnown(storeLoadTime, now, it)
        }
    }

    /**
     * Switches to the main thread and clears only when the flow still holds this token. Example:
     * load A starts at 1000 and load B at 1500; A's timeout then sees 1500, not 1000, and leaves
     * B's loading state alone.
     */
    private fun clearBannerLoadingState(loadingTime: Long, reason: String) {
        runOnMainThread {
            if (bannerLoadingTime.value == loadingTime) {
                ServiceLocator.logcat.i("clearBannerLoadingState $reason")
                bannerLoadingTime.value = 0L
            }
        }
    }

    /**
     * The height is cached under storeLoadTime, so a later scheduleClearBannerLoading for the same
     * load time finds it and skips the loading phase.
     */
    private fun onBannerHeightKnown(storeLoadTime: Long, loadingTime: Long, heightDp: Float) {
        clearBannerLoadingState(loadingTime, "complete")
        storeViewModel.cacheSample(storeLoadTime, heightDp)
    }

    /**
     * Callbacks are passed by position, so their order must match the controller's constructor.
     * The first one reloads sales with false, unlike pull-to-refresh; the second argument of the
     * cross-sell action callback is ignored.
     */
    private fun createController(): StoreSummaryDetailController {
        return StoreSummaryDetailController(
            requireContext(), childFragmentManager,
            {
                storeViewModel.reloadSales(false)
            },
            { diffType ->
                onDiffTypeClicked(diffType)
            },
            {
                logPastRecordOpen()
                navigationController.openRecord(akrCode)
            },
            {
                logPreparationListOpen()
                navigationController.openPreparation(akrCode)
            },
            { segmentedTabType ->
                onSegmentedTabSelected(segmentedTabType)
            },
            { batchDate ->
                onBatchDateSelected(batchDate)
            },
            this::onOpenLaborCost,
            this::onOpenSalesGoal,
            this::onOpenSalesSummary,
            this::onOpenSalesDetail,
            { onBannerActionClicked(it) },
            { onRetryClicked() },
            this::onClickCrossSell,
            this::onClickCrossShiftPanelMore,
            this::onClickCrossShiftPanelDesc,
            this::showArgModal,
            this::onClickCashlessNotice,
            this::findAbtBanner,
            { info, _ -> handleCrossSellAction(info) },
            this::handleCrossSellModal,
            this::openItemAnalysis,
            this::openDayOfWeekAnalysis
        )
    }

    private fun onOpenSalesSummary() {
        logTransferListOpen()
        navigationController.openTransferMaster(listOf(akrCode))
    }

    private fun onOpenSalesDetail() {
        logCashValidationOpen()
        navigationController.openDorviTix(akrCode, storeName)
    }

    private fun onDiffTypeClicked(
        diffType: StoreSummaryDetailController.MonthNavigationButton
    ) {
        logSalesDiffHelpOpen(diffType)
        diffType.tooltip.show(diffType.message)
    }

    /**
     * Logs the tab choice, then switches the view model to the matching sales type through
     * toViewModelTab.
     */
    private fun onSegmentedTabSelected(segmentedTabType: SummaryTabType) {
        logCalendarTabSelect(segmentedTabType)
        storeViewModel.selectSalesType(segmentedTabType.toViewModelTab())
    }

    private fun onBatchDateSelected(batchDate: BatchDate) {
        logLaborPageOpen()
        navigationController.openDailyLaborCost(akrCode, batchDate)
    }

    /**
     * The topic is subscribed and marked as read before the topic screen opens.
     */
    private fun onBannerActionClicked(banner: TopicBanner) {
        logTopicSelect(banner.topicType)
        storeViewModel.subscribeTopic(banner.topicId)
        storeViewModel.markTopicAsRead(banner.topicId)
        navigationController.openTopic(banner)
    }

    private fun onRetryClicked() {
        logViewMoreTap()
        storeViewModel.loadMoreTopics()
    }

    /**
     * Debounced against repeated taps, and launched in the view lifecycle scope, so nothing opens
     * once the view has been destroyed.
     */
    private fun onPeldeMexClick() {
        preventDoubleClick {
            viewLifecycleOwnerOrNull()?.lifecycleScope?.launch {
                logApyLinkOpen()
                with(PeldeMexActivity) { requireActivity().launch(
                    PeldeMexActivity.RenreRenLinkPlace.StoreSummary,
                    akrCode
                ) }
            }
        }
    }

    private fun onClickCrossSell(akrCode: String) {
        logLaborCostRateImpression(akrCode)
    }

    private fun onClickCrossShiftPanelMore(akrCode: String, title: String) {
        Logger.debug("onClickCrossShiftPanelMore akrCode=$akrCode, title=$title")
        logLaborCostRateOpen(akrCode)

        // Opens the cross-sell screen for the SFT feature, carrying this store's code and the
        // panel title.
        navigationController.openCrossSell(
            CrossSellScreen.STORE_SUMMARY_DETAIL.toCrossSellData(
                "individual_stores_summary",
                arrayOf(CrossSellService.SFT),
                title,
                akrCode
            )
        )
    }

    private fun onClickCrossShiftPanelDesc() {
        Logger.debug("onClickCrossShiftPanelDesc")
        logDailyReportListTap()
        navigationController.switchMainNavigation(NavigationItem.REPORT)
    }

    /**
     * Builds the cross-sell modal for the ARG feature by hand, using its feature code list and the
     * cashless banner labels.
     */
    private fun showArgModal() {
        logCashlessBannerOpen(akrCode)
        navigationController.openCrossSell(
            CrossSellModalInfo(
                akrCode,
                getString(R.string.cross_sell_meb_arg_title),
                listOf(CrossSellService.ARG).map { it.code },
                "individual_stores_summary_arg_banner",
                "individual_stores_summary_crossuse_arg_modal_cashless"
            )
        )
    }

    private fun onClickCashlessNotice() {
        logCashlessBannerOpen(akrCode)
    }

    private fun findAbtBanner(key: String): AbtBannerView? {
        return (activity as? BannerHost)?.bannerManager?.getOrCreateBanner(key)
    }

    /**
     * Only logs: an AirRegiOrder hint logs a cross-use impression tied to the ORD feature, and any
     * other hint logs a plain message impression.
     */
    private fun handleCrossSellAction(
        hint: MateKunBalloonInfo
    ) {
        if (hint.statusHintType == StatusHintType.AirRegiOrder) {
            logCrossuseMessageImpression(hint.messagePattern, listOf(CrossSellService.ORD))
        } else {
            logMessageImpression(hint.messagePattern)
        }
    }

    private fun handleCrossSellModal(
        hint: MateKunBalloonInfo
    ) {
        // The order hint opens a cross-sell modal whose last label ends with the hint's message
        // pattern code; a target-setting hint opens target setting; a null type does nothing.
        when (hint.statusHintType) {
            StatusHintType.AirRegiOrder -> {
                val relatedTopicsFeature = CrossSellService.ORD
                logCrossuseMessageOpen(hint.messagePattern, listOf(relatedTopicsFeature))
                navigationController.openCrossSell(
                    CrossSellModalInfo(
                        akrCode,
                        getString(R.string.cross_sell_meb_ord_title),
                        listOf(relatedTopicsFeature).map { it.code },
                        "individual_stores_summary_ord_message_link",
                        "individual_stores_summary_crossuse_ord_modal_message_" + hint.messagePattern.code
                    )
                )
            }
            StatusHintType.TargetSetting -> {
                logTargetSettingOpen()
                navigationController.openTargetSetting(akrCode)
            }
            null -> {}
        }
    }

    /**
     * 商品別販売分析
     */
    private fun openItemAnalysis() {
        logItemAnalysisOpen()
        ItemAnalysisActivity.start(requireActivity(), akrCode)
    }

    /**
     * 曜日時間帯別分析
     */
    private fun openDayOfWeekAnalysis() {
        logDayOfWeekJalbeTixOpen()
        with(DayOfWeekJalbeTixActivity) { requireActivity().launch(akrCode) }
    }

    /**
     * When hosted by MainNavigationActivity, the selected store is synced first; sales are then
     * reloaded with true.
     */
    private fun onPullToRefresh() {
        (activity as? MainNavigationActivity)?.let {
            it.mainViewModel.syncSelectedStore()
        }
        storeViewModel.reloadSales(true)
    }

    private fun onOpenLaborCost() {
        logMonthlyReportOpen()
        navigationController.openMonthlyReport(akrCode)
    }

    private fun onOpenSalesGoal() {
        logTargetSettingOpen()
        navigationController.openTargetSetting(akrCode)
    }

    /**
     * An exhaustive when expression, so a new SummaryTabType value fails to compile until it is
     * mapped here.
     */
    private fun SummaryTabType.toViewModelTab(): SalesTopicsViewModel.SalesType = when (this) {
        SummaryTabType.SALES -> SalesTopicsViewModel.SalesType.SALES
        SummaryTabType.SALES_GOAL_DIFF -> SalesTopicsViewModel.SalesType.SALES_GOAL_DIFF
        SummaryTabType.LABOR_COST_RATE -> SalesTopicsViewModel.SalesType.LABOR_COST_RATE
    }

    /**
     * Tries the parent fragment first, then the activity. If neither implements Listener, it
     * throws a ClassCastException naming both classes. Because listener is lazy, this only happens
     * on first use.
     */
    private fun resolveListener(): Listener {
        return parentFragment as? Listener
            ?: activity as? Listener
            ?: run {
                var s = requireActivity().javaClass.name
                if (parentFragment != null) {
                    s += "or ${parentFragment!!.javaClass.name}"
                }
                throw ClassCastException("$s must implements Listener")
            }
    }

    /**
     * Returns true only when the fragment is added, the store codes match, and the shown store's
     * checkTime equals the one saved in the arguments. Example: an instance created with checkTime
     * 42 matches a ShowingStore with checkTime 42, but not one with 43 for the same store.
     */
    fun isShowingThisStore(showingStore: MainNavigationSharedViewModel.ShowingStore): Boolean {
        if (!isAdded) return false
        val isSameStore = showingStore.store?.akrCode == akrCode
        if (isSameStore) {
            val arguments = arguments ?: return false
            val w = showingStore.checkTime
            val l = arguments.getLongOrNull(CHECK_TIME)

            return w == l
        }
        return false
    }

    companion object {
        /**
         * checkTime is written only when non-null. The cross-sell config is stored as Moshi JSON
         * and is left out when it is null or encoding returns null; crossSellInfo decodes it
         * again.
         */
        fun newInstance(
            akrCode: String,
            storeName: String,
            sell: CrossSellConfig.StoreSummaryDetailCrossSell?,
            checkTime: Long? = null
        ) = StoreSummaryDetailFragment2().applyArguments {
            putStringProp(StoreSummaryDetailFragment2::akrCode, akrCode)
            putStringProp(StoreSummaryDetailFragment2::storeName, storeName)
            checkTime?.let { putLong(CHECK_TIME, it) }
            sell?.let {
                val fromJson = MoshiProvider.moshi
                    .adapter(CrossSellConfig.StoreSummaryDetailCrossSell::class.java)
                    .toJson(sell)
                fromJson?.let { putString(ARG_KEY_CROSS_SELL_INFO, fromJson) }
            }
        }

        /**
         * Argument keys, shared by newInstance, crossSellInfo and isShowingThisStore.
         */
        private const val ARG_KEY_CROSS_SELL_INFO = "crossSellInfo"
        private const val CHECK_TIME = "checkTime"
    }
}
