/*
 * Handles comment actions for a daily report note. Deleting and posting launch a coroutine on the
 * caller's scope and dispatcher and call the repository, while editing only emits the chosen
 * comment as an event. Posting reports its progress through postState as loading, then success or
 * error. Deleting reports its outcome only through snack bars. All snack bars go through the
 * delegated SnackBarDelegate, and a cancelled coroutine is logged without showing an error snack
 * bar.
 */
package dailyreport.note

import androidx.lifecycle.MutableLiveData
import jp.valnoria.domain.model.dailyreport.DailyReport
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.collections.Result2 as Result
import app.collections.asLiveData
import app.collections.createMutableLiveData
import app.collections.postEventValue
import app.collections.setValueOrPost
import logger.Logger
import app.dailyreport.note.NoteComment2 as NoteComment
import app.repository.DailyReportRepository2 as DailyReportRepository
import jp.valnoria.R
import java.util.concurrent.CancellationException

class DailyReportCommentViewModel(
    private val dailyReportRepository: DailyReportRepository,
    private val snackBarDelegate: SnackBarDelegate
) : ItemDelegate, SnackBarDelegate by snackBarDelegate {
    /**
     * Event-style LiveData holding the comment picked for editing; observers read it only through
     * the read-only commentState.
     */
    private val commentSource = createMutableLiveData<NoteComment>()
    override val commentState = commentSource.asLiveData()
    /**
     * Plain MutableLiveData rather than an event holder, so the last post result stays readable by
     * any later observer.
     */
    private val postSource = MutableLiveData<Result<Unit>>()
    override val postState: androidx.lifecycle.LiveData<Result<Unit>> = postSource

    override fun deleteComment(
        coroutineScope: CoroutineScope,
        noteComment: NoteComment,
        ioDispatcher: CoroutineDispatcher
    ) {
        coroutineScope.launch(ioDispatcher) {
            try {
                dailyReportRepository.deleteComment(noteComment)
                showSnackBar(R.string.dialog_delete_comment_done_message)
            } catch (e: Throwable) {
                Logger.d(e, "deleteComment failed.")
                // Cancellation comes from the caller's scope ending, not from a failed delete, so
                // it gets no error message.
                if (e !is CancellationException) {
                    showSnackBar(R.string.error_message_delete_comment, true)
                }
            }
        }
    }

    override fun postComment(
        coroutineScope: CoroutineScope,
        dailyReport: DailyReport,
        noteId: String,
        commentText: String,
        ioDispatcher: CoroutineDispatcher
    ) {
        coroutineScope.launch(ioDispatcher) {
            try {
                // Loading is published before the repository call so observers can show progress
                // while the post runs.
                postSource.setValueOrPost(Result.loading())
                dailyReportRepository.postComment(dailyReport, noteId, commentText)
                postSource.setValueOrPost(Result.Success(Unit))
            } catch (e: Throwable) {
                Logger.d(e, "postComment failed.")
                // The error result is published even for cancellation; only the snack bar below is
                // skipped in that case.
                postSource.setValueOrPost(Result.error(e))
                if (e !is CancellationException) {
                    showSnackBar(R.string.error_message_update_comment, true)
                }
            }
        }
    }

    override fun editComment(noteComment: NoteComment) {
        // No repository work happens here; whoever observes commentState receives the comment and
        // starts the edit.
        commentSource.postEventValue(noteComment)
    }
}
