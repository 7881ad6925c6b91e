/*
 * Shows a store's realtime detail as a pull-to-refresh Epoxy list and keeps an activity-scoped
 * DetailViewModel in step with it. Each onCreateView hands the store argument and the cross-sell
 * config to the fragment-scoped StoreDetailViewModel, binds the list, and then starts a load.
 * Realtime data flows from that view model into RealtimeDetailController. Successful detail
 * states, scroll flags and loading flags are pushed to the shared view model for other screens in
 * the same activity. Instances must be created through make so that both arguments exist in the
 * bundle.
 */
package jp.valnoria.ui.realtime.detail

import app.config.RemoteConfig
import app.state.LaborUiState
import state.RealtimeEpoxyState
import app.bundle.fragmentArgument as argument
import app.databinding.RefreshListBinding
import app.deeplink2.Navigator
import app.model.RealTimeStoreStatus2
import app.status.DetailViewModel
import app.status.StoreDetailViewModel
import app.ui.BaseFragment
import app.ui.Reloadable
import app.ui.ReloadableFragmentOwner
import app.ui.util.applyArguments
import app.ui.util.dpToPx
import app.ui.util.putBooleanProp
import app.ui.util.putParcelableProp
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.airbnb.epoxy.EpoxyVisibilityTracker
import jp.valnoria.domain.model.Store
import jp.valnoria.infrastructure.remoteConfig.crossSell.loadCrossSellConfig
import app.analytics.RealtimeLogger
import app.refresh.refreshes
import app.view.rx.scrollEvents
import javax.inject.Inject

/*
 * 店舗情報を表示するフラグメント 画面に表示するリストの管理に別クラスのRealtimeDetailControllerを使っている
 */
class RealtimeDetailFragment2 : BaseFragment(), Reloadable, ReloadableFragmentOwner {
    /**
     * Both values are read from the fragment arguments written by make.
     */
    private val store: Store by argument()
    private val needOffsetStoreList: Boolean by argument()

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var remoteConfig: RemoteConfig
    @Inject lateinit var navigationController: Navigator

    private lateinit var binding: RefreshListBinding
    /**
     * Limits the scroll log to once per created view, because onCreateView resets it.
     */
    private var refreshHintShown = false

    private val viewModel: StoreDetailViewModel by lazy {
        ViewModelProvider(
                this,
                viewModelFactory
        ).get(StoreDetailViewModel::class.java)
    }

    /**
     * Scoped to the activity, so state set here is seen by every fragment that gets
     * DetailViewModel from the same activity.
     */
    private val sharedViewModel: DetailViewModel by lazy {
        ViewModelProvider(requireActivity(),
                viewModelFactory
        ).get(
                DetailViewModel::class.java
        )
    }

    private val controller by lazy {
        RealtimeDetailController(
                mateLogger,
                childFragmentManager,
                navigationController
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewCreated = false
        // Runs before binding, so the view model already holds the store when the layout binds to
        // it.
        viewModel.setStore(
                store,
                remoteConfig.loadCrossSellConfig()?.realtimeDetail
        )
        binding = RefreshListBinding.inflate(inflater, container, false)
        refreshHintShown = false

        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.recyclerView.adapter = controller.adapter
        //スクロールの感知
        binding.recyclerView.scrollEvents().skip(1L)
                .subscribe {
                    // A negative dy means upward scrolling, and only a move of more than 10 px up
                    // is logged: a dy of -11 logs, but -10 does not.
                    if (!refreshHintShown && it.dy < -10) {
                        RealtimeLogger.logScroll(mateLogger)
                        refreshHintShown = true
                    }

                    // 先頭から離れていて、コンテンツが表示領域より大きく、イベント値が0以下の場合だけフラグを下ろす
                    val shouldRemoveSeat = !(binding.recyclerView.computeVerticalScrollOffset() != 0 &&
                            binding.recyclerView.height < binding.recyclerView.computeVerticalScrollRange() &&
                            it.dy <= 0)
                    // The flag is false only when the list is away from the top, is taller than
                    // the view, and is not scrolling down. For example, offset 120, height 800,
                    // range 2000 and dy -5 give false, while an offset of 0 always gives true.
                    sharedViewModel.setSeatFlag(shouldRemoveSeat)
                }
        val tracker = EpoxyVisibilityTracker()
        tracker.attach(binding.recyclerView)

        // SwipeRefreshLayoutのロード進行位置を調整する
        val swipeRefreshLayout = binding.refreshLayout
        // Moves the refresh spinner to start at 96dp and end at 160dp; without this, the layout's
        // default positions are kept.
        if (needOffsetStoreList) {
            val start = requireContext().dpToPx(96)
            val end = requireContext().dpToPx(160)
            swipeRefreshLayout.setProgressViewOffset(false, start, end)
        }
        // Loading is set to true here and is cleared by the realtime observer once non-null data
        // arrives.
        swipeRefreshLayout.refreshes().subscribe {
            RealtimeLogger.logRefresh(mateLogger)
            sharedViewModel.setForecastLoading(true)
            viewModel.refresh()
        }

        // Only Success reaches the shared view model; null and every other state are ignored, so
        // the last forwarded status stays.
        viewModel.detail.observe(viewLifecycleOwner, {
            when (it) {
                null -> return@observe
                is LaborUiState.LaborUiStateLoading, is LaborUiState.Failure, is LaborUiState.LaborUiStateEmpty, is LaborUiState.LaborUiStateHidden ->
                    Unit
                is LaborUiState.Success -> sharedViewModel.setStoreStatus(it.value as RealTimeStoreStatus2)
            }
        })
        // The list is always rebuilt in the collapsed state.
        viewModel.realtime.observe(viewLifecycleOwner, {
            if (it != null) {
                controller.setData(it, RealtimeEpoxyState.Collapsed, viewModel.shouldShowCrossSell(), needOffsetStoreList)
                sharedViewModel.setForecastLoading(false)
            }
        })

        // detailOpen is read before it is cleared, so a true value affects only this one load.
        viewModel.load(!sharedViewModel.detailOpen)
        sharedViewModel.detailOpen = false
        return binding.root
    }

    override fun refreshCurrentPage() {
        scrollToTop()
    }

    override fun reload() {
        // A null loading value counts as not loading, so the reload goes ahead.
        if (viewModel.loading.value == true) return
        scrollToTop()
        viewModel.load(false)
    }

    /**
     * Guards scrollToTop, since binding is lateinit and would throw if touched before the first
     * onCreateView. It is set to false at the start of onCreateView and to true in onViewCreated.
     */
    private var viewCreated = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
    }

    /*
      リストを先頭までスクロールする関数
   */
    private fun scrollToTop() {
        if (viewCreated) {
            binding.recyclerView.smoothScrollToPosition(0)// recyclerViewを一番のトップにスクロールさせる
        }
    }

    /*
      渡されたStoreとneedOffsetStoreListを引数に格納したRealtimeDetailFragment2のインスタンスを生成する
    */
    companion object {
        /**
         * needOffsetStoreList defaults to true, so callers get the spinner offset unless they pass
         * false.
         */
        fun make(store: Store, needOffsetStoreList: Boolean = true) =
                RealtimeDetailFragment2().applyArguments {
                    putParcelableProp(RealtimeDetailFragment2::store, store)
                    putBooleanProp(RealtimeDetailFragment2::needOffsetStoreList, needOffsetStoreList)
                }
    }
}
