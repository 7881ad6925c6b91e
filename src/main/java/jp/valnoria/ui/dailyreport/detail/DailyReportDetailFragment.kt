/*
 * Shows one daily report note and keeps the page in step with the detail view model, which is
 * taken from the activity's ViewModelProvider. onCreate starts the fetch, and onViewCreated binds
 * the layout and hands the list adapter to a lazily built controller. It then observes the report
 * state to switch between the error, progress and content layouts, and observes the refresh flag
 * to move focus and the keyboard into or out of the comment input. The edit state closes the
 * activity, and the selected note opens another screen. The controller's callbacks lead back into
 * this fragment and the view model, so list actions, stamps and tooltips all go through these
 * private methods.
 */
package jp.valnoria.ui.dailyreport.detail

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.bundle.fragmentArgument
import app.collections.Result2 as Resource
import app.collections.Event
import app.collections.collectInFragment
import app.collections.observeEvent
import app.collections.observeEventWithOwner
import app.databinding.NoteLayoutBinding
import error.dialog.showConnectionErrorForFragment
import app.boxing.formatMonthDayWithWeekday
import java.net.HttpURLConnection
import jp.valnoria.R
import jp.valnoria.domain.model.dailyreport.DailyReport
import app.dailyreport.note.Note2 as Note
import app.dailyreport.note.NoteStamp2 as NoteStamp
import jp.valnoria.logging.MatePageViewEvent
import jp.valnoria.ui.dailyreport.DailyReportBaseFragment
import jp.valnoria.ui.dailyreport.DailyReportLogger
import jp.valnoria.ui.dailyreport.logOpenTooltip
import jp.valnoria.ui.dailyreport.logOpenTooltipLink
import jp.valnoria.ui.dailyreport.DailyReportStampToggler
import dailyreport.note.DailyReportViewModel as DailyReportListViewModel
import app.android.ext.hideKeyboard
import app.android.ext.showKeyboard
import log.Logger
import retrofit2.HttpException
import app.ui.ToolbarTitleUpdater
import app.ui.BackPressHandler
import app.ui.util.applyArguments
import app.ui.util.makeInvisible
import app.ui.util.show
import app.ui.util.showIf
import app.dailyreport.detail.DailyReportDetailViewModel

class DailyReportDetailFragment : DailyReportBaseFragment(), BackPressHandler {

    // Argument keys are the property names
    private val noteId: String by fragmentArgument()
    /**
     * REFRESH makes the first fetch a refresh and shows the outer progress bar. COMMENT allows a
     * single delayed scroll when the comment input gains focus. The value is also passed to
     * handleNoteAction after every successful load.
     */
    private val dailyReportNavigationType: DailyReportListViewModel.NavigationType by fragmentArgument()

