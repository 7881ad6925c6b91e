/*
 * Builds the reservation section's Epoxy models, a header followed by exactly one content model,
 * and groups them under a fixed layout resource.
 */
package jp.valnoria.ui.realtime.detail

import app.realtime.RealtimeReserveDetail
import app.status.ViewType
import app.ui.models.RealtimeNotShowDataBindingModel
import app.ui.models.RealtimeReservationSummaryBindingModel_
import app.ui.models.RealtimeSectionHeaderModel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup

class SectionHeaderModelGroup(reserveDetail: RealtimeReserveDetail?, viewType: ViewType) : EpoxyModelGroup(
    2131493509, buildModels(reserveDetail, viewType)
) {
    companion object SectionHeaderModelFactory {
        fun buildModels(
            reserveDetail: RealtimeReserveDetail?, viewType: ViewType
        ): List<EpoxyModel<*>> = buildList {
            RealtimeSectionHeaderModel().setTitle("realtime_section_header").setTextStringId(
                2131952791
            ).setLogoDrawableId(2131165793).also {
                this@buildList.add(it)
            }
            // SUCCESS, NOT_ACTIVE and UN_AVAILABLE all show the reservation summary with
            // reserveDetail, which may be null. FAILURE and LOADING show the not-show model
            // instead, and reserveDetail is dropped.
            when (viewType) {
                ViewType.SUCCESS, ViewType.NOT_ACTIVE, ViewType.UN_AVAILABLE -> {
                    RealtimeReservationSummaryBindingModel_()
                        .stringId("realtime_reservation_summary").realtimeReserveDetail(
                            reserveDetail
                        ).viewType(viewType).also {
                            this@buildList.add(it)
                        }
                }

                ViewType.FAILURE, ViewType.LOADING -> {
                    RealtimeNotShowDataBindingModel().setKey("realtime_not_show_reserve_detail_data")
                        .setViewType(viewType).also {
                            this@buildList.add(it)
                        }
                }
            }
        }
    }
}
