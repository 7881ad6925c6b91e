/*
 * Shows a pager of store detail pages with a matching horizontal tab strip, driven by two view
 * models. The fragment's own RealTimeViewModel loads data: a successful pair result triggers
 * fetchLaborCost, and each storeState result switches the screen between content, progress and
 * error views and rebuilds the pager and tabs. The activity-scoped DetailViewModel carries a
 * refresh event, store status updates for the tabs and a seat flag set after every pager settle.
 * selectedAkrCode ties pager position, tab selection and reloads together, and one page change
 * callback per view keeps them in step while telling swipes from taps for logging.
 */
package jp.valnoria.ui.realtime.detail

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.collections.Result2
import app.collections.observeEvent
import app.databinding.TopTabBinding
import app.deeplink2.Navigator
import app.logging.Logger
import app.model.RealTimeStoreStatus2
import app.realtime.RealTimeStoreSummariesPaging
import app.status.DetailViewModel
import app.status.RealTimeViewModel
import app.analytics.RealtimeLogger
import app.ui.BaseFragment
import app.ui.Reloadable
import app.ui.ReloadableFragmentOwner
import app.ui.util.dpToPx
import app.ui.util.findPageFragment
import jp.valnoria.domain.model.Store
import javax.inject.Inject

/**
 * reload() restarts loading from the first store, and refreshCurrentPage() forwards to the visible
 * page when that page can reload its own content.
 */
internal class RealtimeDetailFragment : BaseFragment(), Reloadable, ReloadableFragmentOwner {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject lateinit var navigator: Navigator

    private lateinit var binding: TopTabBinding
    private lateinit var pagerAdapter: StoreDetailPagerAdapter
    /**
     * After an idle pager, whichever of onPageScrolled or onPageSelected runs first picks SWIPE or
     * TAP, and the next idle state sets it back to NOTHING.
     */
    private enum class PageScrollReason {TAP, SWIPE, NOTHING}
    private var scrollReason = PageScrollReason.NOTHING
    /**
     * Number of pages moved by the last selection, for example from index 1 to index 3 gives 2;
     * only swipes log it.
     */
    private var pageOffset = 0
    private var scrollState = ViewPager2.SCROLL_STATE_IDLE
    /**
     * Cleared in onCreateView because each new view has a new pager without the callback.
     */
    private var listenerAttached = false

    /**
     * Scoped to this fragment; created on first use, after viewModelFactory has been injected.
     */
    private val detailViewModel: RealTimeViewModel by lazy { createDetailViewModel() }
    /**
     * Scoped to the activity, so fragments of the same activity share it; first use needs an
     * attached activity.
     */
    private val sharedViewModel: DetailViewModel by lazy { createSharedViewModel() }

    /**
     * Empty means no store is chosen yet, so applyStoreList falls back to the first store.
     */
    private var selectedAkrCode = ""
    private fun createDetailViewModel(): RealTimeViewModel {
        return ViewModelProvider(this, viewModelFactory).get(RealTimeViewModel::class.java)
    }

    private fun createSharedViewModel(): DetailViewModel {
        val activity = requireActivity()
        return ViewModelProvider(activity, viewModelFactory).get(DetailViewModel::class.java)
    }

    /**
     * Runs before the callback stores the new state, so isSettling still sees the previous one:
     * settling then idle skips the wrap, dragging then idle runs it.
     */
    private fun onScrollStateChanged(state: Int) {
        when(state) {
            ViewPager2.SCROLL_STATE_IDLE -> {
                scrollToSelectedTabIfIdle()
            }
            ViewPager2.SCROLL_STATE_DRAGGING -> {}
            ViewPager2.SCROLL_STATE_SETTLING -> {}
        }
    }

    // Wraps around: the first page jumps to the last one and the last page to the first one
    private fun scrollToSelectedTab() {
        // With five stores, a selection at index 0 jumps to 4 and one at index 4 jumps to 0;
        // middle indexes leave the pager alone.
        val storeSize = pagerAdapter.stores.size
        val currentIndex = pagerAdapter.stores.indexOfFirst { it.akrCode == selectedAkrCode }
        if (currentIndex == 0) {
            // Jumps without animation, so the jump makes no settling phase of its own.
            binding.pager.setCurrentItem(storeSize - 1, false)
        } else if (currentIndex == storeSize -1) {
            binding.pager.setCurrentItem(0, false)
        }
    }

    private fun isSettling() = scrollState == ViewPager2.SCROLL_STATE_SETTLING

