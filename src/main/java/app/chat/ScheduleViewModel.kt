/*
 * Loads two delay dates in the background and publishes them as a read-only state flow.
 * startLoadDelays fetches the batch date and the cached assigned stores at the same time on the IO
 * dispatcher. It combines them with nextAvailableDate and writes the result into uiState. A weakly
 * held reference to the last job stops a second load from starting while that job is still active.
 */
package app.chat

import app.log.Logger
import app.collections.ProviderPair
import app.repository.StoreRepository
import app.boxing.awaitMaybe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

class ScheduleViewModel(
    private val schedulerProvider: ProviderPair,
    private val storeRepository: StoreRepository,
    private val batchDateDelegate: BatchDateDelegate,
    private val viewModelScope: () -> CoroutineScope,
) {

    // 実行中のロードジョブ（WeakReference で保持）
    private var loadJob: WeakReference<Job>? = null
    fun startLoadDelays() {
        // takeIf yields null for a finished or already collected job, so the elvis branch launches
        // a fresh load.
        loadJob?.get()?.takeIf { it.isActive }?.let {
            Logger.info("startLoadDelays: already running.")
        } ?: viewModelScope().launch {
            try {
                withContext(Dispatchers.IO) {
                    // coroutineScope makes both async calls children, so a failure in one cancels
                    // the other and reaches the catch below.
                    coroutineScope {
                        // The two fetches run concurrently: the first yields the batch date and
                        // the second the assigned stores.
                        val storesDeferred = async { batchDateDelegate.fetchBatchDate() }
                        val batchDateDeferred = async { storeRepository.getCachedAssignedStores().awaitMaybe(schedulerProvider) }
                        val storesBatchDate = storesDeferred.await()
                        val stores = batchDateDeferred.await()
                        // Both dates need the deadline to be met; oesDelayDate is also null
                        // when oes is null.
                        uiState.value = BatchDelays(
                            batchDelayDate = storesBatchDate.latestDate.takeIf { storesBatchDate.isDeadlineMet },
                            oesDelayDate = storesBatchDate.oes?.nextAvailableDate(
                                assignedStores = stores,
                                finalOes = storesBatchDate.latestDate.takeIf { storesBatchDate.isDeadlineMet }
                            )
                        )
                    }
                }
            } catch (e: Throwable) {
                // Any throwable, including cancellation, is only logged, and uiState keeps its
                // previous value.
                Logger.error(e, "startLoadDelays failed.")
            }
        }.also { loadJob = WeakReference(it) }
    }

    /**
     * Both dates stay null until the first successful load.
     */
    private val uiState = MutableStateFlow(BatchDelays(null, null))
    fun getUiState(): StateFlow<BatchDelays> = uiState.asStateFlow()
}
