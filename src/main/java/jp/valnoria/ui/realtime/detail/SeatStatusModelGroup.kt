/*
 * Builds the Epoxy models for the seat-status section and wraps them in an EpoxyModelGroup with a
 * fixed layout resource. buildModels is called while the superclass constructor arguments are
 * evaluated, so it works only from its parameters and not from instance state. A section header
 * comes first in every case, and the remaining three models depend on whether viewType is SUCCESS.
 */
package jp.valnoria.ui.realtime.detail

import app.realtime.RealTimeSeatStatus
import app.status.ViewType
import app.ui.models.RealtimeNotShowDataBindingModel
import app.ui.models.RealtimeSectionHeaderModel
import app.ui.models.RealtimeSeatStatusOccupancyRateModel
import app.ui.models.RealtimeSeatStatusSortDetailModel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup

class SeatStatusModelGroup(seatStatus: RealTimeSeatStatus?, viewType: ViewType) : EpoxyModelGroup(
    2131493510, buildModels(seatStatus, viewType)
) {
    companion object SeatStatusModelFactory {
        fun buildModels(
            seatStatus: RealTimeSeatStatus?, viewType: ViewType
        ): List<EpoxyModel<*>> = buildList {
            RealtimeSectionHeaderModel().setTitle("title_logo").setTextStringId(2131952822)
                .setLogoDrawableId(2131165789).also {
                    this@buildList.add(it)
                }
            // On SUCCESS, the occupancy-rate model gets the seat status and the seat rows come
            // from seatStatus. The sort-detail row is visible only when seatStatus has at least
            // one sitting-table detail: a null or empty sittingTableDetails makes isNotEmpty() ==
            // true false, so the row is hidden.
            if (viewType == ViewType.SUCCESS) {
                RealtimeSeatStatusOccupancyRateModel().setIdentifier(
                    "realtime_seat_status_occupancy_rate"
                ).setSeatStatus(seatStatus).setViewType(viewType).also {
                    this@buildList.add(it)
                }
                RealtimeSeatStatusSortDetailModel().setIdentifier("realtime_seat_status_sort_detail")
                    .setIsVisible(
                        seatStatus != null && seatStatus.sittingTableDetails?.isNotEmpty() == true
                    ).also {
                        this@buildList.add(it)
                    }
                RealtimeSeatStatusParentSeatFlexBoxLayoutModel().setId(
                    "realtime_seat_status_parent_seat_flex_box_layout"
                ).setRows(seatStatus).also {
                    this@buildList.add(it)
                }
            } else {
                // For any other view type, seatStatus is not used at all. The occupancy-rate model
                // gets only the view type, the sort-detail row is hidden, and a not-show model
                // takes the place of the seat rows.
                RealtimeSeatStatusOccupancyRateModel().setIdentifier(
                    "realtime_seat_status_occupancy_rate"
                ).setViewType(viewType).also {
                    this@buildList.add(it)
                }
                RealtimeSeatStatusSortDetailModel().setIdentifier("realtime_seat_status_sort_detail")
                    .setIsVisible(false).also {
                        this@buildList.add(it)
                    }
                RealtimeNotShowDataBindingModel().setKey("realtime_not_show_seat_status_data")
                    .setViewType(viewType).also {
                        this@buildList.add(it)
                    }
            }
        }
    }
}
