/*
 * Immutable snapshot of one store's realtime panels, each held as a LaborUiState, along with
 * display flags and optional cross-sell config. Status accessors map a panel's state onto
 * ViewType. Data accessors unwrap a Success payload by casting it to the expected model type and
 * return null for any other state. getSalesStatus merges two panels under a fixed priority, and
 * bannerFor offers cross-sell banners only for features the store lacks.
 */
package app.status

import app.batch.OptionalResult
import app.state.LaborUiState
import app.model.RealTimeStoreStatus2
import app.realtime.RealTimeForecastSales2
import app.realtime.RealTimeSeatStatus
import app.realtime.RealtimeReserveDetail
import app.realtime.RealtimeShifts
import app.status.BannerType.ORDER
import app.status.BannerType.RB
import app.status.BannerType.REGI
import app.status.BannerType.SHIFT
import app.status.ViewType.FAILURE
import app.status.ViewType.LOADING
import app.status.ViewType.NOT_ACTIVE
import app.status.ViewType.SUCCESS
import app.status.ViewType.UN_AVAILABLE
import jp.valnoria.domain.model.Store
import jp.valnoria.infrastructure.remoteConfig.crossSell.CrossSellBanner
import jp.valnoria.infrastructure.remoteConfig.crossSell.CrossSellConfig
import java.time.LocalDateTime

data class RealtimeDto(
    val store: Store,
    val reserveDetail: LaborUiState,
    val forecastSales: LaborUiState,
    val shifts: LaborUiState,
    val seatStatus: LaborUiState,
    val storeStatus: LaborUiState,
    val responseDateTime: LocalDateTime,
    val isDisplayForecastSales: Boolean,
    val crossSellInfo: CrossSellConfig.RealtimeDetailCrossSell?
) {

    /**
     * True when at least one of the three store flags is set.
     */
    fun hasAnyDetail(): Boolean = store.isHandyActive || store.isRbActive || store.isGourmet

    fun getSalesStatus(): ViewType {
        val isAlreadySales = forecastSales is LaborUiState.Success
        val isAlreadyStore = storeStatus is LaborUiState.Success
        val isLoading = forecastSales is LaborUiState.LaborUiStateLoading || storeStatus is LaborUiState.LaborUiStateLoading
        val isExpired = forecastSales is LaborUiState.Failure || storeStatus is LaborUiState.Failure
        val isNotActive = forecastSales is LaborUiState.LaborUiStateHidden || storeStatus is LaborUiState.LaborUiStateHidden
        val isUnavailable = forecastSales is LaborUiState.LaborUiStateEmpty || storeStatus is LaborUiState.LaborUiStateEmpty

        // Both panels must be Success for SUCCESS; otherwise loading outranks failure, failure
        // outranks hidden, and hidden outranks empty. For example, forecast Failure with store
        // Loading gives LOADING, and forecast Hidden with store Empty gives NOT_ACTIVE.
        return if (isAlreadySales && isAlreadyStore) {
            SUCCESS
        } else if (isLoading) {
            LOADING
        } else if (isExpired) {
            FAILURE
        } else if (isNotActive) {
            NOT_ACTIVE
        } else if (isUnavailable) {
            UN_AVAILABLE
        } else {
            FAILURE
        }
    }

    /**
     * The when covers all five LaborUiState subtypes without an else, so adding a subtype breaks
     * compilation here and in the three identical mappings below.
     */
    fun getSeatStatusState(): ViewType = when (seatStatus) {
        is LaborUiState.LaborUiStateLoading -> LOADING
        is LaborUiState.Success -> SUCCESS
        is LaborUiState.Failure -> FAILURE
        is LaborUiState.LaborUiStateHidden -> NOT_ACTIVE
        is LaborUiState.LaborUiStateEmpty -> UN_AVAILABLE
    }

    /**
     * as? returns null for states other than Success, but the payload cast throws
     * ClassCastException if Success holds another type.
     */
    fun getForecastSalesData(): RealTimeForecastSales2? = (forecastSales as? LaborUiState.Success)?.value as RealTimeForecastSales2?

    fun getStoreStatusState(): ViewType = when (storeStatus) {
        is LaborUiState.LaborUiStateLoading -> LOADING
        is LaborUiState.Success -> SUCCESS
        is LaborUiState.Failure -> FAILURE
        is LaborUiState.LaborUiStateHidden -> NOT_ACTIVE
        is LaborUiState.LaborUiStateEmpty -> UN_AVAILABLE
    }

    fun getStoreStatusData(): RealTimeStoreStatus2? = (storeStatus as? LaborUiState.Success)?.value as RealTimeStoreStatus2?

    fun getReserveDetailStatus(): ViewType = when (reserveDetail) {
        is LaborUiState.LaborUiStateLoading -> LOADING
        is LaborUiState.Success -> SUCCESS
        is LaborUiState.Failure -> FAILURE
        is LaborUiState.LaborUiStateHidden -> NOT_ACTIVE
        is LaborUiState.LaborUiStateEmpty -> UN_AVAILABLE
    }

    /**
     * Reserve payloads arrive wrapped in OptionalResult. A Success whose inner value is null still
     * yields null, and a payload that is not an OptionalResult throws on the cast.
     */
    fun getReserveDetailData(): RealtimeReserveDetail? =
        if (reserveDetail is LaborUiState.Success && (reserveDetail.value as OptionalResult).value != null) {
            (reserveDetail.value as OptionalResult).value as RealtimeReserveDetail
        } else {
            null
        }

    /**
     * Uses the same OptionalResult unwrapping as getReserveDetailData.
     */
    fun getSeatStatusData(): RealTimeSeatStatus? =
        if (seatStatus is LaborUiState.Success && (seatStatus.value as OptionalResult).value != null) {
            (seatStatus.value as OptionalResult).value as RealTimeSeatStatus
        } else {
            null
        }

    fun getShiftsStatus(): ViewType = when (shifts) {
        is LaborUiState.LaborUiStateLoading -> LOADING
        is LaborUiState.Success -> SUCCESS
        is LaborUiState.Failure -> FAILURE
        is LaborUiState.LaborUiStateHidden -> NOT_ACTIVE
        is LaborUiState.LaborUiStateEmpty -> UN_AVAILABLE
    }

    /**
     * Shifts are cast directly, with no OptionalResult wrapper.
     */
    fun getShiftsData(): RealtimeShifts? = (shifts as? LaborUiState.Success)?.value as RealtimeShifts?

    fun bannerFor(type: BannerType): CrossSellBanner? = when (type) {
        // Each branch returns null when crossSellInfo is absent.
        REGI -> if (!store.isRegiUse) crossSellInfo?.regi else null
        // Needs a gourmet store that does not use the handy feature.
        ORDER -> if (!store.isHandyUse && store.isGourmet) crossSellInfo?.order else null
        SHIFT -> if (!store.isShiftUse) crossSellInfo?.shift else null
        RB -> {
            // Checks isRbActive rather than a usage flag and, like ORDER, also requires isGourmet.
            if (!store.isRbActive && store.isGourmet) {
                crossSellInfo?.rb
            } else {
                null
            }
        }
    }
}
