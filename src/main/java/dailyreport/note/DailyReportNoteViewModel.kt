/*
 * Handles note-level actions for a daily report. refresh and dismissDialog only show fixed snack
 * bars. editNote emits the report and note pair on deleteState. deleteDailyReportNote removes the
 * note through the repository and then emits the removed note on editState. A failure other than
 * cancellation shows a long snack bar whose retry action runs the same delete again with the same
 * scope, item and dispatcher.
 */
package dailyreport.note

import dailyreport.note.DailyReportNoteActions.NoteNavigationItem
import jp.valnoria.domain.model.dailyreport.DailyReport
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.collections.asLiveData
import app.collections.createMutableLiveData
import app.collections.postEventValue
import logger.Logger
import app.dailyreport.note.Note2 as Note
import app.repository.DailyReportRepository2 as DailyReportRepository
import jp.valnoria.R
import java.util.concurrent.CancellationException

class DailyReportNoteViewModel(
    private val dailyReportRepository: DailyReportRepository,
    private val snackBarDelegate: SnackBarDelegate
) : DailyReportNoteActions, SnackBarDelegate by snackBarDelegate {
    private val noteSource = createMutableLiveData<Note>()
    private val noteState = noteSource.asLiveData()
    private val deleteSource = createMutableLiveData<NoteNavigationItem>()
    override val deleteState = deleteSource.asLiveData()

    override fun refresh() {
        showSnackBar(R.string.dialog_edit_comment_confirm_message)
    }

    override fun dismissDialog() {
        showSnackBar(R.string.dialog_edit_note_cancel_message)
    }

    override fun editNote(dailyReport: DailyReport, note: Note) {
        // The pair is wrapped as an event and observed through deleteState.
        deleteSource.postEventValue(NoteNavigationItem(dailyReport, note))
    }

    override fun deleteDailyReportNote(
        coroutineScope: CoroutineScope,
        item: NoteNavigationItem,
        ioDispatcher: CoroutineDispatcher
    ) {
        coroutineScope.launch(ioDispatcher) {
            try {
                dailyReportRepository.deleteNote(item.dailyReport, item.note)
                // Posted only after the repository call returns, so editState observers see notes
                // whose deletion succeeded.
                noteSource.postEventValue(item.note)
            } catch (e: Throwable) {
                Logger.d(e, "deleteDailyReportNote failed.")
                if (e !is CancellationException) {
                    showSnackBar(
                        R.string.error_deleted_daily_report_comment_message,
                        true,
                        R.string.retry
                    ) {
                        // Retry calls the whole method again, launching a new coroutine; each
                        // further failure shows another retry snack bar.
                        deleteDailyReportNote(coroutineScope, item, ioDispatcher)
                    }
                }
            }
        }
    }

    /**
     * Exposes noteState, which carries the notes emitted after a successful delete.
     */
    override val editState = noteState
}
