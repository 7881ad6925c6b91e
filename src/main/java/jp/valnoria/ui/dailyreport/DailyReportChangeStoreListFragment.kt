/*
 * Shows the store list for changing the daily report's store and, once a store is picked, records
 * it and moves on to cost input. onViewCreated puts DailyReportStoreListFragment into the
 * container as a child and registers the activity's back handler. The child calls back through
 * StoreSelectListener.onStoreChosen, which saves the store code, updates the activity-scoped
 * StoreDateSelectViewModel and then navigates.
 */
package jp.valnoria.ui.dailyreport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.ui.BaseFragment
import app.databinding.FrameContainerBinding2
import app.bundle.extra
import jp.valnoria.R
import jp.valnoria.domain.model.Store
import jp.valnoria.infrastructure.preferences.DailyReportPrefs
import app.ui.util.performIfMatches
import dailyreport.note.StoreDateSelectViewModel
import java.time.LocalDate
import javax.inject.Inject

/**
 * 業務日報の店舗変更画面
 */
class DailyReportChangeStoreListFragment : BaseFragment(), DailyReportStoreListFragment.StoreSelectListener {

    /**
     * Store code handed to the child list fragment when it is created.
     */
    private val akrCode: String by extra()
    /**
     * Defaults to today's ISO text (yyyy-MM-dd), which LocalDate.parse in onStoreChosen reads
     * back.
     */
    private val date: String by extra(defaultValue = LocalDate.now().toString())
    private val isEditableNote: Boolean by extra(defaultValue = false)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity, so inside DailyReportEditActivity this is the same instance the
     * activity observes for titles and snackbars.
     */
    private val activityViewModel: StoreDateSelectViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[StoreDateSelectViewModel::class.java]
    }
    private var binding: FrameContainerBinding2? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FrameContainerBinding2.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding does not keep the destroyed view alive while the fragment
        // instance lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DailyReportEditActivity.registerBackHandler(this)
        binding?.lifecycleOwner = viewLifecycleOwner
        // replace rather than add keeps a single list child under that tag when the view is
        // created again.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.contentFrame,
                DailyReportStoreListFragment.newInstance(akrCode),
                DailyReportStoreListFragment::class.java.simpleName
            )
            .commit()
    }

    /**
     * The code is saved and the view model updated before navigation, so the next screen sees the
     * new store and date.
     */
    override fun onStoreChosen(store: Store) {
        DailyReportEventLogger.logOpenCostInputFromStore(mateLogger, store.akrCode)
        DailyReportPrefs.saveStoreCode(store.akrCode)
        activityViewModel.setSelectedDate(LocalDate.parse(date))
        activityViewModel.setStoreName(store.storeName)

        findNavController().performIfMatches(
            R.id.dailyReportStoreSelectFragment,
            TransitionDirections.transitionToCost(store.akrCode, date, isEditableNote),
        )
    }
}
