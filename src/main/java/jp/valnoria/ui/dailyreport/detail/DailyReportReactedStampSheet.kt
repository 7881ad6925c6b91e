/*
 * Shows the stamps on one note, passed as an argument, in a bottom sheet list with their count. It
 * gets the detail view model from the activity's ViewModelProvider, and its controller is filled
 * once from the note's stamps. The sheet expands shortly after the view is created, and hiding it
 * pops the back stack. Back presses go to the view model's dismissDialog.
 */
package jp.valnoria.ui.dailyreport.detail

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.bundle.fragmentArgument
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.FeedbackBindingBase
import app.dailyreport.note.Note2 as Note
import jp.valnoria.ui.dailyreport.DailyReportReactedStampListController
import app.ui.BackPressHandler
import app.ui.BaseFragment
import app.ui.util.applyArguments
import app.dailyreport.detail.DailyReportDetailViewModel as DetailViewModel
import javax.inject.Inject

class DailyReportReactedStampSheet : BaseFragment(), BackPressHandler {
    private lateinit var binding: FeedbackBindingBase
    /**
     * Must be injected before onCreateView, which reads it to get the view model.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: DetailViewModel

    // Argument key is the property name
    private val note: Note by fragmentArgument()
    /**
     * Filled once when first read, so later changes to the note's stamps are not shown.
     */
    private val controller: DailyReportReactedStampListController by lazy {
        DailyReportReactedStampListController().apply {
            setData(note.noteStamps)
        }
    }
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(DetailViewModel::class.java)
        binding = FeedbackBindingBase.inflate(inflater, container, false).apply {
            lifecycleOwner = this@DailyReportReactedStampSheet.viewLifecycleOwner
            viewModel = this@DailyReportReactedStampSheet.viewModel
            reviewModel = this@DailyReportReactedStampSheet.note
            // The number of stamps on the argument note, for example 3 for three stamps.
            count = this@DailyReportReactedStampSheet.note.noteStamps.size
            recyclerView.adapter = controller.adapter
        }

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet).apply {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // A hidden sheet pops the back stack; if the fragment is no longer attached,
                    // activity is null and nothing happens.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        activity?.supportFragmentManager?.popBackStack()
                    }
                }
            })
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Expansion waits 100 ms after view creation instead of happening at once.
        Handler(Looper.getMainLooper()).postDelayed({
            expandSheet()
        }, 100)
    }

    private fun expandSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onBackPressed(): Boolean {
        viewModel.dismissDialog()
        // Always returns true, so back never falls through to default handling; the view model's
        // dismissDialog does the closing.
        return true
    }

    companion object {
        /**
         * The key "note" must match the property name read by fragmentArgument.
         */
        fun newInstance(note: Note) = DailyReportReactedStampSheet()
            .applyArguments { putParcelable("note", note) }
    }
}
