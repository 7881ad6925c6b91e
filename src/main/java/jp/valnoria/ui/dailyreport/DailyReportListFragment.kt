/*
 * Shows a paged list of daily reports in a RecyclerView built by an Epoxy list controller, backed
 * by a view model scoped to the hosting activity. onViewCreated resets and reloads the view model,
 * then subscribes to its paginator state, store flag, errors, edit events, navigation events and
 * delay date, re-rendering the list or navigating as each one emits. A scroll listener asks the
 * paginator for more pages as the user nears either end. Row callbacks wired in
 * createListController lead back into logging, navigation and view-model calls, while onStart and
 * onStop toggle the view model's refresh flag.
 */
package jp.valnoria.ui.dailyreport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.ui.click.ViewClickBinder
import com.airbnb.epoxy.EpoxyVisibilityTracker
import config.RemoteConfig
import crosssell.CrossSellData2
import dailyreport.note.DailyReportViewModel
import dailyreport.note.DailyReportViewModel.NavigationItem
import dailyreport.note.DailyReportViewModel.NavigationType
import app.databinding.FragmentDailyReportListBinding as DailyReportListBinding
import app.domain.ServiceLocator
import error.dialog.showConnectionErrorForFragment
import app.collections.collectInFragment
import app.collections.Event
import app.collections.observeEvent
import app.collections.observeEventWithOwner
import jp.valnoria.R
import jp.valnoria.domain.model.dailyreport.DailyReport
import jp.valnoria.infrastructure.remoteConfig.crossSell.CrossSellBannerAndModalParams
import jp.valnoria.infrastructure.remoteConfig.crossSell.loadCrossSellConfig
import kotlinx.coroutines.flow.merge
import logging.Logger
import app.dailyreport.note.Note2
import app.dailyreport.note.NoteStamp2
import app.ui.state.ListScrollState
import scroll.ScrollListener
import app.ui.Reloadable
import app.ui.ReloadableFragmentOwner
import app.ui.SelectionListener
import app.ui.util.ViewUtils
import javax.inject.Inject

/**
 * Besides the base fragment's wiring, it supplies the reload and refreshCurrentPage overrides and
 * can be passed wherever a SelectionListener is expected.
 */
