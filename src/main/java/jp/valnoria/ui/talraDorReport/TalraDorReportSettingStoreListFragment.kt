/*
 * Shows the store list for report settings. It gets its data from the activity-scoped
 * TalraDorReportViewModel through groupFlow, and an Epoxy controller renders it. A store is opened
 * either by a tap or automatically when focusStatusFlow emits. Both routes log the choice, reset
 * the report and navigate to the setting top screen with that store's code and name. When that
 * screen sends back a "settingTop" result, the matching list item is replaced.
 */
package jp.valnoria.ui.talraDorReport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.ui.BaseFragment
import app.collections.collectInFragment
import app.databinding.TalraDorReportSettingStoreListBinding
import jp.valnoria.R
import app.ui.util.performIfMatches
import app.talrador.TalraDorReportViewModel
import javax.inject.Inject

class TalraDorReportSettingStoreListFragment : BaseFragment() {

    /**
     * Scoped to the activity, so this list shares one TalraDorReportViewModel with the other
     * screens in it.
     */
    val viewModel: TalraDorReportViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(TalraDorReportViewModel::class.java)
    }
    /**
     * Must be injected before viewModel is first read; the first read is in onCreate.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built lazily because it needs a Context, which exists only once the fragment is attached.
     */
    private val controller: TalraDorReportSettingStoreListController by lazy {
        TalraDorReportSettingStoreListController(
            context = requireContext(),
            onStoreClick = ::handleStoreClick,
            onErrorRetry = ::handleErrorRetry,
        )
    }

    /**
     * Holds the binding only between onCreateView and onDestroyView, so the view is not kept after
     * it is destroyed.
     */
    private var binding: TalraDorReportSettingStoreListBinding? = null

    private fun handleStoreClick(akrCode: String, storeName: String) {
        openStoreSetting(akrCode = akrCode, storeName = storeName, isAutoSelect = false)
    }

    /**
     * Retry only asks the view model to refetch; the new state then arrives through groupFlow.
     */
    private fun handleErrorRetry() {
        viewModel.menuDelegate.fetchFocusReportStatus()
    }

    private fun openStoreSetting(akrCode: String, storeName: String, isAutoSelect: Boolean) {
        logStoreSelect(akrCode, isAutoSelect)

        // The shared report is reset before navigating, so the next screen does not show the
        // previous store's report.
        viewModel.menuController.resetReport()

        // The navigation is given the store-list destination id, tying this action to that
        // destination.
        findNavController()
            .performIfMatches(
                destinationId = R.id.focus_menu_report_setting_store_list_fragment,
                actionDirections = TalraDorReportStoreListDirections.storeListToTopAction(
                    akrCode = akrCode,
                    storeName = storeName,
                ),
                options = NavOptions.Builder().apply {
                    // An auto-selected store fades in for every transition, while a tapped store
                    // slides in from the right and slides back out on pop.
                    when (isAutoSelect) {
                        true -> {
                            setEnterAnim(R.anim.fade_in)
                            setExitAnim(R.anim.fade_in)
                            setPopEnterAnim(R.anim.fade_in)
                            setPopExitAnim(R.anim.fade_in)
                        }
                        false -> {
                            setEnterAnim(R.anim.slide_in_right)
                            setExitAnim(R.anim.fade_out_short)
                            setPopEnterAnim(R.anim.slide_in_left)
                            setPopExitAnim(R.anim.slide_out_right)
                        }
                    }
                }.build(),
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fetches only when groupFlow has no data and is not a success; a null value also fetches.
        // A recreated fragment with a loaded list therefore does not fetch again.
        if (viewModel.groupFlow.value?.dataOrNull == null && viewModel.groupFlow.value?.isSuccess != true) {
            viewModel.menuDelegate.fetchFocusReportStatus()
        }

        // Registered in onCreate so the result from the setting top screen is received under the
        // "settingTop" key.
        setFragmentResultListener("settingTop") { key, result ->
            onSettingTopResult(key, result)
        }
    }

    private fun onSettingTopResult(key: String, result: Bundle) {
        val talraDorReportStatus = TalraDorReportSettingTopFragment.ResultParser.parse(key, result)
        // The parsed status replaces the matching item through the view model, and the list
        // updates through groupFlow.
        viewModel.menuDelegate.replaceItem(talraDorReportStatus)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TalraDorReportSettingStoreListBinding
            .inflate(inflater, container, false)
            .also { binding = it }
            .root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Logs a page view on every resume, including a return from the setting top screen.
        logStoreListPageView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The activity's back handler is registered for this fragment once its view exists.
        TalraDorReportSettingActivity.registerBackHandler(this)

        binding?.run {
            lifecycleOwner = viewLifecycleOwner
            recyclerView.adapter = controller.adapter
            // Null values are skipped, so the controller keeps its last data until a non-null
            // state arrives.
            collectInFragment(viewModel.groupFlow) { setting ->
                setting?.let { controller.setData(it) }
            }
            // Any non-null status here opens that store at once, using the fade transitions and
            // the AutoSelect log event.
            collectInFragment(viewModel.focusStatusFlow) { talraDorReportStatus ->
                talraDorReportStatus?.let { openStoreSetting(it.akrCode, it.storeName, true) }
            }
        }
    }
}
