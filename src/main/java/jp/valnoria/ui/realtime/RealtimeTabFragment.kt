/*
 * Shows a pager of realtime tabs with a segmented control, and keeps the selected tab in step with
 * the state held by an activity-scoped DetailViewModel. Each entry point asks the view model to
 * load stores first. Those entry points are view creation, a click through the binding, the reload
 * button and an outside reload. After loading, the code either rebuilds the pager and segmented
 * control from the model's state or runs the requested action. currentTab and viewModel.state are
 * the shared state: applyTab writes both, and restoreCurrentState copies the model's value back.
 * Store-loading results switch between the content, error and progress views.
 */
package jp.valnoria.ui.realtime

import app.ui.BaseFragment
import app.ui.Reloadable
import app.ui.ReloadableFragmentOwner
import app.ui.SelectionListener
import app.databinding.RealtimeBinding
import app.ui.click.setOnDebouncedClickListener as onClick
import log.Logger
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.transition.TransitionManager
import androidx.viewpager2.widget.ViewPager2
import app.collections.Result2
import app.status.DetailViewModel
import app.ui.util.findPageFragment
import app.ui.util.hide
import app.ui.util.show
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import jp.valnoria.R
import jp.valnoria.domain.model.Store
import jp.valnoria.logging.MatePageViewEvent
import app.analytics.RealtimeLogger
import tab.TabPagerAdapter

