/*
 * Exposes observable state for a store detail view and loads the user's store list. loadStores
 * publishes loading, then success or failure, to storesLiveData, and on success recomputes state
 * before calling the caller's completion. The setters push caller values into separate LiveData
 * streams: setStoreFlag wraps its value in an Event, while setSeatFlag feeds storeFlagExposed,
 * which filters out repeats.
 */
package app.status

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.collections.Event
import app.collections.Result2
import app.collections.asLiveData
import app.collections.createMutableLiveData
import app.collections.postEventValue
import app.collections.setValueOrPost
import app.logging.Logger
import app.model.RealTimeStoreStatus2
import app.repository.UserInfoRepository2
import jp.valnoria.domain.model.Store
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class DetailViewModel(private val userInfoRepository: UserInfoRepository2) : ViewModel(), LifecycleObserver {
    private val storeFlowMutable: MutableLiveData<Event<Boolean>?> = createMutableLiveData()
    val storeFlow: LiveData<Event<Boolean>?> = storeFlowMutable.asLiveData()

    private val storeStatusMutable = MutableLiveData<RealTimeStoreStatus2?>()
    val storeStatusData: LiveData<RealTimeStoreStatus2?>
        get() = storeStatusMutable
    private val forecastFlagMutable = MutableLiveData<Boolean>()
    val forecastFlag: LiveData<Boolean>
        get() = forecastFlagMutable
    private val storeFlagData = MutableLiveData<Boolean>()
    /**
     * Observers see a change only when the value differs, so calling setSeatFlag(true) twice
     * notifies them once.
     */
    val storeFlagExposed: LiveData<Boolean> = storeFlagData.distinctUntilChanged()

    fun setForecastLoading(isLoading: Boolean) {
        // Assigning value directly must happen on the main thread.
        forecastFlagMutable.value = isLoading

    }

    fun setStoreFlag(flag: Boolean) {
        storeFlowMutable.postEventValue(flag)
    }

    fun setSeatFlag(flag: Boolean) {
        storeFlagData.value = flag

    }

    fun setStoreStatus(storeStatus: RealTimeStoreStatus2) {
        storeStatusMutable.value = storeStatus
    }

    private val storesMutable = MutableLiveData<Result2<List<Store>>>()
    val storesLiveData: LiveData<Result2<List<Store>>>
        get() = storesMutable
    /**
     * Starts as DetailMulti and is replaced only by updateState after a successful load.
     */
    var state: DetailState = DetailState.DetailMulti

    var detailOpen: Boolean = false

    fun loadStores(
        ioDispatcher:CoroutineDispatcher = Dispatchers.IO,
        successCompletion: () -> Unit,
    ) {
        // The coroutine runs on Main so that the LiveData writes and updateState stay on the main
        // thread. Only the repository call moves to ioDispatcher, which callers can replace.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                storesMutable.setValueOrPost(Result2.loading())
                val stores = withContext(ioDispatcher){
                    userInfoRepository.loadStores(true)
                }
                storesMutable.setValueOrPost(Result2.success(stores))
                updateState(stores)
                // Runs only after the stores are published and state is updated. It is not called
                // on failure or cancellation.
                successCompletion()
            }
            catch (e: CancellationException){
                // kotlinx's CancellationException aliases this Java type, so cancellation exits
                // without logging and leaves the last value set, possibly the loading one.
                return@launch
            } catch (e: Throwable) {
                Logger.writer.error(e)
                storesMutable.setValueOrPost(Result2.Failure(e))
            }
        }
    }

    private fun updateState(stores: List<Store>) {
        // With one store, for example [A], the result is DetailSingle(A). Otherwise, for example
        // [A, B] or [], DetailSingle and DetailMulti both become DetailMulti, and ListState is
        // kept.
        val store = stores.firstOrNull()
        when {
            stores.size == 1 && store != null -> {
                state = DetailState.DetailSingle(store)
                return
            }
        }
        state = when (state) {
            is DetailState.DetailSingle,
            is DetailState.DetailMulti -> DetailState.DetailMulti

            is DetailState.ListState -> DetailState.ListState
        }
    }

    sealed class DetailState {
        data class DetailSingle(val store: Store) : DetailState()
        data object DetailMulti : DetailState()
        data object ListState : DetailState()
    }
}
