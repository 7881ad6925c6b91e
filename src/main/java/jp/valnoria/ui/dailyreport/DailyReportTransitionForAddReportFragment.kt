/*
 * Loads the store list and, once it arrives, sends the user on without any extra tap. While the
 * result is loading or empty, a progress bar shows. On failure, a retry button shows instead. On
 * success, the saved store code is checked against the list. A match goes straight to the cost
 * destination; otherwise the store list opens. Before the cost destination opens, the store and
 * date are pushed into an activity-scoped view model.
 */
package jp.valnoria.ui.dailyreport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.bundle.extra
import app.databinding.ProgressButtonBinding
import javax.inject.Inject
import jp.valnoria.domain.model.Store
import jp.valnoria.infrastructure.preferences.DailyReportPrefs
import livedata.observeNonNull
import logging.Logger
import app.collections.Result2 as Result
import app.domain.ServiceLocator
import app.ui.BaseFragment
import app.ui.util.ViewUtils
import dailyreport.note.StoreDateSelectViewModel
import dailyreport.note.StoreListViewModel
import java.time.LocalDate

class DailyReportTransitionForAddReportFragment : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Defaults to today in LocalDate.toString form, which LocalDate.parse in navigateToAddReport
     * can read back.
     */
    private val date: String by extra(defaultValue = LocalDate.now().toString())

    private val isEditableNote: Boolean by extra(defaultValue = false)

    private lateinit var binding: ProgressButtonBinding

    /**
     * Scoped to this fragment, so the load state is discarded with it.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[StoreListViewModel::class.java] }

    /**
     * Scoped to the activity, so the values set here outlive this fragment's navigation.
     */
    private val sharedViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[StoreDateSelectViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProgressButtonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        DailyReportEditActivity.registerBackHandler(this)
        binding.lifecycleOwner = viewLifecycleOwner
        // The button only becomes visible on Failure, so this acts as a retry.
        binding.setClickListener {
            viewModel.loadStores()
        }

        ServiceLocator.getLogcat().i("onViewCreated: viewModel=${viewModel.hashCode()}")
        // Empty and Loading share one branch: both hide the retry button and show the spinner.
        viewModel.storeResults.observeNonNull(viewLifecycleOwner) { state ->
            when (state) {
                is Result.Success<List<Store>> -> {
                    ViewUtils.hide(binding.buttonLayout.container)
                    ViewUtils.hide(binding.progressBar)
                    handleStoreList(state.data)
                }

                is Result.Empty, is Result.Loading -> {
                    ViewUtils.hide(binding.buttonLayout.container)
                    ViewUtils.show(binding.progressBar)
                }

                is Result.Failure<List<Store>> -> {
                    Logger.d(state.exception, "failure")
                    ViewUtils.show(binding.buttonLayout.container)
                    ViewUtils.hide(binding.progressBar)
                }
            }
        }

        // Starts the first load after the observer above is registered, so its result goes through
        // the same branches.
        viewModel.loadStores()
    }

    // Skips the store selection when the last used store is still in the list.
    private fun handleStoreList(storeList: List<Store>) {
        val storeCode = DailyReportPrefs.readStoreCode()
        // An empty list, or a saved code matching no store, gives false and leads to store
        // selection.
        val canBeTransition = storeList.any { it.akrCode == storeCode }

        when (canBeTransition) {
            true -> navigateToAddReport(storeCode)
            false -> navigateToSelectStore()
        }
    }

    private fun navigateToAddReport(storeCode: String) {
        val destination = DailyReportNavDirections.toCost(storeCode, date, isEditableNote)
        // The shared store and date are set before navigating, so they are already in place when
        // the next destination starts.
        sharedViewModel.loadStore(storeCode)
        // Throws if the date extra is not in ISO local date form.
        sharedViewModel.setSelectedDate(LocalDate.parse(date))
        findNavController().navigate(destination)
    }

    private fun navigateToSelectStore() {
        val destination = DailyReportNavDirections.toStoreList(date, isEditableNote)
        findNavController().navigate(destination)
    }

    companion object
}