    /**
     * A false event does nothing; true drops the cached data before loading again.
     */
    private fun onRefreshFlagChanged(refresh: Boolean) {
        if (refresh) {
            detailViewModel.clearCache()
            refreshStores()
        }
    }

    private fun onRetryClicked(view: View) {
        refreshStores()
    }

    /**
     * Every load goes through loadUserInfo; its results reach the pair and storeState observers in
     * onViewCreated.
     */
    private fun refreshStores() {
        detailViewModel.loadUserInfo()
    }

    private fun resetScrollState() {
        scrollReason = PageScrollReason.NOTHING
        pageOffset = 0
        scrollState = ViewPager2.SCROLL_STATE_IDLE
    }

    override fun refreshCurrentPage() {
        // Until a store list has built the pager in this view, there is no page to refresh.
        if (!listenerAttached) {
            return
        }
        val adapter = binding.pager.adapter ?: return
        val page = findPageFragment(pagerAdapter, binding.pager.currentItem)
        if (page is ReloadableFragmentOwner) {
            page.refreshCurrentPage()
        }
    }

    override fun reload() {
        // Clearing the code makes the next store list select its first store, and resetting scroll
        // state stops a stale swipe from being logged.
        selectedAkrCode = ""
        resetScrollState()
        detailViewModel.clearCache()
        refreshStores()
    }

    private fun applyStoreList(dataState: Result2.Success<*>) {
        // The casts expect paging data whose pairs hold a Store first; any other type throws.
        val summaries = (dataState.data as RealTimeStoreSummariesPaging).summaries
        val stores = summaries.map { it.first as Store}
        // Every successful result replaces the adapter, so pages are rebuilt from the new list.
        setupPager(stores)
        val codes = summaries.map { (it.first as Store).akrCode }
        // A selection still in the list is kept; otherwise the first store wins, for example "B"
        // with stores A and C becomes A.
        if (codes.contains(selectedAkrCode).not() || selectedAkrCode.isEmpty()) {
            summaries.firstOrNull()?.let { selectedAkrCode = it.first.akrCode }
        }
        val index = summaries.indexOfFirst { it.first.akrCode == selectedAkrCode }
        binding.pager.setCurrentItem(index, true)
        // navigate sets selectedAkrCode before moving the pager, so onPageSelected then finds the
        // old index equal to the new one and records an offset of 0.
        binding.tabLayout.setTabs(
            selectedTabAkrCode = selectedAkrCode,
            summaries = summaries,
            mateLogger = mateLogger,
            scroll = { position -> scrollTabStripTo(position.toInt()) },
            navigate = { akrCode ->
                selectedAkrCode = akrCode
                val index = summaries.indexOfFirst { it.first.akrCode == selectedAkrCode }
                binding.pager.setCurrentItem(index, true)
            }
        )
    }

    /**
     * Content state: pager, tabs and overlay shown, progress bar and error view hidden.
     */
    private fun showContentViews() {
        binding.run {
            fragmentContainer.visibility = View.VISIBLE
            tabScroll.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            errorState.container.visibility = View.GONE
            topDivider.visibility = View.VISIBLE
            overlayView.visibility = View.VISIBLE
            pager.visibility = View.VISIBLE
        }
    }

    private fun scrollTabStripTo(position: Int) {
        // Treats every tab as 160dp wide, so position 3 scrolls the strip to 480dp converted to
        // pixels, animated over 500 ms from the current scrollX.
        val tabPositionX = requireContext().dpToPx(160) * position
        ObjectAnimator
            .ofInt(
                binding.tabScroll, "scrollX",
                binding.tabScroll.scrollX,
                tabPositionX
            )
            .setDuration(500)
            .start()
    }


    private fun setupPager(stores: List<Store>) {
        // One callback is enough across adapter swaps because it reads the pagerAdapter field each
        // time it runs.
        if (listenerAttached.not()) {
            attachPageListener()
            listenerAttached = true
        }
        pagerAdapter = StoreDetailPagerAdapter(
            fm = childFragmentManager,
            lifecycle = lifecycle,
            stores = stores
        )
        binding.pager.adapter = pagerAdapter
    }

    private fun scrollToSelectedTabIfIdle() {
        if (isSettling().not()) {
            scrollToSelectedTab()
        }
    }

