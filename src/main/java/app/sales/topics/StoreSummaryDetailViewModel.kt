/*
 * Reports whether the user has at least two stores. loadHasMore fetches the store list in the
 * background and publishes the answer through the read-only hasMore flow, which starts false and
 * keeps its last value when loading fails.
 */
package app.sales.topics

import app.repository.UserInfoRepository2
import app.logging.Logger
import app.domain.ServiceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class StoreSummaryDetailViewModel(
    private val userInfoRepository: UserInfoRepository2,
) : ViewModel() {

    private val mutableHasMore = MutableStateFlow(false)
    val hasMore: StateFlow<Boolean> = mutableHasMore.asStateFlow()

    /**
     * The dispatcher is a parameter, so a caller such as a test can supply its own, and the
     * returned Job lets the caller wait for or cancel the load.
     */
    fun loadHasMore(ioDispatcher: CoroutineDispatcher = Dispatchers.IO): Job =
        viewModelScope.launch(ioDispatcher) {
            try {
                val storeList = userInfoRepository.loadStores(true)
                // For example, one store gives false, and two or more give true.
                mutableHasMore.value = storeList.size >= 2
            } catch (e: CancellationException) {
                // Cancellation is not reported
            } catch (throwable: Throwable) {
                // The flag is left unchanged, and the error goes both to the log and to the crash
                // recorder.
                Logger.LogWriter.error(throwable)
                ServiceLocator.crashRecorder.recordException(throwable)
            }
        }
}
