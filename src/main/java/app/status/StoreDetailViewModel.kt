/*
 * Builds the store detail screen from five sections that load independently and are merged into
 * one RealtimeDto. setStore must run before load, refresh or shouldShowCrossSell, since they all
 * read the lateinit store. load marks each section Loading or Hidden according to the store's
 * flags and starts one Rx request per active section. Each success or error handler writes
 * Success, Empty or Failure to that section's LiveData. combinedLiveData recombines on every
 * change and emits a DTO only when all five sections have a value, while loadingLiveData gates
 * refresh until the detail request finishes.
 */
package app.status

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.batch.OptionalResult
import app.boxing.combineFive
import app.collections.ProviderPair
import app.model.RealTimeStoreStatus2
import app.realtime.RealTimeForecastSales2
import app.realtime.RealTimeSeatStatus
import app.realtime.RealtimeReserveDetail
import app.realtime.RealtimeShifts
import app.repository.RealTimeRepository
import app.state.LaborUiState
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import jp.valnoria.domain.model.ApiStatus
import jp.valnoria.domain.model.Store
import jp.valnoria.infrastructure.remoteConfig.crossSell.CrossSellConfig
import java.time.LocalDateTime

class StoreDetailViewModel(
    private val realTimeRepository: RealTimeRepository,
    private val schedulerProvider: ProviderPair
) : ViewModel() {

    /**
     * Reading this before setStore throws UninitializedPropertyAccessException.
     */
    private lateinit var store: Store
    private var crossSellConfig: CrossSellConfig.RealtimeDetailCrossSell? = null

    private val disposables = CompositeDisposable()

    /**
     * The first four sections start at the initial state, so the combined value depends only on
     * detailLiveData being set.
     */
    private val laborCostLiveData: MutableLiveData<LaborUiState> = MutableLiveData(LaborUiState.initial())
    private val dailyShiftLiveData: MutableLiveData<LaborUiState> = MutableLiveData(LaborUiState.initial())
    private val staffLaborLiveData: MutableLiveData<LaborUiState> = MutableLiveData(LaborUiState.initial())
    private val shiftLiveData: MutableLiveData<LaborUiState> = MutableLiveData(LaborUiState.initial())
    /**
     * No initial value, so realtime stays null until load sets detail to Loading.
     */
    private val detailLiveData: MutableLiveData<LaborUiState> = MutableLiveData()
    /**
     * combineState is called with the current value of all five sources whenever any one of them
     * changes.
     */
    private val combinedLiveData = MediatorLiveData<RealtimeDto?>().also {
        it.combineFive(
            laborCostLiveData,
            dailyShiftLiveData,
            staffLaborLiveData,
            shiftLiveData,
            detailLiveData,
            ::combineState
        )
    }

    private val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Each success handler overwrites this with its response time, so the DTO carries the time of
     * the latest response. Changing it alone triggers no emission.
     */
    private var responseDateTime = LocalDateTime.now()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    private fun combineState(
        laborCost: LaborUiState?,
        dailyShift: LaborUiState?,
        staffLabor: LaborUiState?,
        shift: LaborUiState?,
        detail: LaborUiState?
    ): RealtimeDto? {
        // For example, before load runs detail is null, so this returns null even though the other
        // four are initial.
        if (laborCost != null && dailyShift != null && staffLabor != null && shift != null && detail != null) {
            // store, the cross-sell config and shouldShowCrossSell are read at combine time, not
            // captured when load started.
            return RealtimeDto(
                store = store,
                laborCost,
                dailyShift,
                staffLabor,
                shift,
                detail,
                responseDateTime,
                shouldShowCrossSell(),
                crossSellConfig
            )
        }
        return null
    }

    fun load(useRemote: Boolean) {
        // The detail section is requested on every load, whatever the store's flags are.
        detailLiveData.value = LaborUiState.LaborUiStateLoading()
        fetchDetail(store.akrCode, useRemote)

        // There is no Hidden branch here, so when cross-sell is off dailyShiftLiveData keeps its
        // initial or last value.
        if (shouldShowCrossSell()) {
            dailyShiftLiveData.value = LaborUiState.LaborUiStateLoading()
            fetchDailyShift(store.akrCode, useRemote)
        }
        // Seat status fills shiftLiveData, shifts fill staffLaborLiveData and reserve detail fills
        // laborCostLiveData, each gated by a different store flag.
        if (store.isHandyActive) {
            shiftLiveData.value = LaborUiState.LaborUiStateLoading()
            fetchStaffAttendance(store.akrCode, useRemote)
        } else {
            shiftLiveData.value = LaborUiState.LaborUiStateHidden()
        }
        if (store.isShiftActive) {
            staffLaborLiveData.value = LaborUiState.LaborUiStateLoading()
            fetchStaffLabor(store.akrCode, useRemote)
        } else {
            staffLaborLiveData.value = LaborUiState.LaborUiStateHidden()
        }
        if (store.isRbActive) {
            laborCostLiveData.value = LaborUiState.LaborUiStateLoading()
            fetchLaborCost(store.akrCode, useRemote)
        } else {
            laborCostLiveData.value = LaborUiState.LaborUiStateHidden()
        }
    }

    private fun fetchDailyShift(akrCode: String, useRemote: Boolean) {
        // useRemote picks the plain repository call or its Cached variant. refresh always passes
        // false.
        val rawObservable = if (useRemote) {
            realTimeRepository.fetchForecastSales(akrCode)
        } else {
            realTimeRepository.fetchForecastSalesCached(akrCode)
        }
        val stream = rawObservable
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.uiScheduler)
        // Both callbacks run on the ui scheduler, so the handlers can assign LiveData.value
        // directly.
        stream.subscribeBy(
            onError = ::handleDailyShiftError,
            onSuccess = ::handleDailyShiftSuccess
        ).addTo(disposables)
    }

    private fun handleDailyShiftError(it: Throwable) {
        dailyShiftLiveData.value = LaborUiState.Failure()
    }

    private fun handleDailyShiftSuccess(it: RealTimeForecastSales2) {
        responseDateTime = it.responseDateTime
        // An UNAVAILABLE register API is shown as Empty rather than Failure, and its response time
        // is still recorded.
        if (it.regiApiStatus == ApiStatus.UNAVAILABLE) {
            dailyShiftLiveData.value = LaborUiState.LaborUiStateEmpty()
        } else {
            dailyShiftLiveData.value = LaborUiState.success(it)
        }
    }


    private fun fetchLaborCost(akrCode: String, useRemote: Boolean) {
        val rawObservable = if (useRemote) {
            realTimeRepository.fetchReserveDetail(akrCode)
        } else {
            realTimeRepository.fetchReserveDetailCached(akrCode)
        }
        val stream = rawObservable
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.uiScheduler)
        stream.subscribeBy(
            onError = ::handleLaborCostError,
            onSuccess = ::handleLaborCostSuccess
        ).addTo(disposables)
    }

    private fun handleLaborCostError(it: Throwable) {
        laborCostLiveData.value = LaborUiState.Failure()
    }

    private fun handleLaborCostSuccess(it: OptionalResult) {
        // A null value means Empty, and responseDateTime keeps the time from another section.
        if (it.value == null) {
            laborCostLiveData.value = LaborUiState.LaborUiStateEmpty()
        } else {
            // The value is expected to be a RealtimeReserveDetail. The success state wraps the
            // whole OptionalResult, not the unwrapped detail.
            responseDateTime = (it.value as RealtimeReserveDetail).responseDateTime
            laborCostLiveData.value = LaborUiState.success(it)
        }
    }


    private fun fetchStaffAttendance(akrCode: String, useRemote: Boolean) {
        val rawObservable = if (useRemote) {
            realTimeRepository.fetchSeatStatus(akrCode)
        } else {
            realTimeRepository.fetchSeatStatusCached(akrCode)
        }
        val stream = rawObservable
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.uiScheduler)
        stream.subscribeBy(
            onError = ::handleStaffAttendanceError,
            onSuccess = ::handleStaffAttendanceSuccess
        ).addTo(disposables)
    }

    private fun handleStaffAttendanceError(it: Throwable) {
        shiftLiveData.value = LaborUiState.Failure()
    }

    private fun handleStaffAttendanceSuccess(it: OptionalResult) {
        if (it.value == null) {
            shiftLiveData.value = LaborUiState.LaborUiStateEmpty()
        } else {
            // Same pattern as the reserve detail handler, with the value expected to be a
            // RealTimeSeatStatus.
            responseDateTime = (it.value as RealTimeSeatStatus).responseDateTime
            shiftLiveData.value = LaborUiState.success(it)
        }
    }

    private fun fetchStaffLabor(akrCode: String, useRemote: Boolean) {
        val rawObservable = if (useRemote) {
            realTimeRepository.fetchShifts(akrCode)
        } else {
            realTimeRepository.fetchShiftsCached(akrCode)
        }
        val stream = rawObservable
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.uiScheduler)
        stream.subscribeBy(
            onError = ::handleStaffLaborError,
            onSuccess = ::handleStaffLaborSuccess
        ).addTo(disposables)
    }

    private fun handleStaffLaborError(it: Throwable) {
        staffLaborLiveData.value = LaborUiState.Failure()
    }

    private fun handleStaffLaborSuccess(it: RealtimeShifts) {
        responseDateTime = it.responseDateTime

        // Here it is the shift API status, not the register one, that decides between Empty and
        // Success.
        if (it.shiftApiStatus == ApiStatus.UNAVAILABLE) {
            staffLaborLiveData.value = LaborUiState.LaborUiStateEmpty()
        } else {
            staffLaborLiveData.value = LaborUiState.success(it)
        }
    }

    private fun fetchDetail(akrCode: String, useRemote: Boolean) {
        val rawObservable = if (useRemote) {
            realTimeRepository.fetchStoreStatus(akrCode)
        } else {
            realTimeRepository.fetchStoreStatusCached(akrCode)
        }
        val stream = rawObservable
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.uiScheduler)
        stream.subscribeBy(
            onError = ::handleDetailError,
            onSuccess = ::handleDetailSuccess
        ).addTo(disposables)
    }

    private fun handleDetailError(it: Throwable) {
        detailLiveData.value = LaborUiState.Failure()
        // Only the detail request clears the loading flag, whether it succeeds or fails. The other
        // sections never touch it.
        loadingLiveData.value = false
    }

    private fun handleDetailSuccess(it: RealTimeStoreStatus2) {
        responseDateTime = it.responseDateTime

        if (it.regiApiStatus == ApiStatus.UNAVAILABLE) {
            detailLiveData.value = LaborUiState.LaborUiStateEmpty()
        } else {
            detailLiveData.value = LaborUiState.success(it)
        }

        // Cleared after the detail state is set, so a refresh started from an observer of detail
        // is still ignored at that point.
        loadingLiveData.value = false
    }

    val realtime: LiveData<RealtimeDto?>
        get() = combinedLiveData

    val detail: LiveData<LaborUiState>
        get() = detailLiveData

    val loading: LiveData<Boolean>
        get() = loadingLiveData

    fun setStore(store: Store, crossSell: CrossSellConfig.RealtimeDetailCrossSell?) {
        this.store = store
        this.crossSellConfig = crossSell
    }

    /**
     * For example, with the register in use, handy off and Rb on, this returns true. With the
     * register not in use it returns false whatever the other flags are.
     */
    fun shouldShowCrossSell(): Boolean {
        if (!store.isRegiUse) return false
        if (!store.isHandyActive && !store.isRbActive) return false
        return true
    }

    fun refresh() {
        // While a refresh's detail request is outstanding, further refresh calls do nothing. A
        // direct load call neither sets nor checks this flag.
        if (loadingLiveData.value == true) {
            return
        }
        loadingLiveData.value = true
        load(false)
    }

}
