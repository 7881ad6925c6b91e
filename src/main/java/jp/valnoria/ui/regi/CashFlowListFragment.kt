/*
 * Fragment that shows a paged cash-flow list for a store code taken from its arguments. A
 * CashFlowViewModel pager supplies the list state. A scroll listener asks the pager to load more
 * at either end, and each emitted state is pushed into CashFlowListController and used to gate
 * nested scrolling and pull-to-refresh. Errors from the view model's state are shown as a
 * connection-error dialog.
 */
package jp.valnoria.ui.regi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.BaseFragment
import app.databinding.CashFlowListBinding
import error.dialog.showConnectionErrorForFragment
import app.collections.collectInFragment
import javax.inject.Inject
import jp.valnoria.R
import app.deeplink2.Navigator
import app.ui.state.ListScrollState
import app.ui.state.LoadState
import app.regi.CashFlowViewModel
import scroll.ScrollListener
import app.ui.util.applyArguments

class CashFlowListFragment : BaseFragment(), DorviTixFragment.Refreshable {

    companion object {

        private const val ARG_AKR_CODE = "akrCode"

        /**
         * Use this factory so the store code reaches the arguments that akrCode reads.
         */
        fun newInstance(akrCode: String) = applyArguments(CashFlowListFragment()) {
            putString(ARG_AKR_CODE, akrCode)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: Navigator

    private val viewModel: CashFlowViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(CashFlowViewModel::class.java)
    }
    private lateinit var binding: CashFlowListBinding
    /**
     * Throws when the argument is absent. An empty code is allowed and marks that no store is
     * selected, which turns off pull-to-refresh and is passed to the controller as
     * isSelectedStore.
     */
    private val akrCode: String by lazy {
        arguments?.getString(ARG_AKR_CODE) ?: throw IllegalStateException("missing ARG_AKR_CODE")
    }

    private val controller: CashFlowListController by lazy {
        CashFlowListController(
            context = requireContext(),
            onReload = { viewModel.refresh() },
            onSelect = {
                (parentFragment as? DorviTixFragment)?.openStoreList() ?: Unit
            },
            isSelectedStore = akrCode.isNotEmpty()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CashFlowListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Only scrolls back to the top and does not reload; it needs binding, so it must not run
     * before onCreateView.
     */
    override fun refresh() {
        binding.recyclerView.smoothScrollToPosition(0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inside this apply, viewModel names the binding's property, so the fragment's view model
        // is reached through the qualified this.
        binding.apply {
            lifecycleOwner = this@CashFlowListFragment
            viewModel = this@CashFlowListFragment.viewModel
            swipeRefresh.setColorSchemeResources(R.color.overallSummaryColor)
            recyclerView.adapter = controller.adapter
            // The lambdas read the pager on every scroll event, so they follow its current state
            // rather than a snapshot.
            recyclerView.addOnScrollListener(
                ScrollListener(
                    isLoadRunning = { this@CashFlowListFragment.viewModel.pager.isLoadRunning },
                    canPagingDown = { this@CashFlowListFragment.viewModel.pager.uiStateLiveData.value.canPagingBottom },
                    canPagingUp = { this@CashFlowListFragment.viewModel.pager.uiStateLiveData.value.canPagingTop },
                    dispatchNext = {
                        this@CashFlowListFragment.viewModel.pager.load(ListScrollState.Bottom)
                    },
                    dispatchPrev = {
                        this@CashFlowListFragment.viewModel.pager.load(ListScrollState.Top)
                    }
                )
            )
        }

        // The store code is handed over before the pager state is collected.
        viewModel.changeAkrCode(akrCode)
        collectInFragment(viewModel.pager.uiStateLiveData) { state ->
            binding.apply {
                // Nested scrolling is on only when a ready page has items.
                recyclerView.isNestedScrollingEnabled = state.pageDisplay == LoadState.Ready && state.items.isNotEmpty()
                // Pull-to-refresh only works with a store code and while no page is loading
                swipeRefresh.isEnabled = if (state.isBottomLoading || akrCode.isEmpty()) {
                    false
                } else {
                    // For example, with a nonempty code and no bottom load running, refresh is
                    // enabled for Clear or Ready and disabled for any other page display.
                    state.pageDisplay == LoadState.Clear || state.pageDisplay == LoadState.Ready
                }
            }
            // The controller gets every state, including ones that turn refresh off.
            controller.setData(state)
        }
        collectInFragment(viewModel.state) {
            // A null state or null content ends the callback without a dialog.
            val error = it?.contentIfNotHandled ?: return@collectInFragment
            showConnectionErrorForFragment(error)
        }
    }
}
