/*
 * Base fragment for daily report screens: subclasses supply the binding, the view model and a
 * screen name, and this class connects the view model's events to the UI. In onViewCreated it
 * observes comment, delete, popup, stamp and snackbar events. Comment and delete events open
 * bottom sheets, and the action picked in the sheet runs after the sheet returns. Popup events
 * show a summary popup above the tapped view, and stamp events close it. Edit and detail screens
 * all start through one result launcher, whose result code chooses a delayed refresh or a dialog
 * dismissal.
 */
package jp.valnoria.ui.dailyreport

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.BaseFragment
import app.dailyreport.note.NoteComment2
import app.dailyreport.note.StampCode
import app.deeplink2.Navigator
import app.deeplink2.SnackbarPresenter
import app.databinding.DailyReportSummaryBinding
import app.databinding.DualTextRowBinding
import app.databinding.SingleViewBinding
import app.dialog.DailyReportDialogFragment
import jp.valnoria.R
import jp.valnoria.domain.model.dailyreport.DailyReport
import jp.valnoria.ui.dailyreport.detail.DailyReportDetailActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import app.collections.Event
import app.collections.observeEvent
import app.collections.observeEventWithOwner
import log.AppLog
import dailyreport.note.DailyReportStampController as CommentHandler
import dailyreport.note.DailyReportNoteActions
import dailyreport.note.DailyReportUsable
import dailyreport.note.DailyReportViewModel as NoteNavigation
import app.sheet.showBottomSheet
import app.chat.SnackbarMessage
import app.ui.util.showAbove
import javax.inject.Inject

