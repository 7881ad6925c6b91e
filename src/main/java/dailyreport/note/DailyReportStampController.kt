/*
 * Adds and removes stamps on a daily report note. Each repository call is launched in the owning
 * ViewModel's viewModelScope, on a dispatcher that defaults to IO. The stamps stream fires when a
 * post starts. The popups stream fires when there is no stamp to remove, so the screen can show a
 * menu anchored to the tapped view. A failure other than cancellation is logged, then onError
 * runs, then stampUpdated runs with the note id. Both callbacks run on the launch dispatcher, not
 * necessarily on the main thread.
 */
package dailyreport.note

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.collections.asLiveData
import app.collections.createMutableLiveData
import app.collections.postEventValue
import app.dailyreport.note.NoteStamp2
import app.dailyreport.note.StampCode
import app.logging.Logger
import app.repository.DailyReportRepository2
import jp.valnoria.domain.model.dailyreport.DailyReport
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DailyReportStampController(
    private val viewModel: ViewModel,
    private val dailyReportRepository: DailyReportRepository2,
    private val stampUpdated: (String) -> Unit,
    private val onError: (Throwable) -> Unit
) {
    // region コンテキストメニュー
    private val popupEvents = createMutableLiveData<PopupWindowEventItem>()
    val popups = popupEvents.asLiveData()

    data class PopupWindowEventItem(val view: View, val dailyReport: DailyReport, val nodeId: String)

    private val stampEvents = createMutableLiveData<Unit>()
    val stamps = stampEvents.asLiveData()

    fun postStamp(
        akrCode: String,
        dailyReportId: String,
        noteId: String,
        stampCode: StampCode,
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    ) {
        viewModel.viewModelScope.launch(ioDispatcher) {
            try {
                // The event is posted before the repository call, so observers see it even when
                // the call later fails.
                stampEvents.postEventValue(Unit)
                dailyReportRepository.addDailyReportStamp(akrCode, dailyReportId, noteId, stampCode)
            } catch (e: Throwable) {
                // Cancellation, for example when the ViewModel is cleared, ends the coroutine
                // without logging or calling either callback.
                if (e is CancellationException) return@launch
                Logger.LogWriter.d(e, "postStamp failed.")
                onError.invoke(e)
                // stampUpdated runs only on this failure path; after a successful add it is not
                // called.
                stampUpdated.invoke(noteId)
            }
        }
    }

    /**
     * When stamp is null, nothing is deleted and a popup event is emitted instead; otherwise the
     * given stamp is deleted.
     */
    fun inactivateStamp(stamp: NoteStamp2?, v: View, dailyReport: DailyReport, noteId: String, ioDispatcher: CoroutineDispatcher = Dispatchers.IO) {
        // スタンプ取り消し
        if (stamp == null) {
            popupEvents.postEventValue(PopupWindowEventItem(v, dailyReport, noteId))
            return
        }
        viewModel.viewModelScope.launch(ioDispatcher) {
            try {
                dailyReportRepository.deleteStamp(stamp)
            } catch (e: Throwable) {
                // Cancellation is handled here the same way as in postStamp: it returns silently.
                if (e is CancellationException) return@launch
                Logger.LogWriter.d(e, "inactiveStamp failed.")
                onError.invoke(e)
                stampUpdated.invoke(noteId)
            }
        }
    }
    // endregion
}
