/*
 * Shows the assigned stores in a recycler list and passes the tapped store to a
 * StoreSelectListener, looked up on the parent fragment or else on the activity. When the view is
 * created, it attaches the controller's adapter, sends the AssignedStoresViewModel state into the
 * controller, clears the date in the activity-scoped StoreDateSelectViewModel and then starts a
 * reload. The adapter is detached again in onDestroyView.
 */
package jp.valnoria.ui.dailyreport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.bundle.extra
import viewmodel.AssignedStoresViewModel
import app.databinding.RecyclerBinding2
import dailyreport.note.StoreDateSelectViewModel
import app.deeplink2.Navigator
import javax.inject.Inject
import jp.valnoria.domain.model.Store
import jp.valnoria.ui.storeselect.StoreListController
import app.ui.BaseFragment
import app.ui.util.applyArguments
import app.ui.util.setStateData

/**
 * 日報の店舗選択画面
 */
internal class DailyReportStoreListFragment : BaseFragment() {
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: RecyclerBinding2

    /**
     * Read from the fragment arguments that newInstance sets, and passed to the controller as
     * selectedAkrCode.
     */
    private val akrCode: String by extra()

    /**
     * Resolved on the first item tap: the parent fragment is tried first, then the activity. If
     * neither implements the interface, a ClassCastException is thrown whose message names the
     * activity class and, when there is one, the parent fragment class.
     */
    private val listener: StoreSelectListener by lazy {
        (parentFragment as? StoreSelectListener)
            ?: (activity as? StoreSelectListener)
            ?: throw ClassCastException(
                requireActivity().javaClass.name.let { name ->
                    parentFragment?.let { name + "or " + it.javaClass.name } ?: name
                } + " must implements Listener"
            )
    }

    private val storeListController by lazy {
        StoreListController(
            context = requireActivity(),
            onClickItem = { store, _ ->
                listener.onStoreChosen(store)
            },
            onClickReloadButton = {
                assignedStoresViewModel.reloadCurrentTab()
            },
            selectedAkrCode = akrCode
        )
    }

    /**
     * Scoped to the activity, so every fragment in that activity shares this instance, and the
     * clearDate call below affects all of them.
     */
    private val storeListViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[StoreDateSelectViewModel::class.java]
    }

    private val assignedStoresViewModel by lazy {
        // Scoped to this fragment, so its state lives and dies with this fragment.
        ViewModelProvider(this, viewModelFactory)[AssignedStoresViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Throws if the fragment is added without a container view.
        binding = RecyclerBinding2.inflate(inflater, container!!, false)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.recyclerView.adapter = storeListController.adapter

        // Null states are skipped, so the controller keeps the last data it was given.
        assignedStoresViewModel.state().observe(viewLifecycleOwner) { result ->
            result?.let { storeListController.setStateData(result) }
        }
        storeListViewModel.clearDate()
        assignedStoresViewModel.reloadCurrentTab()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        DailyReportEventLogger.logStoreListPageView(mateLogger)
    }

    override fun onDestroyView() {
        // The controller, and so its adapter, outlives the view, so the adapter is detached here
        // to stop the RecyclerView that is being destroyed from staying referenced.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Listener that informs the event of store of specification
     */
    interface StoreSelectListener {
        fun onStoreChosen(store: Store)
    }

    companion object {
        fun newInstance(akrCode: String): DailyReportStoreListFragment {
            // Stores the store code under "akrCode" in the arguments of the new fragment.
            return DailyReportStoreListFragment().applyArguments {
                putString("akrCode", akrCode)
            }
        }
    }
}