abstract class DailyReportBaseFragment : BaseFragment(), DailyReportDialogFragment.DailyReportListener,
    DailyReportInputCallback {
    abstract val binding: ViewDataBinding
    abstract val viewModel: DailyReportUsable
    /**
     * Passed to every DailyReportLogger call in this class, so each logged action is tagged with
     * the concrete screen.
     */
    abstract val screenName: String

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject lateinit var navigationController: Navigator

    @Inject lateinit var snackbarController: SnackbarPresenter

    /**
     * Inflated with the fragment's root only for layout params (attachToRoot false), so
     * binding.root must be a ViewGroup. Being lazy, this runs on first popup use, after the
     * view exists.
     */
    private val summaryBinding: DailyReportSummaryBinding by lazy {
        DataBindingUtil.inflate<DailyReportSummaryBinding>(
            layoutInflater, R.layout.view_stamp_popup_window, binding.root as ViewGroup, false
        ).apply {
            setReportState(this@DailyReportBaseFragment)
        }
    }

    /**
     * Built lazily from summaryBinding, so the popup and its inflated layout share one instance
     * for the fragment's lifetime.
     */
    private val popupWindow: PopupWindow by lazy {
        PopupWindow(summaryBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setBackgroundDrawable(
                ContextCompat.getDrawable(
                    requireActivity(), R.drawable.bg_con_pop
                )
            )
            isFocusable = true
            // With a background drawable set, a focusable, outside-touchable PopupWindow closes on
            // a touch outside it or on back.
            isOutsideTouchable = true
            elevation = 5f
            contentView = summaryBinding.root
        }
    }

    /**
     * Every screen launched from this fragment reports back here. For example, result code 102
     * calls viewModel.refresh() one second later, 103 or 104 calls viewModel.dismissDialog() one
     * second later, and any other code is ignored.
     */
    private val activityLauncher = registerForResult { result ->
        when (result.resultCode) {
            102 -> {
                // The posted callback runs on the main thread after 1000 ms.
                Handler(Looper.getMainLooper()).postDelayed({
                    reloadData()
                }, 1000)
            }

            103, 104 -> {
                Handler(Looper.getMainLooper()).postDelayed({
                    refreshData()
                }, 1000)
            }

            else -> {}
        }
    }

    private fun reloadData() {
        viewModel.refresh()
    }

    private fun refreshData() {
        viewModel.dismissDialog()
    }

    override fun onCancelled() {
        // Nothing to do
    }

    /**
     * Reached from the DailyReportDialogFragment that deleteComment shows. The note is deleted
     * only here, in the view model's own coroutine scope.
     */
    override fun onItemSelected(item: DailyReportNoteActions.NoteNavigationItem) {
        viewModel.deleteDailyReportNote(viewModel.coroutineScope, item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.commentState.observeEvent(viewLifecycleOwner) {
            showChildCommentMenu(it)
        }

        // The cast is unchecked. If deleteState emits another element type, the failure appears
        // when showCommentMenu receives the value, not at this line.
        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.observeEventWithOwner(viewModel.deleteState as LiveData<Event<DailyReportNoteActions.NoteNavigationItem>?>, ::showCommentMenu)

        viewModel.commentHandler.popups.observeEvent(viewLifecycleOwner, ::onPopupRequested)

        // Any stamp event closes the summary popup, so a posted stamp also hides the popup it was
        // chosen from.
        viewModel.commentHandler.stamps.observeEvent(viewLifecycleOwner, ::onPopupDismissRequested)

        viewModel.getSnackBarState().observeEvent(viewLifecycleOwner) {
            showSnackbar(view, it)
        }
    }

    private fun onPopupRequested(item: CommentHandler.PopupWindowEventItem) {
        // The binding is updated before the popup is shown, so one popup instance displays
        // whichever item was tapped last.
        summaryBinding.setDailyReport(item.dailyReport)
        summaryBinding.setDate(item.nodeId)
        popupWindow.showAbove(item.view, 0, 0)
    }

    private fun onPopupDismissRequested(unit: Unit) {
        popupWindow.dismiss()
    }

    override fun onDestroyView() {
        // Dismissed before super so the popup doesn't stay on screen after the view it was
        // anchored to is gone.
        popupWindow.dismiss()
        super.onDestroyView()
    }

    private fun showSnackbar(view: View, message: SnackbarMessage) {
        snackbarController.showSnackbar(view as ViewGroup, message)
    }

    private fun showChildCommentMenu(item: NoteComment2) {
        val activity = requireActivity()
        // Runs in the activity's lifecycleScope rather than the view's, so it is cancelled only
        // when the activity is destroyed.
        activity.lifecycleScope.launch {
            try {
                // showBottomSheet suspends until the sheet closes and returns the action bound to
                // the tapped row. That action is invoked only after the sheet is gone. If the
                // result isn't a function, the cast throws, and the catch below logs and reports
                // it.
                val action = activity.showBottomSheet {
                    val b = SingleViewBinding.inflate(activity.layoutInflater)

                    bindClick(b.valueView) {
                        deleteNoteComment(item)
                    }
                    b.root
                }
                (action as () -> Unit).invoke()

            } catch (e: Throwable) {
                // Cancellation is normal coroutine shutdown, for example when the activity is
                // destroyed, so it is neither logged nor reported.
                if (e !is CancellationException) {
                    AppLog.logger().e(e, "openChildCommentContextMenu failed.")
                    AppLog.errorReporter().report(e)
                }
            }
        }
    }

    private fun deleteNoteComment(item: NoteComment2) {
        val mateLogger = mateLogger

        // Logged before the delete request, so the event is recorded even if deletion later fails.
        DailyReportLogger.logCommentDelete(mateLogger, screenName)
        viewModel.deleteComment(viewModel.coroutineScope, item)
    }

    private fun showCommentMenu(item: DailyReportNoteActions.NoteNavigationItem) {
        val mateLogger = mateLogger

        // Logged when the sheet is requested, before the user picks edit or delete.
        DailyReportLogger.logOpenReportActionSheet(mateLogger, screenName)
        val activity = requireActivity()
        activity.lifecycleScope.launch {
            try {
                val action = activity.showBottomSheet {
                    DualTextRowBinding.inflate(activity.layoutInflater).apply {
                        bindClick(edit) {
                            editComment(item)
                        }

                        bindClick(delete) {
                            deleteComment(item)
                        }
                    }.root
                }
                (action as () -> Unit).invoke()
            } catch (e: Throwable) {
                if (e !is CancellationException) {
                    AppLog.logger().e(e, "openCommentContextMenu failed.")
                    AppLog.errorReporter().report(e)
                }
            }
        }
    }

    private fun editComment(item: DailyReportNoteActions.NoteNavigationItem) {
        val mateLogger = mateLogger

        DailyReportLogger.logReportActionSheetEdit(mateLogger, screenName)
        // Opens the report through createViewIntent, so the result returns to activityLauncher
        // like every other launch.
        launchEditScreen(item.dailyReport)
    }

    private fun deleteComment(item: DailyReportNoteActions.NoteNavigationItem) {
        val mateLogger = mateLogger

        DailyReportLogger.logReportActionSheetDelete(mateLogger, screenName)
        val fm = childFragmentManager

        // Shown on the child fragment manager. No deletion happens here; it waits for the dialog's
        // onItemSelected.
        DailyReportDialogFragment.show(item, fm)
    }

    fun launchNewEditScreen() {
        // All three public launchers share activityLauncher, so their results drive the same
        // delayed refresh or dismissal.
        val intent = DailyReportEditActivity.createEmptyEditIntent(requireActivity(), true)

        activityLauncher.launch(intent)
    }

    fun openNoteDetail(noteId: String, navigationType: NoteNavigation.NavigationType) {
        val intent = DailyReportDetailActivity.createIntent(
            requireActivity(),
            noteId,
            navigationType,
        )
        activityLauncher.launch(intent)
    }

    fun openEditScreen(akrCode: String, businessDate: String, editNote: Boolean) {
        val intent = DailyReportEditActivity.createEditIntent(
            context = requireActivity(),
            akrCode = akrCode,
            date = businessDate,
            editableNote = editNote,
        )
        activityLauncher.launch(intent)
    }

    private fun launchEditScreen(dailyReport: DailyReport) {
        val akrCode = dailyReport.akrCode
        // businessDate is passed as its toString() text, the same string form openEditScreen
        // accepts as businessDate.
        val date = dailyReport.businessDate.toString()
        val intent = DailyReportEditActivity.createViewIntent(requireActivity(), akrCode, date)
        activityLauncher.launch(intent)
    }

    companion object {}

    override fun onInputSubmitted(
        akrCode: String,
        parentDailyReportId: String,
        noteId: String,
        stampCode: StampCode,
    ) {
        val mateLogger = mateLogger
        // The stamp's code is logged before postStamp runs.
        DailyReportLogger.logSendStamp(mateLogger, screenName, stampCode.code)
        viewModel.commentHandler.postStamp(akrCode, parentDailyReportId, noteId, stampCode)
    }
}