class RealtimeTabFragment : BaseFragment(), SelectionListener, ReloadableFragmentOwner,
    Reloadable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so the state outlives this fragment's view and is read back when the
     * pager is rebuilt.
     */
    private val viewModel: DetailViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(DetailViewModel::class.java)
    }
    /**
     * Only an initial value; restoreCurrentState replaces it from viewModel.state before the pager
     * is built.
     */
    private var currentTab: RealtimeScreen = RealtimeScreen.MultiDetailScreen
    private lateinit var binding: RealtimeBinding
    /**
     * Null until setupPager runs; showTab and refreshCurrentPage return early while it is null.
     */
    private var adapter: TabPagerAdapter? = null
    /**
     * Kept so that a rebuild can unregister the previous callback before registering the new one.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * The completion runs only after stores load and only if currentTab still matches
     * viewModel.state; otherwise the content is rebuilt and the completion is dropped.
     */
    private fun runWhenAllowed(completion: () -> Unit) {
        viewModel.loadStores { checkOutOfSync(completion) }
    }

    private fun checkOutOfSync(completion: () -> Unit) {
        when {
            // For example, if the model holds DetailSingle while currentTab is MultiDetailScreen,
            // the pager is rebuilt from the model and the reload or restore action is skipped.
            isTabOutOfSync() -> setupContent()
            else -> completion()
        }
    }

    private fun reloadState() {
        // Rebuilds unconditionally after loading, unlike runWhenAllowed.
        viewModel.loadStores { setupContent() }
    }

    private fun isTabOutOfSync(): Boolean {
        // Compares the tab's navigation target with the model state, so a single-detail tab can
        // differ from the model by its store alone.
        return viewModel.state != currentTab.toNavTarget()
    }

    private fun restoreTab() {
        when (val tab = currentTab) {
            is RealtimeScreen.SingleDetailScreen -> showSingleDetailTab(tab.store)
            else -> {
                // Any tab other than single detail falls back to multi detail, which also writes
                // viewModel.state through applyTab.
                applyTab(RealtimeScreen.MultiDetailScreen)
                // If the position changes, the registered page callbacks fire and call applyTab
                // with the page's tab.
                binding.pager.setCurrentItem(currentTab.index)
                binding.segmentedGroup.setCurrentTab(currentTab)
                showMultiDetailTab()
                showListTab()
            }
        }
    }

    private fun onReloadClicked() {
        runWhenAllowed { reloadCurrentTab() }
    }

    private fun reloadCurrentTab() {
        val tab = currentTab
        // Logged before the action, with the tab as it was when the reload began.
        RealtimeLogger.logReload(mateLogger, tab)
        when (tab) {
            is RealtimeScreen.SingleDetailScreen -> showSingleDetailTab(tab.store)
            is RealtimeScreen.MultiDetailScreen -> enableStoreDetail()
            is RealtimeScreen.ListScreen -> showListTab()
        }
    }

    private fun enableStoreDetail() {
        viewModel.setStoreFlag(true)
        viewModel.detailOpen = true
    }

    private fun showMultiDetailTab() {
        showTab(RealtimeScreen.MultiDetailScreen)
    }

    private fun showSingleDetailTab(store: Store) {
        showTab(RealtimeScreen.SingleDetailScreen(store))
    }

    private fun showListTab() {
        showTab(RealtimeScreen.ListScreen)
    }

    private fun showTab(targetTab: RealtimeScreen) {
        // Pages that are not Reloadable are skipped silently.
        val adapter = adapter ?: return
        findPageFragment(adapter, targetTab.index).let { f ->
            (f as? Reloadable)?.reload()
        }
    }

    private fun setupPager() {
        // A new adapter on each rebuild, built from the currentTab that restoreCurrentState has
        // just set.
        adapter = TabPagerAdapter(childFragmentManager, lifecycle, currentTab)
        binding.pager.apply {
            // 左右スワイプを無効化
            adapter = this@RealtimeTabFragment.adapter
            // With input off, pages change only through setCurrentItem, for example from the
            // segmented control listener.
            isUserInputEnabled = false
            pageChangeCallback?.let { unregisterOnPageChangeCallback(it) }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The position indexes the tab list of the tab being left.
                    val nextTab = currentTab.all[position]
                    RealtimeLogger.logTabChange(mateLogger, currentTab, nextTab)
                    mateLogger.sendEvent(
                        MatePageViewEvent(
                            viewGroup = nextTab.group, viewName = nextTab.tag
                        )
                    )
                    // Applied after logging so that the log and event see both the old and new
                    // tab.
                    applyTab(nextTab)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    when (state) {
                        ViewPager2.SCROLL_STATE_IDLE -> {
                            // スクロールが止まったらフラグを更新する
                            viewModel.setSeatFlag(true)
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
                    // While the pager moves from page 0 to page 1, position stays 0 until the move
                    // completes, so currentTab and viewModel.state hold all[0] until the final
                    // callback reports position 1.
                    applyTab(currentTab.all[position])
                }
            }.also { pageChangeCallback = it })
        }
    }

    /**
     * コンテンツの表示
     * - ViewPagerのセットアップ
     * - セグメントコントロールの表示
     */
    private fun setupContent() {
        // Must run before setupPager, because the adapter and the segmented control both read
        // currentTab.
        restoreCurrentState()
        setupPager()
        when (currentTab) {
            is RealtimeScreen.SingleDetailScreen -> {
                // タブの表示更新
                binding.segmentedGroup.hide()
            }
            else -> {
                binding.segmentedGroup.show()
                binding.segmentedGroup.setCurrentTab(currentTab)
                // The listener only moves the pager; currentTab is updated by the page callbacks.
                binding.segmentedGroup.switchTabListener = { screen ->
                    binding.pager.setCurrentItem(screen.index)
                }
            }
        }
    }

    /**
     * View関連のセットアップ
     * - DataBindingの処理やLiveDataに対するObserve
     */
    private fun setupViews() {
        binding.apply {
            setClickListener {
                // Rebuilds everything, even when the tab is already in sync.
                reloadState()
            }

            reloadButton.onClick {
                onReloadClicked()
            }

            viewModel.storesLiveData.observe(viewLifecycleOwner, Observer { state ->
                state ?: return@Observer
                when (state) {
                    is Result2.Success -> {
                        contentLayout.show()
                        reloadButton.show()
                        errorInclude.container.hide()
                        progressBar.hide()
                    }
                    is Result2.Failure -> {
                        // On failure, content and the reload button are hidden and only the error
                        // container is shown.
                        Logger.d(state.exception, "failure")
                        contentLayout.hide()
                        reloadButton.hide()
                        errorInclude.container.show()
                        progressBar.hide()
                    }
                    is Result2.Empty, is Result2.Loading -> {
                        contentLayout.hide()
                        reloadButton.hide()
                        errorInclude.container.hide()
                        progressBar.show()
                    }
                }
            })

            viewModel.forecastFlag.observe(viewLifecycleOwner, Observer { isRawImage ->
                isRawImage ?: return@Observer
                // The reload button stays disabled while this flag is true.
                reloadButton.isEnabled = !isRawImage
            })

            viewModel.storeFlagExposed.observe(viewLifecycleOwner, Observer { flag ->
                flag ?: return@Observer
                val tab = currentTab
                when (tab) {
                    is RealtimeScreen.SingleDetailScreen -> {
                        // タブの表示更新
                        binding.segmentedGroup.hide()
                    }
                    else -> {
                        // Shows or hides tab2_group inside the segmented control with an animated
                        // transition; if that view is missing, nothing changes.
                        binding.segmentedGroup.findViewById<ConstraintLayout>(R.id.tab2_group)
                            ?.let {
                                TransitionManager.beginDelayedTransition(binding.segmentedGroup)
                                it.visibility = when {
                                    flag -> View.VISIBLE
                                    else -> View.GONE
                                }
                            }
                    }
                }
            })
        }
    }

    private fun applyTab(tab: RealtimeScreen) {
        // Writes both sides together, so isTabOutOfSync is false right after the call.
        currentTab = tab
        viewModel.state =
            when (tab) {
                is RealtimeScreen.SingleDetailScreen -> DetailViewModel.DetailState.DetailSingle(tab.store)
                is RealtimeScreen.MultiDetailScreen -> DetailViewModel.DetailState.DetailMulti
                is RealtimeScreen.ListScreen -> DetailViewModel.DetailState.ListState
            }
    }

    private fun restoreCurrentState() {
        // The reverse mapping of applyTab, so a tab round-trips through the model unchanged.
        currentTab = when (val state = viewModel.state) {
            is DetailViewModel.DetailState.DetailSingle -> RealtimeScreen.SingleDetailScreen(state.store)
            is DetailViewModel.DetailState.DetailMulti -> RealtimeScreen.MultiDetailScreen
            is DetailViewModel.DetailState.ListState -> RealtimeScreen.ListScreen
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = RealtimeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter lets the pager release its pages along with the view; the adapter
        // field keeps the old adapter until setupPager replaces it.
        binding.pager.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets binding expressions observe LiveData only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        setupViews()
        // Observers are registered first, so they see the first load result.
        reloadState()
    }

    override fun refreshCurrentPage() {
        val adapter = adapter ?: return
        // Passes the refresh to the visible page only if that page is itself a
        // ReloadableFragmentOwner.
        findPageFragment(adapter, currentTab.index)?.also {
            (it as? ReloadableFragmentOwner)?.refreshCurrentPage()
        }
    }

    override fun reload() {
        // After loading, the current tab is restored only when it still matches the model;
        // otherwise the content is rebuilt.
        runWhenAllowed { restoreTab() }
    }
}
