package dailyreport.note

import androidx.lifecycle.LiveData
import app.collections.Event
import app.collections.Result2
import app.dailyreport.note.NoteComment2
import jp.valnoria.domain.model.dailyreport.DailyReport
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Comment actions on a daily report note; [DailyReportCommentViewModel] implements it and the
 * report view models delegate to it.
 */
interface ItemDelegate {
    /** The comment picked for editing, once per pick. */
    val commentState: LiveData<Event<NoteComment2>?>

    /** Loading, then success or error, of the last posted comment. */
    val postState: LiveData<Result2<Unit>>

    fun deleteComment(coroutineScope: CoroutineScope, noteComment: NoteComment2, ioDispatcher: CoroutineDispatcher = Dispatchers.IO)

    fun postComment(coroutineScope: CoroutineScope, dailyReport: DailyReport, noteId: String, commentText: String, ioDispatcher: CoroutineDispatcher = Dispatchers.IO)

    fun editComment(noteComment: NoteComment2)
}
