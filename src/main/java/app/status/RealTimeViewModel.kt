/*
 * Drives a paged store-summary list through an Rx stream and a reload of the user's stores through
 * a coroutine, exposing each result as LiveData. The list request is subscribed on the io
 * scheduler and observed on the ui scheduler. Its subscription is kept in a CompositeDisposable
 * until onCleared disposes it. The two loads share no state and may run in any order.
 */
package app.status

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.collections.ProviderPair
import app.collections.Result2
import app.collections.setValueOrPost
import app.logging.Logger
import app.realtime.RealTimeStoreSummariesPaging
import app.repository.RealTimeRepository
import app.repository.UserInfoRepository2
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RealTimeViewModel(
    private val realTimeRepository: RealTimeRepository,
    private val userInfoRepository: UserInfoRepository2,
    private val schedulerProvider: ProviderPair
) : ViewModel() {
    private val compositeDisposable = CompositeDisposable()
    private val stateLiveData = MutableLiveData<Result2<RealTimeStoreSummariesPaging>>()
    private val dataLiveData = MutableLiveData<Result2<Boolean>>()

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    /**
     * 店舗一覧を取得
     */
    fun fetchLaborCost(removeAllViewsListener: () -> Unit, limit: Int = 150, offset: Int = 0) {
        // Reset to Empty before subscribing, so storeState holds no earlier result while this
        // request is in flight.
        stateLiveData.value = Result2.Empty()
        // The first argument is always true here; limit and offset default to 150 and 0.
        val stream = realTimeRepository.fetchSummaries(true, limit, offset)
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.uiScheduler)

        stream
            .subscribeBy(onError = ::handleError) {
                handleSuccess(removeAllViewsListener, it)
            }.addTo(compositeDisposable)
    }

    private fun handleError(it: Throwable) {
        stateLiveData.value = Result2.Failure(it)
    }

    private fun handleSuccess(removeAllViewsListener: () -> Unit, it: RealTimeStoreSummariesPaging) {
        // Runs only on success and before the new value is set; on error the existing views are
        // left in place.
        removeAllViewsListener()
        stateLiveData.value = Result2.success(it)
    }

    val storeState: LiveData<Result2<RealTimeStoreSummariesPaging>>
        get() = stateLiveData

    val pair: LiveData<Result2<Boolean>> get() = dataLiveData

    fun clearCache() {
        realTimeRepository.clearCache()
    }

    fun loadUserInfo(ioDispatcher: CoroutineDispatcher = Dispatchers.IO) {
        viewModelScope.launch(ioDispatcher) {
            try {
                // setValueOrPost is used because the coroutine runs on ioDispatcher, not
                // necessarily the main thread.
                dataLiveData.setValueOrPost(Result2.loading())
                userInfoRepository.loadStores(true)
                dataLiveData.setValueOrPost(Result2.success(true))
            } catch (t: Throwable) {
                // Cancellation from viewModelScope ends the coroutine quietly, without logging or
                // publishing a Failure.
                if (t is CancellationException) return@launch
                Logger.log(t)
                dataLiveData.setValueOrPost(Result2.Failure(t))
            }
        }
    }
}