    private fun attachPageListener() {
        // Callback registered once per view; it tracks scroll state, swipe or tap, the selected
        // store and the tab strip position.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                onScrollStateChanged(state)
                scrollState = state
                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        when (scrollReason) {
                            PageScrollReason.SWIPE -> {
                                RealtimeLogger.logSwipe(mateLogger, pageOffset)
                                scrollReason = PageScrollReason.NOTHING
                            }
                            PageScrollReason.TAP -> {
                                scrollReason = PageScrollReason.NOTHING
                            }
                            PageScrollReason.NOTHING -> {}
                        }
                        // Set on every return to idle, whatever moved the pager.
                        sharedViewModel.setSeatFlag(true)
                    }
                    ViewPager2.SCROLL_STATE_DRAGGING -> {}
                    ViewPager2.SCROLL_STATE_SETTLING -> {}
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                if (scrollReason == PageScrollReason.NOTHING) {
                    scrollReason = PageScrollReason.SWIPE
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (scrollReason == PageScrollReason.NOTHING) {
                    scrollReason = PageScrollReason.TAP
                }
                val stores = pagerAdapter.stores
                // Index of the previous selection, read before selectedAkrCode is overwritten
                // below; if that code is absent, index -1 makes the offset position plus one.
                val initIndex = stores.indexOfFirst { it.akrCode == selectedAkrCode }
                pageOffset = position - initIndex
                val store = pagerAdapter.stores[position]
                selectedAkrCode = store.akrCode
                // Keeps the tab selection and the strip scroll in line with the page, whether it
                // came from a swipe or a tap.
                binding.tabLayout.selectStore(store)
                scrollTabStripTo(position)
            }
        })
    }

    private fun showErrorViews() {
        binding.run {
            fragmentContainer.visibility = View.GONE
            tabScroll.visibility = View.GONE
            progressBar.visibility = View.GONE
            errorState.container.visibility = View.VISIBLE
            topDivider.visibility = View.GONE
            overlayView.visibility = View.GONE
            pager.visibility = View.GONE
        }
    }

    /**
     * Shown for both Empty and Loading results: only the progress bar stays visible.
     */
    private fun showEmptyViews() {
        binding.run {
            fragmentContainer.visibility = View.GONE
            tabScroll.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
            errorState.container.visibility = View.GONE
            topDivider.visibility = View.GONE
            overlayView.visibility = View.GONE
            pager.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The new view's pager has no callback yet, so setupPager must register it again.
        listenerAttached = false
        val binding = TopTabBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@RealtimeDetailFragment.viewLifecycleOwner
            // The retry control reloads without clearing the cache, unlike reload().
            setTabClickListener(View.OnClickListener { view -> onRetryClicked(view) })
        }

        this.binding = binding
        // Loading starts here; results are handled by the observers registered in onViewCreated.
        refreshStores()
        sharedViewModel.`storeFlow`.observeEvent(viewLifecycleOwner, ::onRefreshFlagChanged)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter, built with this fragment's child fragment manager and lifecycle,
        // when the view goes away.
        binding.pager.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A successful pair result starts fetchLaborCost with an action that clears the tab views;
        // only storeState fills the pager.
        detailViewModel.pair.observe(viewLifecycleOwner) { data ->
            if (data == null) return@observe
            when (data) {
                is Result2.Success -> {
                    detailViewModel.fetchLaborCost(ClearTabViewsAction())
                }
                is Result2.Empty, is Result2.Loading -> {
                    showEmptyViews()
                }
                is Result2.Failure -> {
                    Logger.d(data.exception, "failure")
                    showErrorViews()
                }
            }
        }

        detailViewModel.storeState.observe(viewLifecycleOwner) { data ->
            if (data == null) return@observe
            when (data) {
                is Result2.Success -> {
                    showContentViews()
                    applyStoreList(data)
                }
                is Result2.Empty, is Result2.Loading -> {
                    showEmptyViews()
                }
                is Result2.Failure -> {
                    Logger.d(data.exception, "failure")
                    showErrorViews()
                }
            }
        }

        // Each status update is cast to RealTimeStoreStatus2 and passed to the tabs; other types
        // throw.
        sharedViewModel.`storeStatusData`.observe(viewLifecycleOwner) { data ->
            if (data == null) return@observe
            val storeStatus = data as RealTimeStoreStatus2
            binding.tabLayout.updateStoreStatus(storeStatus)
        }
    }

    /**
     * Function object handed to the view model; being inner, it reaches this fragment's binding
     * when invoked and removes every tab view.
     */
    private inner class ClearTabViewsAction: () -> Unit {
        override fun invoke() = clearTabViews()

        private fun clearTabViews() {
            binding.tabLayout.removeAllViews()
        }
    }

    companion object
}
