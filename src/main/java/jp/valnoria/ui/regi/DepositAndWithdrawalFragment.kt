/*
 * Shows the expected register cash detail for either deposits or withdrawals as a list inside a
 * bottom sheet. The NavigationType argument decides two things: the flag passed to the list
 * controller, and the total and empty-state flag bound to the layout. The view model comes from
 * the activity scope, and back presses are forwarded to it. After a short delayed post the sheet
 * expands. Hiding the sheet pops the activity's back stack, which closes this screen.
 */
package jp.valnoria.ui.regi

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.bundle.fragmentArgument
import app.databinding.RecyclerScreenBinding2
import app.ui.BackPressHandler
import app.regi.ReportModel
import app.ui.BaseFragment
import app.ui.util.applyArguments
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dorvitix.ExpectedRegiCashDetail
import javax.inject.Inject

class DepositAndWithdrawalFragment : BaseFragment(), BackPressHandler {

    /**
     * Both values are read from the arguments bundle that newInstance fills, so the fragment must
     * be created through newInstance.
     */
    private val expectedRegiCashDetail: ExpectedRegiCashDetail
            by fragmentArgument()
    private val navigationType: DorviTixFragment.NavigationType
            by fragmentArgument()

    /**
     * Built on first access in onCreateView. setData gets true for DEPOSIT and false for
     * WITHDRAWAL. The when has no else branch, so a new NavigationType value needs a branch here
     * and another in onCreateView.
     */
    private val controller: DepositAndWithdrawalListController by lazy {
        DepositAndWithdrawalListController().apply {
            when (navigationType) {
                DorviTixFragment.NavigationType.DEPOSIT -> this.setData(expectedRegiCashDetail, true)
                DorviTixFragment.NavigationType.WITHDRAWAL -> this.setData(expectedRegiCashDetail, false)
            }
        }
    }

    private lateinit var binding: RecyclerScreenBinding2
    private lateinit var viewModel: ReportModel
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private fun expandBottomSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Hands the press to the activity-scoped ReportModel and always returns true, which reports
     * the back press as consumed here.
     */
    override fun onBackPressed(): Boolean {
        viewModel.onBackPressed()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The ReportModel is fetched with the activity as owner, so it lives as long as the
        // activity does, not just this fragment.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(ReportModel::class.java)
        binding = RecyclerScreenBinding2.inflate(inflater, container, false)
        binding.setLifecycleOwner(this)
        binding.setModel(viewModel)
        binding.mList.adapter = controller.adapter

        when (navigationType) {
            DorviTixFragment.NavigationType.DEPOSIT -> {
                binding.setId(expectedRegiCashDetail.totalDeposit)
                binding.setShowEmpty(true)
            }
            DorviTixFragment.NavigationType.WITHDRAWAL -> {
                binding.setId(expectedRegiCashDetail.totalWithdrawal)
                binding.setShowEmpty(false)
            }
        }

        // Called on every onCreateView, so a recreated view sends another page view event.
        logModalView(navigationType)

        bottomSheetBehavior = BottomSheetBehavior.from(binding.mRoot).apply {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(view: View, v: Float) {}

                override fun onStateChanged(view: View, state: Int) {
                    if (state == BottomSheetBehavior.STATE_HIDDEN) {
                        // Hiding the sheet pops the back stack of the activity's fragment manager.
                        // This is skipped when the fragment is detached.
                        activity?.supportFragmentManager?.popBackStack()
                    }
                }
            })
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Expand the bottom sheet shortly after the view is created.
        Handler(Looper.getMainLooper()).postDelayed(
            { expandBottomSheet() },
            100
        )
    }

    companion object {
        /**
         * Both values are stored with putParcelable, under keys equal to the names of the
         * delegated properties above.
         */
        fun newInstance(expectedRegiCashDetail: ExpectedRegiCashDetail, navigationType: DorviTixFragment.NavigationType) =
            applyArguments(
                DepositAndWithdrawalFragment()
            )
            {
                putParcelable("expectedRegiCashDetail", expectedRegiCashDetail)
                putParcelable("navigationType", navigationType)
            }
    }
}
