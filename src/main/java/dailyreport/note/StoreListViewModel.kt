/*
 * Loads the cached assigned stores on the IO scheduler and reports progress through storeResults
 * as Result2 values. Loading is posted on subscription, then either success with the list or
 * Failure with the throwable. postValue is used because these callbacks can run off the main
 * thread. The subscription is kept in disposables and cleared in onCleared.
 */
package dailyreport.note

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.collections.ProviderPair
import app.collections.Result2
import app.repository.StoreRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import jp.valnoria.domain.model.Store

class StoreListViewModel(private val storeRepository: StoreRepository, private val schedulerProvider: ProviderPair) : ViewModel() {
    private val disposables = CompositeDisposable()

    private val stores = MutableLiveData<Result2<List<Store>>>()
    val storeResults: LiveData<Result2<List<Store>>> get() = stores

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun loadStores() {
        val subscription = storeRepository
            .getCachedAssignedStores()
            .subscribeOn(schedulerProvider.ioScheduler)
            .doOnSubscribe { stores.postValue(Result2.Loading()) }
        // Each call posts Loading again and adds another subscription, and earlier requests still
        // in flight are not cancelled.
        subscription.subscribeBy(onError = ::postError, onSuccess = ::postStores).addTo(disposables)
    }

    private fun postStores(list: List<Store>) {
        stores.postValue(Result2.Companion.success(list))
    }

    private fun postError(it: Throwable) {
        stores.postValue(Result2.Failure(it))
    }
}
