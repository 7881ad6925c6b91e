/*
 * Builds the Epoxy model list for a realtime store detail screen from a RealtimeDto, an expanded
 * or collapsed reservation state and two display flags. buildModels first asks
 * makeSortedModelTypes for an ordered list of model types: an optional offset, the header, service
 * sections separated by dividers, then the usage row. It then sends each entry to a builder that
 * adds one or more models to this controller. Sections whose data is hidden become cross-sell
 * banners when the dto supplies a banner, and they are placed after the available sections. The
 * reservation "more" row calls setData again with the Expanded state, so expanding rebuilds the
 * whole list with the same dto and flags.
 */
package jp.valnoria.ui.realtime.detail

import app.analytics.RealtimeLogger
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.airbnb.epoxy.Typed4EpoxyController
import crosssell.CrossSellData2 as CrossSellData
import app.boxing.formatDottedTime
import app.dialog.BackConfirmDialogFragment
import app.dialog.StoreSummaryFragment
import feature.StoreFeatureGroup as FeatureEntryPoint
import app.store.feature.StoreFeature
import app.ui.util.addFragmentByTag
import jp.valnoria.R
import jp.valnoria.infrastructure.remoteConfig.crossSell.CrossSellBanner
import jp.valnoria.infrastructure.remoteConfig.crossSell.buildCrossUseKey
import jp.valnoria.logging.MateLogger
import app.state.LaborUiState
import app.ui.models.RealtimeItemDividerModel as RealtimeDividerBindingModel_
import app.ui.models.RealtimeForecastSalesModel as RealtimeForecastSalesModel_
import app.ui.models.RealtimeReservationDetailBottomSpaceBindingModel as RealtimeReservationDetailBottomSpaceBindingModel_
import app.ui.models.RealtimeReservationDetailMoreBindingModel_
import app.ui.models.RealtimeSalesBindingModel as RealtimeSalesBindingModel_
import app.ui.models.RealtimeStoreListOffsetBindingModel as RealtimeStoreListOffsetBindingModel_
import app.ui.models.RealtimeStoreNameBindingModel as RealtimeStoreNameBindingModel_
import app.ui.models.RealtimeUsageBindingModel as RealtimeUsageBindingModel_
import app.deeplink2.Navigator
import app.realtime.RealTimeForecastSales2 as RealTimeForecastSales
import state.RealtimeEpoxyState
import app.status.BannerType
import app.status.RealtimeDto
import app.ui.showTooltipRes

/**
 * childFm hosts the forecast summary fragment and navigationController handles the help and
 * cross-sell navigation; the four data slots are, in order, the dto, the reservation state,
 * whether forecast sales are shown and whether the store list offset is needed, and every setData
 * call must pass them in that order.
 */