class DailyReportListFragment : DailyReportBaseFragment(),
    SelectionListener,
    Reloadable,
    ReloadableFragmentOwner {
    
    override val screenName = "daily_report_list"
    
    /**
     * Built on first access, which is in onViewCreated; building it reads remoteConfig,
     * requireActivity and viewModel, so it must not be touched before injection and attachment.
     */
    private val listController by lazy { createListController() }
    
    /**
     * Read only when the list controller is built, so injection has to finish before that first
     * access.
     */
    @Inject lateinit var remoteConfig: RemoteConfig
    
    /**
     * Assigned in onCreateView; as a lateinit, any read before that throws, and each new view
     * replaces the previous binding.
     */
    override lateinit var binding: DailyReportListBinding
    
    /**
     * Fetched from the activity's ViewModelProvider, so the same instance outlives a fragment's
     * view and is shared with anything else in that activity asking for this class.
     */
    override val viewModel by lazy { createViewModel() }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.debug("[${hashCode()}] onCreate savedInstanceState=$savedInstanceState")
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DailyReportListBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onDestroy() {
        super.onDestroy()
        Logger.debug("[${hashCode()}] onDestroy")
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        Logger.debug("[${hashCode()}] onDestroyView")
    }
    
    override fun refreshCurrentPage() {
        // Animates back to the first row, unlike scrollListToTop, which jumps there.
        binding.recyclerView.smoothScrollToPosition(0)
    }
    
    override fun reload() {
        viewModel.reloadDailyReports()
    }
    
    override fun onStart() {
        super.onStart()
        // True only between onStart and onStop, so the view model can tell whether this screen is
        // visible.
        viewModel.shouldRefresh = true
    }
    
    override fun onStop() {
        super.onStop()
        viewModel.shouldRefresh = false
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.debug("[${hashCode()}] onViewCreated savedInstanceState=$savedInstanceState")
        // The view model is activity-scoped and keeps earlier pages, so it is reset here to give
        // each new view a fresh first load.
        viewModel.resetAndReload()
        // Without a lifecycle owner, data-binding expressions that observe LiveData in the layout
        // would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        val bindings = binding
        bindings.swipeRefreshLayout.setColorSchemeResources(R.color.superLightPink)
        ViewClickBinder.bind(bindings.addButton) {
            onAddButtonClicked(it)
        }
        val recyclerView = binding.recyclerView
        recyclerView.adapter = listController.adapter
        // The lambdas read the getters below at scroll time; reading dispatchNext or dispatchPrev
        // calls paginator.load, which may start loading a page.
        recyclerView.addOnScrollListener(
            ScrollListener(
                isLoadRunning = { isLoadingPage },
                canPagingDown = { canScrollToTop },
                canPagingUp = { canScrollToBottom },
                dispatchNext = { hasMoreBelow },
                dispatchPrev = { hasMoreAbove }
            )
        )
        // Lets Epoxy models receive visibility events as rows scroll in and out of view.
        val visibilityTracker = EpoxyVisibilityTracker()
        visibilityTracker.attach(recyclerView)
        // Either flow changing re-renders the list from the current values of both.
        collectInFragment(merge(viewModel.paginator.uiStateLiveData, viewModel.storeFlag)) {
            // Both values are read from their current state rather than from the emission, so
            // either source changing renders the list with the latest of both.
            val uiState = DailyReportListController.Data(
                viewModel.paginator.uiStateLiveData.value,
                viewModel.storeFlag.value
            )
            // Both passes run on the items before setData so the controller builds rows from the
            // already marked and numbered list.
            markFirstReportPerStore(uiState.paginatorState.items)
            numberReportsPerStore(uiState.paginatorState.items)
            listController.setData(uiState)
        }
        collectInFragment(viewModel.errorFlow) {
            // Null events are skipped; peek reads the error so the connection dialog can be shown.
            it?.peek()?.let { error -> showConnectionErrorForFragment(error) }
        }
        // Each edit event triggers a reload of the daily reports.
        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.observeEventWithOwner(viewModel.editState as LiveData<Event<Note2>?>) {
            onRefreshRequested(it)
        }
        // Observed against the view lifecycle, so navigation events stop arriving once the view is
        // destroyed.
        viewModel.navigationLiveData.observeEvent(viewLifecycleOwner) {
            onNoteActionSelected(it)
        }

        collectInFragment(viewModel.paginatorHolder.getUiState()) { batchDelays ->
            val date = batchDelays.oesDelayDate
            // The banner text is set only when showIf hands back the view, which the date check
            // ties to a non-null date; a date in month 3, day 5 fills the string with 3 and 5.
            val banner = ViewUtils.showIf(binding.delayBanner.root, date != null) as TextView?
            if (banner != null) {
                banner.text = getString(
                    R.string.daily_report_oes_delay_banner_text,
                    date!!.monthValue,
                    date.dayOfMonth
                )
            }
        }
    }
    
    /**
     * Logs the open first, then opens the cross-sell screen with fixed content for this list.
     */
    private fun showCrossUseArgModal() {
        logCrossuseLinkOpen()
        val data = CrossSellData2(
            "",
            getString(R.string.attendance_help_cross_sell_modal_title),
            listOf("arg"),
            "daily_report_list",
            "daily_report_list_crossuse_arg_modal"
        )
        navigationController.openCrossSell(data)
    }
    
    /**
     * Passes screenName as both screen arguments of the log, then starts a new edit screen.
     */
    private fun onAddButtonClicked(view: View?) {
        DailyReportLogger.logOpenCostInput(
            mateLogger, screenName, screenName, DailyReportLogger.CostInputSource.FLOATING_ACTION_BUTTON
        )
        launchNewEditScreen()
    }
    
    /**
     * Given to the scroll listener as isLoadRunning so no second page load starts while one is
     * running.
     */
    private val isLoadingPage: Boolean
        get() = viewModel.paginator.isLoadRunning
    
    /**
     * Passed as canPagingDown and read from the paginator's canPagingBottom on every call.
     */
    private val canScrollToTop: Boolean
        get() {
            val uiState = viewModel.paginator.uiStateLiveData.value
            return uiState.canPagingBottom
        }
    
    /**
     * Passed as canPagingUp and read from the paginator's canPagingTop on every call.
     */
    private val canScrollToBottom: Boolean
        get() {
            val uiState = viewModel.paginator.uiStateLiveData.value
            return uiState.canPagingTop
        }
    
    /**
     * Each read calls paginator.load with Bottom, so reading this getter can start a page load;
     * its result goes back to the scroll listener.
     */
    private val hasMoreBelow: Boolean
        get() = viewModel.paginator.load(ListScrollState.Bottom)
    
    private val hasMoreAbove: Boolean
        get() = viewModel.paginator.load(ListScrollState.Top)
    
    private fun onRefreshRequested(noteKey: Note2) {
        viewModel.reloadDailyReports()
    }
    
    /**
     * Only STAMP and COMMENT log an event first; every navigation type, including the others, goes
     * on to open the note detail.
     */
    private fun onNoteActionSelected(navigationItem: NavigationItem) {
        when (navigationItem.navigationType) {
            NavigationType.STAMP -> {
                DailyReportLogger.logOpenReactedStampList(mateLogger, screenName)
            }
            NavigationType.COMMENT -> {
                DailyReportLogger.logOpenCommentInput(mateLogger, screenName)
            }
            else -> {
            }
        }
        openNoteDetail(navigationItem.noteId, navigationItem.navigationType)
    }
    
    /**
     * Called once through the lazy listController; the cross-sell config is read a single time
     * here and is null when loadCrossSellConfig returns null.
     */
    private fun createListController(): DailyReportListController {
        val baseActivity = requireActivity()
        val navigationController = navigationController
        val crossSellConfigInfo =
            remoteConfig.loadCrossSellConfig()?.dailyReportList
        
        return DailyReportListController(
            context = baseActivity,
            navigationController = navigationController,
            crossSellInfo = crossSellConfigInfo,
            dailyReportUsable = viewModel,
            onModifiedTodayDailyReport = { scrollListToTop() },
            onClickShowCostEdit = { a, b, c -> onNoteEditRequested(a, b, c) },
            onClickStoreNameHeaderItem = { a, b, c -> onNoteOpenRequested(a, b, c) },
            onClickFetchDailyLaborCost = { onDailyReportOpened(it) },
            onClickUpdateLaborCostCrossSell = { onDailyReportRemoved(it) },
            onClickLogEvent = { onNewReportTapped() },
            onClickEmptyCrossSellRegi = { showCrossUseArgModal() },
            onVisibleEmptyCrossSellRegi = { logCrossuseLinkImpression() },
            stampToggler = { s, v, d, n -> onStampToggled(s, v, d, n) },
            onHandyQscTooltipIconClick = { v, tt -> logTooltipDismissed(v, tt) },
            onHandyQscTooltipLinkClick = { v, tt -> openFaqFromTooltip(v, tt) },
            onHandyQscBannerImpression = { akrCode -> trackAkrCodeSelected(akrCode) },
            onHandyQscBannerClick = { akrCode, cfg -> showCrossSellModal(akrCode, cfg) })
    }
    
    /**
     * Logs a tooltip event for this screen with the given tooltip type.
     */
    private fun logTooltipDismissed(view: View, tooltipType: String) {
        logOpenTooltip("daily_report_list", tooltipType)
    }
    
    /**
     * Logs the link tap, then opens a FAQ page inside the app's web view.
     */
    private fun openFaqFromTooltip(view: View, tooltipType: String) {
        logOpenTooltipLink("daily_report_list", tooltipType)
        navigationController.openInternalWebUrl("https://faq.example/hc/ja/articles/900004258723")
    }

    private fun trackAkrCodeSelected(akrCode: String) {
        logCrossSellImpression("daily_report_list", akrCode)
    }

    /**
     * Any Throwable from copying the params or navigating is written to logcat and reported to the
     * crash recorder, so the banner click does not crash the screen.
     */
    private fun showCrossSellModal(akrCode: String, cfg: CrossSellBannerAndModalParams) {
        try {
            logCrossSellOpen("daily_report_list", akrCode)
            // The akrCode goes in as the first argument of copy, with the other modal params kept.
            val input = cfg.modalParams.copy(akrCode)
            navigationController.openCrossSell(input.toCrossSellParams())
        } catch (e: Throwable) {
            ServiceLocator.logcat.e(e)
            ServiceLocator.crashRecorder.report(e)
        }
    }
    
    /**
     * Delegates to the view model's comment handler, passing the tapped view and report along.
     */
    private fun onStampToggled(stamp: NoteStamp2?, stampView: View, dailyReport: DailyReport, noteId: String) {
        viewModel.commentHandler.inactivateStamp(stamp, stampView, dailyReport, noteId)
    }
    
    /**
     * Opens the same edit screen as onNoteOpenRequested with the same arguments.
     */
    private fun onNoteEditRequested(akrCode: String, location: String, isEditableNote: Boolean) {
        openEditScreen(akrCode, location, isEditableNote)
    }
    
    private fun onNoteOpenRequested(akrCode: String, location: String, isEditableNote: Boolean) {
        openEditScreen(akrCode, location, isEditableNote)
    }
    
    /**
     * Both are expression bodies that return whatever the view-model call returns.
     */
    private fun onDailyReportOpened(id: String) = viewModel.loadLaborCost(id)
    private fun onDailyReportRemoved(id: String) = viewModel.updateLaborCostCrossSell(id)
    
    /**
     * Logs with the code of the DAILY_REPORT_LIST log screen as the source.
     */
    private fun onNewReportTapped() {
        DailyReportLogger.logOpenShiftAttendance(
            mateLogger, "daily_report_list", DailyReportLogger.LogScreen.DAILY_REPORT_LIST.code
        )
    }
    
    private fun logCrossuseLinkImpression() {
        DailyReportLogger.logCrossuseLinkImpression(this)
    }
    
    private fun logCrossuseLinkOpen() {
        DailyReportLogger.logCrossuseLinkOpen(this)
    }
    
    /**
     * Scoped to the activity rather than the fragment, so the instance is shared and survives this
     * fragment's recreation.
     */
    private fun createViewModel(): DailyReportViewModel {
        val baseActivity = requireActivity()
        val viewModelFactory = viewModelFactory
        return ViewModelProvider(baseActivity, viewModelFactory).get(DailyReportViewModel::class.java)
    }
    
    private fun scrollListToTop() {
        val layoutManager = binding.recyclerView.layoutManager
        // Jumps without animation; if no layout manager is set, nothing happens.
        layoutManager?.scrollToPosition(0)
    }
    
    companion object {
        
        /**
         * Takes no arguments, so no bundle is attached to the new fragment.
         */
        fun newInstance(): DailyReportListFragment = DailyReportListFragment()
    }
}
