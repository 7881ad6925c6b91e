package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.batch.SummaryWithStore
import app.boxing.awaitMaybe
import app.chat.BatchDateDelegate
import app.chat.ScheduleViewModel
import app.collections.Event
import app.collections.ProviderPair
import app.collections.Result2
import app.repository.StoreRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * Store summaries for the selectable store list. state is Empty while a load runs, then Success
 * with the summaries or Failure; a failure is also sent once as an error event for the dialog.
 * The batch delay banner comes from [batchDelays].
 */
class SelectableStoreSummaryListViewModel(
    private val storeRepository: StoreRepository,
    private val schedulerProvider: ProviderPair,
    batchDateDelegate: BatchDateDelegate,
) : ViewModel() {

    private val stateFlow = MutableStateFlow<Result2<List<SummaryWithStore>>?>(null)

    private val errorFlow = MutableStateFlow<Event<Throwable>?>(null)

    private val batchDelays = ScheduleViewModel(schedulerProvider, storeRepository, batchDateDelegate) { viewModelScope }

    fun state(): StateFlow<Result2<List<SummaryWithStore>>?> = stateFlow

    fun errors(): StateFlow<Event<Throwable>?> = errorFlow

    fun batchDelays(): ScheduleViewModel = batchDelays

    fun load() {
        stateFlow.value = Result2.Empty()
        viewModelScope.launch {
            try {
                stateFlow.value = Result2.Success(storeRepository.getStoreSummaries().awaitMaybe(schedulerProvider))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                stateFlow.value = Result2.Failure(e)
                errorFlow.value = Event(e)
            }
        }
    }
}
