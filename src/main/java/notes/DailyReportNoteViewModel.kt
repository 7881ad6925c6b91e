/*
 * Loads and saves the note of a daily report through the repository and reports each step as
 * LiveData for the screen to observe. Both calls publish Empty first, then launch on the given
 * dispatcher, wait for the repository's Rx source with the provider pair's schedulers, and post
 * Success or Failure. Load results go to result wrapped in Event. Save results go to state as
 * plain Results, and a failed save also posts a snackbar message. Cancellation is rethrown rather
 * than logged or published.
 */
package notes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.batch.NoteEditStatus
import app.boxing.awaitMaybe
import app.chat.SnackbarMessage
import app.collections.Event
import app.collections.ProviderPair
import app.collections.Result2 as Result
import app.collections.createMutableLiveData
import app.collections.postEventValue
import app.collections.setValueOrPost
import app.domain.crashRecorder
import app.domain.logcat
import app.repository.DailyReportCostNoteRepository
import java.time.LocalDate
import java.util.concurrent.CancellationException
import jp.valnoria.R
import jp.valnoria.domain.model.dailyreport.edit.DailyReportNoteStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Note input of a daily report: loads the note status of a store and business date, and
 * saves the edited note.
 */
class DailyReportNoteViewModel(
    private val dailyReportCostNoteRepository: DailyReportCostNoteRepository,
    private val schedulerProvider: ProviderPair
) : ViewModel() {

    /** Saving: Empty while sending, then Success or Failure. */
    private val _state = MutableLiveData<Result<NoteEditStatus>>()
    val state: LiveData<Result<NoteEditStatus>> = _state

    /** Loading: Empty while loading, then Success with the status or Failure. */
    private val _result = createMutableLiveData<Result<DailyReportNoteStatus>>()
    val result: LiveData<Event<Result<DailyReportNoteStatus>>?> = _result

    private val _snackbar = createMutableLiveData<SnackbarMessage>()
    val snackbar: LiveData<Event<SnackbarMessage>?> = _snackbar

    fun loadNote(
        akrCode: String,
        businessDate: LocalDate,
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    ) {
        // Empty is posted before the coroutine starts, so observers can show loading even while
        // the launch is still queued.
        _result.postEventValue(Result.empty())
        viewModelScope.launch(ioDispatcher) {
            try {
                val status = dailyReportCostNoteRepository.getNoteStatus(akrCode, businessDate)
                    .awaitMaybe(schedulerProvider)
                _result.postEventValue(Result.success(status))
            } catch (e: Throwable) {
                // When viewModelScope is cleared, the coroutine ends through this rethrow instead
                // of being logged, recorded and shown as Failure.
                if (e is CancellationException) throw e
                logcat.e(e)
                crashRecorder.recordException(e)
                // A failed load is only reported through result; unlike a failed save, it raises
                // no snackbar.
                _result.postEventValue(Result.failure(e))
            }
        }
    }

    fun saveNote(
        noteStatus: DailyReportNoteStatus,
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    ) {
        _state.setValueOrPost(Result.empty())
        viewModelScope.launch(ioDispatcher) {
            try {
                val status = dailyReportCostNoteRepository.postNoteStatus(noteStatus)
                    .awaitMaybe(schedulerProvider)
                // Results are posted from the IO dispatcher's thread, so observers receive them
                // later on the main thread, not inside this call.
                _state.postValue(Result.success(status))
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                logcat.e(e)
                crashRecorder.recordException(e)
                _state.postValue(Result.failure(e))
                // The snackbar is a separate Event stream, so the error message is posted
                // alongside the Failure placed in state.
                _snackbar.postEventValue(SnackbarMessage(R.string.daily_report_edit_post_error))
            }
        }
    }
}
