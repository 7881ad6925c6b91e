/*
 * Store picker that shows a store list in a child fragment, preselecting the store code last saved
 * in preferences, and handles the user's choice. On a choice it logs the event, saves the chosen
 * store code and writes the date and store name into the activity-scoped view model. It then
 * navigates to the cost screen with the store code, the date and the editable flag.
 */
package jp.valnoria.ui.dailyreport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.bundle.extra
import app.databinding.FrameContainerBinding2
import javax.inject.Inject
import jp.valnoria.R
import jp.valnoria.domain.model.Store
import jp.valnoria.infrastructure.preferences.DailyReportPrefs
import app.ui.BaseFragment
import app.ui.util.performIfMatches
import dailyreport.note.StoreDateSelectViewModel
import java.time.LocalDate

class DailyReportStartSelectStoreListFragment : BaseFragment(),
    DailyReportStoreListFragment.StoreSelectListener {

    /**
     * Defaults to today in ISO form (yyyy-MM-dd), computed when the fragment is constructed;
     * onStoreChosen parses this string, so any other format throws there.
     */
    private val date: String by extra(defaultValue = LocalDate.now().toString())
    private val isEditableNote: Boolean by extra(defaultValue = false)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy {
        // Built from requireActivity(), so it is shared with the activity's other fragments and
        // must not be touched before the fragment is attached.
        ViewModelProvider(requireActivity(), viewModelFactory)[StoreDateSelectViewModel::class.java]
    }

    private var binding: FrameContainerBinding2? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FrameContainerBinding2.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the old view hierarchy be released while the fragment
        // instance stays alive, for example on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        DailyReportEditActivity.registerBackHandler(this)

        binding?.lifecycleOwner = viewLifecycleOwner

        // replace keeps a single list fragment in the container; the list receives the saved store
        // code to preselect.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.frameLayout,
                DailyReportStoreListFragment.newInstance(DailyReportPrefs.readStoreCode()),
                DailyReportStoreListFragment::class.java.simpleName
            )
            .commit()
    }

    override fun onStoreChosen(store: Store) {
        DailyReportEventLogger.logOpenCostInputFromStore(
            mateLogger,
            store.akrCode
        )
        // Saving the code here is what later lets the add-report gateway skip this picker for the
        // same store.
        DailyReportPrefs.saveStoreCode(store.akrCode)

        val currentDate = LocalDate.parse(date)

        // The date and store name go into the shared view model before navigating, so they are in
        // place when the next screen starts.
        viewModel.run {
            setSelectedDate(currentDate)
            setStoreName(store.storeName)
        }

        // The action carries the unparsed date string, the same value that was parsed just above.
        val destination = TransitionToCostDirections.createTransitionToCost(store.akrCode, date, isEditableNote)
        findNavController().performIfMatches(R.id.dailyReportStartSelectStoreListFragment, destination)
    }
}
