/*
 * Holds the store selection and daily report submission state for a screen and exposes it as
 * LiveData. Stores are loaded on creation through an Rx Single on the IO scheduler, and the result
 * fills both the full and the selected list. loadDailyReport saves the selected stores and, on
 * success, starts two independent steps: a coroutine that clears local daily reports and an Rx
 * Completable that clears register checks. Their flags, submitting and dataFailed, are merged into
 * errorEvent, which turns to success and ends reporting once both are true.
 */
package app.store.report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.boxing.combineTwo
import app.collections.ProviderPair
import app.collections.Result2
import app.collections.setValueOrPost
import app.log.Logger
import app.repository.DailyReportRepository2
import app.repository.RegiDataRepository
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.snackbar.SnackBarMessages
import app.repository.StoreRepository
import dailyreport.note.SnackBarDelegate
import io.reactivex.rxjava3.disposables.CompositeDisposable
import jp.valnoria.domain.model.Store
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.rxCompletable

/**
 * showSnackBar has no body here because interface delegation forwards it to snackBarDelegate.
 */
class DailyReportViewModel(
    private val storeRepository: StoreRepository,
    private val dailyReportRepository: DailyReportRepository2,
    private val regiDataRepository: RegiDataRepository,
    private val snackBarDelegate: SnackBarDelegate,
    private val schedulerProvider: ProviderPair,
) : ViewModel(), SnackBarDelegate by snackBarDelegate {

    /**
     * Every Rx subscription is added here and disposed in onCleared, while the coroutine in
     * sendDailyReport is tied to viewModelScope instead.
     */
    private val disposables = CompositeDisposable()

    private val storeListState = MutableLiveData<Result2<List<Store>>>()

    private var allStores: List<Store> = listOf()

    /**
     * Starts equal to allStores after loading, is later replaced by setSelectedStores, and is the
     * list that loadDailyReport saves.
     */
    private var selectedStores: List<Store> = listOf()

    private val loading = MutableLiveData<Boolean>()

    //送信中か否か
    private val reporting = MutableLiveData<Boolean>()

    private val submitting = MutableLiveData<Boolean>()

    private val dataFailed = MutableLiveData<Boolean>()

    /**
     * A MediatorLiveData, so it can follow the submitting and dataFailed sources and also take
     * direct loading and failure posts.
     */
    private val errorEvent = MediatorLiveData<Result2<Unit>>()

    private val submitEnabled = MutableLiveData<Boolean>()

    init {
        // Store loading begins as soon as the ViewModel is created, so the screen does not need to
        // call loadStores for the first fetch.
        loadStores()
        // submitting と dataFailed を合成して errorEvent に流す
        errorEvent.combineTwo(
            submitting, dataFailed
        ) { b1: Boolean?, b2: Boolean? ->
            combineSubmitState(
                b1, b2
            )
        }
    }

    /**
     * 両方が true なら送信中を解除して成功を返す
     */
    private fun combineSubmitState(
        completed: Boolean?,
        eventState: Boolean?,
    ): Result2<Unit> {
        // A null value counts as not done, so the event stays Empty until both sources are true;
        // for example, submitting true with dataFailed false yields Empty.
        return if (completed == true && eventState == true) {
            reporting.postValue(false)
            Result2.success(Unit)
        } else {
            Result2.Empty()
        }
    }

    private fun sendDailyReport() {
        viewModelScope.launch {
            var failed = false
            try {
                // Reset first so the merged event cannot pick up a true left over from an earlier
                // submission while this one runs.
                submitting.postValue(false)
                dailyReportRepository.clearLocalDailyReports()
            } catch (exception: Throwable) {
                // Cancellation is neither logged nor reported, and failed stays false, so the
                // finally block still marks this half as done.
                if (exception !is CancellationException) {
                    Logger.error(exception)
                    failed = true
                    onReportError(exception)
                }
            } finally {
                // This runs on success and cancellation, so the combined event is never left
                // waiting on this half. A failure is reported through onReportError instead.
                if (!failed) {
                    submitting.postValue(true)
                }
            }
        }
    }

    private fun loadRegiData() {
        // rxCompletable wraps the suspending clear as a Completable, so it fits the Rx chain and
        // is disposed with the other subscriptions.
        rxCompletable { regiDataRepository.clearDailyRegiChecks() }
            .subscribeOn(schedulerProvider.ioScheduler)
            .doOnSubscribe {
                // Cleared on subscribe, so the merged event waits for the result of this run.
                dataFailed.postValue(false)
            }
            .subscribeBy(
                onError = ::onDataFailed,
                onComplete = {
                    onDataComplete()
                }
            ).addTo(disposables)
    }

    private fun onDataFailed(throwable: Throwable) {
        dataFailed.postValue(true)
    }

    /**
     * Completion and error both set dataFailed to true, so either outcome lets this half of the
     * merged event count as finished.
     */
    private fun onDataComplete() {
        dataFailed.postValue(true)
    }


    private fun onStoreListError(throwable: Throwable) {
        storeListState.postValue(Result2.failure(throwable))
        loading.postValue(false)
    }

    /**
     * Both lists start equal, so canSubmit stays false until the selection changes.
     */
    private fun onStoreListLoaded(storeList: List<Store>) {
        allStores = storeList
        selectedStores = storeList
        storeListState.postValue(Result2.success(storeList))
        loading.postValue(false)
    }

    /**
     * loadDailyReportのエラーハンドル
     */
    private fun onReportError(throwable: Throwable) {
        //エラーイベントを発出
        errorEvent.setValueOrPost(Result2.failure(throwable))
        //エラーの場合のみここでsnackBarを発出
        showSnackBar(SnackBarMessages.DAILY_REPORT, true)
        // The in-progress state ends here because a failed save never reaches combineSubmitState.
        reporting.postValue(false)
    }

    private fun onReportConfirmed(
        storeList: List<String>,
    ) {
        // storeList is unused, and the two steps run concurrently, reporting back only through
        // submitting and dataFailed.
        sendDailyReport()   //申請実行
        loadRegiData() //再ロード
    }

    fun loadStores() {
        storeRepository.getAllStores()
            .subscribeOn(schedulerProvider.ioScheduler)
            .doOnSubscribe { single ->
                storeListState.postValue(Result2.loading())
                loading.postValue(true)
            }.subscribeBy(
                onError = ::onStoreListError,
                onSuccess = ::onStoreListLoaded
            ).addTo(disposables)
    }

    fun loadDailyReport() {
        storeRepository.saveAssignedStores(
            stores = selectedStores
        ).subscribeOn(schedulerProvider.ioScheduler)
            .doOnSubscribe { single ->
                errorEvent.postValue(Result2.loading())
                // errorEvent moves to loading and reporting to true before the save starts.
                reporting.postValue(true)
            }.subscribeBy(
                onError = ::onReportError,
                onSuccess = ::onReportConfirmed,
            ).addTo(disposables)
    }

    /**
     * 申請ボタンの活性条件
     *
     * [selectedStores] に1つ以上Assignedの店舗があり、
     * かつ [allStores] と [selectedStores] の内容が等値でない場合に true
     * */
    fun canSubmit(): Boolean {
        val anyAssigned = selectedStores.any { store -> store.isAssignedStore }
        val sameStores =
            allStores.sortedBy { it.storeName } == selectedStores.sortedBy { it.storeName }
        // With all stores A and B, selecting an assigned A alone gives true; selecting B and A
        // gives equal sorted lists and false.
        return anyAssigned && sameStores.not()
    }

    fun getStoreListState(): LiveData<Result2<List<Store>>> = storeListState

    fun getSubmitEnabled(): LiveData<Boolean> = submitEnabled

    fun getErrorEvent(): LiveData<Result2<Unit>> = errorEvent


    fun getLoading(): LiveData<Boolean> = loading

    fun getReporting(): LiveData<Boolean> = reporting

    fun setSelectedStores(stores: List<Store>) {
        selectedStores = stores
        // submitEnabled is set only here, so it holds no value until the first selection.
        submitEnabled.setValueOrPost(canSubmit())
    }

    fun showDailyReportMessage() {
        showSnackBar(SnackBarMessages.DAILY_REPORT)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