    override val screenName: String = "daily_report_detail"
    override lateinit var binding: NoteLayoutBinding
    /**
     * Scoped to the activity, so the instance outlives this fragment's view and is the same object
     * any other fragment in that activity gets for this class; onCreate is the first place it is
     * used.
     */
    override val viewModel: DailyReportDetailViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(DailyReportDetailViewModel::class.java)
    }
    /**
     * Set once the delayed comment scroll has been posted, so later true values of refreshFlag in
     * this fragment instance focus the input without scrolling again.
     */
    private var commentScrolled = false

    /**
     * First read in onViewCreated to get the adapter; createController calls requireContext, so
     * reading it before the fragment is attached throws.
     */
    private val controller: DailyReportDetailController by lazy { createController() }

    /**
     * Reads binding only when it runs, so the scroll targets whatever view binding the fragment
     * holds once the delay has passed.
     */
    private class ScrollToCommentRunnable(private val fragment: DailyReportDetailFragment) : Runnable {

        override fun run() {
            fragment.binding.recyclerView.smoothScrollToPosition(2)
        }
    }

    /**
     * The lambdas are passed by position: edit screen, consume pending refresh, labor cost detail,
     * shift tooltip, stamp toggle, stamp tooltip and FAQ link. Their order must match the
     * controller constructor.
     */
    private fun createController(): DailyReportDetailController {
        val context = requireContext()

        return DailyReportDetailController(
            context,
            noteId,
            viewModel,
            { akrCode: String, date: String, moveToCart: Boolean -> openEditScreen(akrCode, date, moveToCart) },
            { viewModel.consumeRefreshPending() },
            { akrCode: String -> viewModel.loadLaborCostDetail(akrCode) },
            { openTooltipInfo() },
            DailyReportStampToggler { stamp, view, item, noteId ->
                onStampClicked(stamp, view, item, noteId)
            },
            { view, tooltipType ->
                showStampTooltip(view, tooltipType)
            },
            { view, tooltipType ->
                showTooltipFaq(view, tooltipType)
            }
        )
    }

    private fun showTooltipFaq(view: View, tooltipType: String) {
        // The tooltip type is logged before the web page opens, so the event is recorded even if
        // navigation fails.
        logOpenTooltipLink("daily_report_detail", tooltipType)
        navigationController.openInternalWebUrl("https://faq.help.example/hc/ja/articles/900004258723")
    }

    private fun showStampTooltip(view: View, tooltipType: String) {
        logOpenTooltip("daily_report_detail", tooltipType)
    }

    /**
     * Logs the shift attendance open event with this screen's log code; nothing is navigated.
     */
    private fun openTooltipInfo() {
        DailyReportLogger.logOpenShiftAttendance(mateLogger, "daily_report_detail", DailyReportLogger.LogScreen.DAILY_REPORT_DETAIL.code)
    }

    companion object {
        /**
         * The keys must equal the property names because fragmentArgument looks values up by
         * property name; the navigation type is stored as a Parcelable.
         */
        fun newInstance(noteId: String, dailyReportNavigationType: DailyReportListViewModel.NavigationType) =
            DailyReportDetailFragment().applyArguments {
                putString("noteId", noteId)
                putParcelable("dailyReportNavigationType", dailyReportNavigationType)
            }
    }

    private fun onStampClicked(stamp: NoteStamp?, view: View, item: DailyReport, noteId: String) {
        viewModel.commentHandler.inactivateStamp(stamp, view, item, noteId)
    }

    /**
     * Only gaining focus does anything: it navigates to the comment and logs once per gain. Losing
     * focus is ignored here.
     */
    private fun onCommentFocusChanged(report: DailyReport, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            viewModel.navigateToComment(noteId, report)
            DailyReportLogger.logOpenCommentInput(mateLogger, screenName)
        }
    }

    private fun submitComment(report: DailyReport) {
        DailyReportLogger.logSendComment(mateLogger, screenName)
        // Passes both this fragment's argument noteId and the view model's own noteId.
        viewModel.postComment(viewModel.coroutineScope, report, noteId, viewModel.noteId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so it happens once per fragment instance rather than on every view
        // recreation; the second argument is true only for REFRESH.
        viewModel.fetchNote(noteId, dailyReportNavigationType == DailyReportListViewModel.NavigationType.REFRESH)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NoteLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back to this screen logs another page view.
        mateLogger.sendEvent(MatePageViewEvent(viewName = screenName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets data-binding expressions that read LiveData update only while the view lifecycle is
        // active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.commentInput.listener = { viewModel.consumeRefreshPending() }
        binding.recyclerView.adapter = controller.adapter

        if (dailyReportNavigationType == DailyReportListViewModel.NavigationType.REFRESH) {
            // Stays visible until the first Success or Failure makes it invisible.
            binding.outerProgressBar.show()
        }

        // A null result is skipped, and Loading or Empty leave every layout as it was.
        viewModel.reportStateFlow.observe(viewLifecycleOwner, Observer { result ->
            result?.run {
                when (this) {
                    is Resource.Failure -> {
                        Logger.d(exception, "failure")
                        // For example, an HttpException with code 403 shows the forbidden text,
                        // 404 shows the blank text and anything else shows the connection error.
                        binding.setText(errorMessageFor(exception))
                        binding.errorLayout.show()
                        binding.outerProgressBar.makeInvisible()
                        binding.contentLayout.makeInvisible()
                    }
                    is Resource.Success -> {
                        binding.outerProgressBar.makeInvisible()
                        binding.errorLayout.makeInvisible()
                        binding.contentLayout.show()
                        controller.setData(data)
                        // Rebinds the focus and send handlers on each Success so they close over
                        // the latest report rather than an older one.
                        bindNoteActions(data)

                        (requireActivity() as? ToolbarTitleUpdater)?.updateTitle(data.businessDate.formatMonthDayWithWeekday())

                        // Called after every successful emission, not only the first.
                        viewModel.handleNoteAction(noteId, dailyReportNavigationType)
                    }
                    is Resource.Loading, is Resource.Empty -> {
                    }
                }
            }
        })

        viewModel.refreshFlag.observe(viewLifecycleOwner, Observer { visible ->
            when(visible) {
                true -> {
                    binding.commentInput.run {
                        requestFocus()
                        showKeyboard()

                        // For COMMENT navigation only, the scroll is posted once with a 750 ms
                        // delay and the flag is set right away, so a second true value before the
                        // delay ends does not post again.
                        if (!commentScrolled && dailyReportNavigationType == DailyReportListViewModel.NavigationType.COMMENT) {
                            Handler(Looper.getMainLooper()).postDelayed(ScrollToCommentRunnable(this@DailyReportDetailFragment), 750)
                            commentScrolled = true
                        }
                    }
                }
                false -> {
                    binding.commentInput.run {
                        clearFocus()
                        hideKeyboard()
                    }
                }
            }
        })

        // The shown note was deleted (editState carries the deleted note): close with the result.
        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.observeEventWithOwner(viewModel.editState as LiveData<Event<Any>?>) {
            finishWithResult()
        }

        viewModel.selectedNoteFlow.observeEvent(viewLifecycleOwner) {
            openNote(it)
        }

        // The summary view is shown only when oesDelayDate is set. Its text takes the month value
        // and day of month, so March 5 fills the string with 3 and 5.
        collectInFragment(viewModel.noteController.getUiState()) {
            val oesDelayDate = it.oesDelayDate

            (binding.summaryBinding.root.showIf(oesDelayDate != null) as TextView?)?.run {
                text = getString(R.string.oes_please_input_dates, oesDelayDate!!.monthValue, oesDelayDate.dayOfMonth)
            }
        }

        collectInFragment(viewModel.errorFlow) {
            // Null emissions are skipped; each non-null error is shown as a connection error from
            // this fragment.
            it?.peek()?.let { error ->
                this@DailyReportDetailFragment.showConnectionErrorForFragment(error)
            }
        }
    }

    private fun errorMessageFor(throwable: Throwable): String {
        // Throwables that are not HttpException give a null code, which falls to the connection
        // error text.
        val code = (throwable as? HttpException)?.code()
        return requireContext().getString(
            when (code) {
                HttpURLConnection.HTTP_FORBIDDEN -> R.string.forbidden_request
                HttpURLConnection.HTTP_NOT_FOUND -> R.string.blank
                else -> R.string.connection_error
            }
        )
    }

    private fun bindNoteActions(report: DailyReport) {
        binding.commentInput.setOnFocusChangeListener { view, hasFocus ->
            onCommentFocusChanged(report, view, hasFocus)
        }

        binding.setClickHandler {
            submitComment(report)
        }
    }

    private fun finishWithResult() {
        // The result code is set before finish, so the calling screen receives it; the whole
        // activity closes, not only this fragment.
        requireActivity().setResult(102)
        requireActivity().finish()
    }

    private fun openNote(note: Note) {
        DailyReportLogger.logOpenReactedStampList(mateLogger, screenName)
        navigationController.openDailyReportNote(note)
    }

    override fun onBackPressed(): Boolean {
        // Back is consumed only when consumeRefreshPending returns true; otherwise the default
        // back handling runs.
        return viewModel.consumeRefreshPending()
    }
}