class RealtimeDetailController(
    private val mateLogger: MateLogger,
    private val childFm: FragmentManager,
    private val navigationController: Navigator
) : Typed4EpoxyController<RealtimeDto, RealtimeEpoxyState, Boolean, Boolean>() {

    companion object {
        /**
         * Number of unvisited reservations shown while Collapsed; when there are more, a "more"
         * row is appended.
         */
        private const val MAX_INITIAL_RB_CONTENTS = 3

        /**
         * Help icon sizes in dp, passed as width-to-height pairs; the small size is used by the
         * forecast model and the large one by the sales model.
         */
        private const val HELP_ICON_SMALL_SIZE_DP = 16
        private const val HELP_ICON_LARGE_SIZE_DP = 18
    }

    override fun buildModels(
        realtimeDto: RealtimeDto,
        realtimeEpoxyState: RealtimeEpoxyState,
        isDisplayForecastSales: Boolean,
        needOffsetStoreList: Boolean
    ) {
        // Models are added in exactly the order of this list, so any reordering of the screen
        // belongs in makeSortedModelTypes.
        for (i in makeSortedModelTypes(
            dto = realtimeDto,
            isDisplayForecastSales = isDisplayForecastSales,
            needOffsetStoreList = needOffsetStoreList
        )) {
            when (i) {
                RealtimeModelType.Header -> buildHeader(realtimeDto)
                is RealtimeModelType.Service -> buildService(
                    i.type,
                    realtimeDto,
                    isDisplayForecastSales,
                    realtimeEpoxyState,
                    needOffsetStoreList
                )
                is RealtimeModelType.Divider -> {
                    // keyName is the index string assigned in makeSortedModelTypes, which gives
                    // every divider in one build its own id, such as realtimeDivider0 and
                    // realtimeDivider1.
                    RealtimeDividerBindingModel_()
                        .id("realtimeDivider${i.keyName}")
                        .addTo(this)
                }
                is RealtimeModelType.CrossSell -> buildCrossSell(
                    realtimeDto.store.akrCode, i.type, i.banner, navigationController
                )
                RealtimeModelType.StoreListOffset -> {
                    RealtimeStoreListOffsetBindingModel_()
                        .id("realtimeStoreListOffset")
                        .addTo(this)
                }
                RealtimeModelType.Usage -> buildUsage()
            }
        }
    }

    private fun buildHeader(dto: RealtimeDto) {
        RealtimeStoreNameBindingModel_()
            .setId("realtimeStoreName")
            .subtitle(dto.store.storeName)
            .title(dto.responseDateTime.formatDottedTime())
            .addTo(this)
    }

    private fun buildService(
        type: ServiceType,
        dto: RealtimeDto,
        isDisplayForecastSales: Boolean,
        state: RealtimeEpoxyState,
        needOffsetStoreList: Boolean
    ) {
        when (type) {
            ServiceType.FORECAST_SALES -> buildForecastSales(dto)
            ServiceType.SALES -> buildSales(dto)
            ServiceType.SEAT_STATUS -> buildSeatStatus(dto)
            ServiceType.SHIFT -> buildShift(dto)
            ServiceType.RESERVATION -> buildReservation(
                isDisplayForecastSales, dto, state, needOffsetStoreList
            )
        }
    }

    /**
     * Without forecast data the model gets a null callback and no listener or help icon, so it
     * shows only the decoration and status; with data, a tap opens the store summary and the help
     * icon logs the click and shows a tooltip.
     */
    private fun buildForecastSales(dto: RealtimeDto) {
        val forecast = dto.getForecastSalesData()
        if (forecast == null) {
            RealtimeForecastSalesModel_().apply {
                id("realtimeForecastSales")
                decoration(dto.getStoreStatusData())
                callback(null)
                state(dto.getSalesStatus())
            }.addTo(this)
        } else {
            RealtimeForecastSalesModel_().apply {
                id("realtimeForecastSales")
                decoration(dto.getStoreStatusData())
                callback(forecast)
                listener {
                    showForecastPelleNixFragment(dto.store.storeName, forecast)
                }
                helpIconRes(R.drawable.ic_help)
                helpIconSize(HELP_ICON_SMALL_SIZE_DP to HELP_ICON_SMALL_SIZE_DP)
                clickHandler { v ->
                    RealtimeLogger.logForecastSalesClick(mateLogger)
                    // Uses the same tooltip string as the sales section.
                    v.showTooltipRes(R.string.apps_realtime_sales_tooltip)
                }
                state(dto.getSalesStatus())
            }.addTo(this)
        }
    }

    private fun buildSales(realtimeDto: RealtimeDto) {
        RealtimeSalesBindingModel_().apply {
            id("realtimeSales")
            topicInfo(realtimeDto.getStoreStatusData())
            metadata(realtimeDto.getStoreStatusState())
            helpIconRes(R.drawable.ic_help)
            helpIconSize(HELP_ICON_LARGE_SIZE_DP to HELP_ICON_LARGE_SIZE_DP)
            footer { v ->
                RealtimeLogger.logSalesClick(mateLogger)
                v.showTooltipRes(R.string.apps_realtime_sales_tooltip)
            }
        }.addTo(this)
    }

    private fun buildSeatStatus(realtimeDto: RealtimeDto) {
        SeatStatusModelGroup(
            realtimeDto.getSeatStatusData(),
            realtimeDto.getSeatStatusState()
        ).id("realtimeSeatStatusModel").addTo(this)
    }

    private fun buildShift(realtimeDto: RealtimeDto) {
        ShiftWorkersModelGroup(
            realtimeDto.getShiftsData(),
            realtimeDto.getShiftsStatus()
        ).id("shiftModel").addTo(this)
    }

    /**
     * The section header group is always added, even when the reservation data is null; rows are
     * added only for non-null data, and the bottom space always closes the section.
     */
    private fun buildReservation(
        isDisplayForecastSales: Boolean,
        realtimeDto: RealtimeDto,
        state: RealtimeEpoxyState,
        needOffsetStoreList: Boolean
    ) {
        val reserveDetail = realtimeDto.getReserveDetailData()
        SectionHeaderModelGroup(
            reserveDetail,
            realtimeDto.getReserveDetailStatus()
        ).id("restaurantBoardModel").addTo(this)

        reserveDetail?.let {
            // Visited reservations are removed before counting, so the limit and the "more" row
            // apply to unvisited entries only.
            val reserveContents =
                reserveDetail.reserveContents.filterNot { it.isVisited } // 来店済みは表示しない

            when (state) {
                is RealtimeEpoxyState.Collapsed -> {
                    val list =
                        reserveContents.take(MAX_INITIAL_RB_CONTENTS)
                    // Ids come from the index in the filtered list, so after expanding, the first
                    // three rows keep the ids they had while collapsed.
                    list.forEachIndexed { index, reserveContent ->
                        RealtimeReservationDetailLayoutModel()
                            .setId("realtimeReservationDetail-$index")
                            .setReserveContent(reserveContent)
                            .addTo(this)
                    }
                    // For example, 5 unvisited entries give 3 rows plus the "more" row, while
                    // exactly 3 give no "more" row.
                    if (reserveContents.size > MAX_INITIAL_RB_CONTENTS) {
                        RealtimeReservationDetailMoreBindingModel_()
                            .idText("realtimeReservationDetailMore")
                            .setListener { _ ->
                                RealtimeLogger.logReserveMoreClick(mateLogger)
                                // Rebuilds the whole list with Expanded while reusing the current
                                // dto and flags, so the other sections stay unchanged.
                                setData(
                                    realtimeDto,
                                    RealtimeEpoxyState.Expanded,
                                    isDisplayForecastSales,
                                    needOffsetStoreList,
                                )
                            }
                            .addTo(this)
                    }
                }
                is RealtimeEpoxyState.Expanded -> {
                    reserveContents.forEachIndexed { index, reserveContent ->
                        RealtimeReservationDetailLayoutModel()
                            .setId("realtimeReservationDetail-$index")
                            .setReserveContent(reserveContent)
                            .addTo(this)
                    }
                }
            }
        }
        RealtimeReservationDetailBottomSpaceBindingModel_()
            .id("realtimeReservationDetailBootomSace")
            .addTo(this)
    }

    private fun buildUsage() {
        RealtimeUsageBindingModel_().apply {
            id("realtimeUsage")
            listener {
                RealtimeLogger.logUsageClick(mateLogger)
                // Logs the tap before opening the help article.
                navigationController.openHelpArticle()
            }
        }.addTo(this)
    }

    private fun buildCrossSell(
        akrCode: String,
        serviceType: ServiceType,
        banner: CrossSellBanner,
        navigationController: Navigator
    ) {
        // The service type name is part of the id so that several cross-sell sections can coexist
        // in one build.
        RealtimeSectionHeaderModel(serviceType).id("realtimeCrossSellModel_${serviceType.name}").addTo(this)

        // Both sales variants map to the same feature, ARG.
        val feature = when (serviceType) {
            ServiceType.FORECAST_SALES -> StoreFeature.ARG
            ServiceType.SALES -> StoreFeature.ARG
            ServiceType.SEAT_STATUS -> StoreFeature.ORD
            ServiceType.SHIFT -> StoreFeature.SFT
            ServiceType.RESERVATION -> StoreFeature.RB
        }

        // On click, logs with the feature and akrCode, then opens cross-sell with the banner
        // title, a single feature code, the source "realtime" and a view key built from the
        // REALTIME_DETAIL entry point.
        val ev: () -> Unit = {
            RealtimeLogger.logCrossSellClick(mateLogger, feature, akrCode)
            navigationController.openCrossSell(
                CrossSellData(
                    akrCode,
                    banner.title,
                    listOf(feature.code),
                    from = "realtime",
                    viewName = FeatureEntryPoint.REALTIME_DETAIL.buildCrossUseKey(feature)
                )
            )
        }
        RealtimeDetailCrossCellLayoutModel()
            .setId("realtime_cross_cell_layout_${serviceType.name}")
            .setSetupBanner(banner to ev)
            .setOnVisibilityChangedListener { _, _, visibilityState ->
                // 0: VISIBLE
                if (visibilityState == 0) {
                    // Logs each time the listener reports state 0, not once per build.
                    RealtimeLogger.logCrossSellView(mateLogger, feature, akrCode)
                }
            }
            .addTo(this)
    }

    /**
     * The sales slot is always added first to availables; in it, forecast is always a plain
     * Service, while sales becomes a cross-sell whenever the dto has a REGI banner. Seat status
     * and reservation are skipped entirely when hasAnyDetail is false, but shift is always
     * considered. Hidden sections go to unAvailables, which follow all available ones.
     */
    private fun makeSortedModelTypes(
        dto: RealtimeDto,
        isDisplayForecastSales: Boolean,
        needOffsetStoreList: Boolean
    ): List<RealtimeModelType> {
        val availables = mutableListOf<RealtimeModelType>()
        val unAvailables = mutableListOf<RealtimeModelType>()
        availables.add(
            if (isDisplayForecastSales) {
                RealtimeModelType.Service(ServiceType.FORECAST_SALES)
            } else {
                makeNotActiveModelType(ServiceType.SALES, dto)
            }
        )

        run {
            if (!dto.hasAnyDetail()) return@run
            val type = ServiceType.SEAT_STATUS
            if (dto.seatStatus is LaborUiState.LaborUiStateHidden) unAvailables.add(
                makeNotActiveModelType(type, dto)
            ) else availables.add(
                RealtimeModelType.Service(type)
            )
        }

        run {
            val type = ServiceType.SHIFT
            if (dto.shifts is LaborUiState.LaborUiStateHidden) unAvailables.add(
                makeNotActiveModelType(type, dto)
            ) else availables.add(
                RealtimeModelType.Service(type)
            )
        }

        run {
            if (!dto.hasAnyDetail()) return@run
            val type = ServiceType.RESERVATION
            if (dto.reserveDetail is LaborUiState.LaborUiStateHidden) unAvailables.add(
                makeNotActiveModelType(type, dto)
            ) else availables.add(
                RealtimeModelType.Service(type)
            )
        }

        // Each item is paired with a divider keyed by its index and the trailing divider is
        // dropped; for example, [A, B, C] becomes A, Divider0, B, Divider1, C. The list is never
        // empty because the sales slot is always present.
        val list =
            (availables + unAvailables).mapIndexed { i, a -> listOf(a, RealtimeModelType.Divider(i.toString())) }
                .fold(emptyList<RealtimeModelType>()) { list1, list2 -> list1 + list2 }.dropLast(1)
        // When requested, the offset comes before the header so that it sits at the very top.
        val headers: List<RealtimeModelType> = if (needOffsetStoreList) {
            listOf(RealtimeModelType.StoreListOffset, RealtimeModelType.Header)
        } else {
            listOf(RealtimeModelType.Header)
        }
        return headers + list + listOf(RealtimeModelType.Usage)
    }

    /**
     * Returns CrossSell when the dto has a banner for the matching type and a plain Service
     * otherwise, so a hidden section without a banner is still built as a normal section.
     */
    private fun makeNotActiveModelType(serviceType: ServiceType, dto: RealtimeDto) = when (serviceType) {
        ServiceType.SALES -> dto.bannerFor(BannerType.REGI)
        ServiceType.FORECAST_SALES -> dto.bannerFor(BannerType.REGI)
        ServiceType.SEAT_STATUS -> dto.bannerFor(BannerType.ORDER)
        ServiceType.SHIFT -> dto.bannerFor(BannerType.SHIFT)
        ServiceType.RESERVATION -> dto.bannerFor(BannerType.RB)
    }?.let {
        RealtimeModelType.CrossSell(serviceType, it)
    } ?: RealtimeModelType.Service(serviceType)

    /**
     * Logs first, then adds a StoreSummaryFragment built from the store name and forecast values
     * to the child fragment manager, using BackConfirmDialogFragment's tag.
     */
    private fun showForecastPelleNixFragment(storeName: String, forecast: RealTimeForecastSales) {
        RealtimeLogger.logForecastPelleNix(mateLogger)
        StoreSummaryFragment.newInstance(
            storeName,
            forecast.avgLunchCustomerPayment,
            forecast.avgDinnerCustomerPayment,
            forecast.lunchUse
        ).addFragmentByTag(
            childFm,
            BackConfirmDialogFragment.tag
        )
    }

    /**
     * Title and icon resources for each section; SALES and FORECAST_SALES share both, and the enum
     * name is also part of the cross-sell model ids.
     */
    @Suppress("unused")
    enum class ServiceType(
        @StringRes val titleResId: Int,
        @DrawableRes val iconResId: Int
    ) {
        SALES(R.string.realtime_sales_title, R.drawable.ic_control_popup_detail_sales),
        FORECAST_SALES(R.string.realtime_sales_title, R.drawable.ic_control_popup_detail_sales),
        SEAT_STATUS(R.string.realtime_seat_status_title, R.drawable.ic_control_popup_detail_ord),
        SHIFT(R.string.realtime_shift_title, R.drawable.ic_control_popup_detail_sft),
        RESERVATION(R.string.realtime_reservation_title, R.drawable.ic_control_popup_detail_rb),
        ;
    }

    /**
     * Payload-free entries are singletons with readable toString values, while Service, CrossSell
     * and Divider carry their own data.
     */
    private sealed class RealtimeModelType {
        object Header : RealtimeModelType() {
            override fun toString(): String = "Header"
        }

        object StoreListOffset : RealtimeModelType() {
            override fun toString(): String = "StoreListOffset"
        }

        object Usage : RealtimeModelType() {
            override fun toString(): String = "Usage"
        }

        data class Service(val type: ServiceType) : RealtimeModelType()
        data class CrossSell(val type: ServiceType, val banner: CrossSellBanner) : RealtimeModelType()

        data class Divider(val keyName: String) : RealtimeModelType()
    }
}
