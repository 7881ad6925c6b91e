/*
 * Shows a paged, pull-to-refresh list of cash validation cards backed by the activity-scoped
 * VeltaTixViewModel. Each emission of the pager's UI state sets nested scrolling and the refresh
 * layout, then reaches VeltaTixListController. A scroll listener asks the pager to load at either
 * edge. Card taps open the deposit or withdrawal modal, or a store's detail list, through
 * Navigator and send a tap event. Errors from the view model appear as a connection error dialog.
 */
package jp.valnoria.ui.regi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.collections.collectInFragment
import app.databinding.RecyclerRefreshBinding
import app.deeplink2.Navigator
import log.Logger
import app.regi.VeltaTixViewModel
import app.ui.BaseFragment
import scroll.ScrollListener
import app.ui.state.ListScrollState
import app.ui.state.LoadState
import app.ui.util.applyArguments
import app.collections.Event
import error.dialog.showConnectionErrorForFragment
import dorvitix.VeltaTix
import dorvitix.ExpectedRegiCashDetail
import jp.valnoria.R
import javax.inject.Inject

class DorviTixFragment2 : BaseFragment(), DorviTixFragment.Refreshable {
    private lateinit var binding: RecyclerRefreshBinding

    @Inject
    lateinit var navigationController: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val sharedViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)
            .get(VeltaTixViewModel::class.java)
    }

    /**
     * Falls back to an empty string when no argument was set. The controller's last flag is true
     * only when the code is non-empty.
     */
    private val akrCode: String by lazy {
        arguments?.getString(KEY_AKR_CODE)
            ?: ""
    }

    /**
     * In order, the callbacks refresh the view model, log the estimated cash toggle, open the
     * deposit modal, open the withdrawal modal, and open a store's detail list.
     */
    private val controller: VeltaTixListController by lazy {
        VeltaTixListController(
            requireContext(),
            {
                sharedViewModel.refresh()
            },
            {
                logOpenCollapseEstimatedCash()
            },
            {
                onDepositSelected(it)
            },
            {
                onWithdrawalSelected(it)
            },
            {
                onDorviTixSelected(it)
            },
            akrCode.isNotEmpty()
        )
    }

    /**
     * A null detail does nothing: no navigation and no log event. onWithdrawalSelected behaves the
     * same way.
     */
    private fun onDepositSelected(expectedRegiCashDetail: ExpectedRegiCashDetail?) {
        expectedRegiCashDetail?.let {
            navigationController.openRegiCashDetail(
                expectedRegiCashDetail,
                DorviTixFragment.NavigationType.DEPOSIT, R.id.regi_deposit_withdrawal_dialog_content_layout
            )

            logOpenModalDeposit()
        }
    }

    private fun onWithdrawalSelected(expectedRegiCashDetail: ExpectedRegiCashDetail?) {
        expectedRegiCashDetail?.let {
            navigationController.openRegiCashDetail(
                expectedRegiCashDetail,
                DorviTixFragment.NavigationType.WITHDRAWAL, R.id.regi_deposit_withdrawal_dialog_content_layout
            )

            logOpenModalWithdrawal()
        }
    }

    private fun onDorviTixSelected(veltaTix: VeltaTix) {
        val akrCode = veltaTix.akrCode
        val storeName = veltaTix.storeName
        val businessDate = veltaTix.businessDate.toString()

        navigationController.openDetailDorviTixList(
            akrCode,
            storeName,
            businessDate
        )

        logOpenEachDorviTixPage()
    }

    /**
     * These five helpers feed ScrollListener. Each one reads the pager when called, so it sees the
     * pager's current state, not a snapshot.
     */
    private fun canScrollUp() =
        sharedViewModel.pager.isLoadRunning

    private fun isBottomRefreshing() =
        sharedViewModel.pager.uiStateLiveData.value.canPagingBottom

    private fun isTopRefreshing() =
        sharedViewModel.pager.uiStateLiveData.value.canPagingTop

    /**
     * Unlike the others, these two call pager.load and so start a load at that edge, then return
     * its result to the listener.
     */
    private fun canLoadBottom() =
        sharedViewModel.pager.load(ListScrollState.Bottom)

    private fun canLoadTop() =
        sharedViewModel.pager.load(ListScrollState.Top)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerRefreshBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Refreshing through DorviTixFragment.Refreshable only smooth-scrolls back to the first item;
     * it does not reload any data.
     */
    override fun refresh() {
        binding.recyclerView.smoothScrollToPosition(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setLifecycleOwner(this)
        binding.setController(sharedViewModel)

        binding.refreshLayout.setColorSchemeResources(R.color.colorBlue)
        with(binding.recyclerView) {
            adapter = controller.adapter
            // Keeps up to 100 off-screen item views cached before they go to the recycled pool.
            setItemViewCacheSize(100)
        }

        binding.recyclerView.addOnScrollListener(
            ScrollListener(
                { canScrollUp() },
                { isBottomRefreshing() },
                { isTopRefreshing() },
                { canLoadBottom() },
                { canLoadTop() }
            ))

        // Hands the akrCode argument, which may be empty, to the view model before the collectors
        // below start.
        sharedViewModel.changeAkrCode(akrCode)

        collectInFragment(sharedViewModel.pager.uiStateLiveData) { listUiState ->
            Logger.d("listUiState: ${listUiState.pageDisplay} ${listUiState.items.size} ${listUiState.isBottomLoading}")
            // Nested scrolling is on only while the page is Ready. Pull-to-refresh is on only when
            // no bottom load runs and the page is Clear or Ready, so InitialProgress, for example,
            // turns it off.
            binding.recyclerView.setNestedScrollingEnabled(listUiState.pageDisplay == LoadState.Ready)
            binding.refreshLayout.isEnabled =
                !listUiState.isBottomLoading && (
                    listUiState.pageDisplay == LoadState.Clear
                        || listUiState.pageDisplay == LoadState.Ready
                    )
            // On InitialProgress the recycled view pool is cleared before the new state reaches
            // the controller, so pooled item views are not reused.
            if (listUiState.pageDisplay == LoadState.InitialProgress) {
                binding.recyclerView.recycledViewPool.clear()
            }
            controller.setData(listUiState)
        }

        // Only a non-null event with non-null content opens the connection error dialog.
        collectInFragment(sharedViewModel.state) { state: Event<Throwable?>? ->
            state?.getContent()?.let {
                showConnectionErrorForFragment(it)
            }
        }
    }

    companion object {
        private const val KEY_AKR_CODE = "akrCode"

        fun newInstance(akrCode: String) =
            applyArguments(DorviTixFragment2()) {
                putString(KEY_AKR_CODE, akrCode)
            }
    }
}
