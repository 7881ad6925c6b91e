/*
 * Turns one day's report data into an Epoxy model group: one row per mapped sales item, placed
 * inside a spacer layout. The companion's buildModels chooses the row type from the report's sales
 * segment grouping. The three split groupings get sales detail rows, using a next-day variant when
 * the next day exists and is not hidden. The undivided grouping gets visitor-count and
 * customer-payment rows. Tapping the root view of any row calls the supplied callback, which
 * arrives here as clearBottomTextFocus.
 */
package jp.valnoria.ui.dailyreport

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import jp.valnoria.R
import app.ui.models.DailyReportItemPerformanceSalesDetailBindingModel
import app.ui.models.DailyReportItemPerformanceSalesDetailNextDayModel
import app.ui.models.DailyReportItemPerformanceVisitorNumAndCustomerPaymentModel
import app.dailyreport.note.DailyReportData
import app.dailyreport.note.mapToItems
import app.dailyreport.sales.SalesSegmentGroup

class DailyReportPerformanceModels(
    dailyReportId: String,
    item: DailyReportData,
    clearBottomTextFocus: () -> Unit
) : EpoxyModelGroup(
    R.layout.spacer_row,
    buildModels(dailyReportId, item, clearBottomTextFocus)
) {
    companion object {
        /**
         * Lives in the companion because it is called inside the superclass constructor call,
         * where no instance members can be used yet.
         */
        fun buildModels(
            dailyReportId: String,
            item: DailyReportData,
            clearBottomTextFocus: () -> Unit
        ): List<EpoxyModel<*>> {
            val models = ArrayList<EpoxyModel<*>>()
            val segmentGroup = item.salesSegmentGroup
            when (segmentGroup) {
                // These three groupings share one path; only the row type differs from the
                // undivided case, while the mapping still goes through segmentGroup.mapToItems.
                SalesSegmentGroup.LUNCH_DINNER_OUTSIDE,
                SalesSegmentGroup.INSIDE_OUTSIDE,
                SalesSegmentGroup.LUNCH_DINNER -> {
                    models.addAll(
                        buildPerformanceModels(
                            dailyReportId = dailyReportId,
                            hasNextDay = item.hasNextDay,
                            isNextDayHidden = item.isNextDayHidden,
                            input = segmentGroup.mapToItems(item),
                            buildConfig = clearBottomTextFocus
                        )
                    )
                }

                SalesSegmentGroup.NOT_DISASSEMBLE -> {
                    models.addAll(
                        buildSimplePerformanceModels(
                            dailyReportId = dailyReportId,
                            input = segmentGroup.mapToItems(item),
                            buildConfig = clearBottomTextFocus
                        )
                    )
                }
            }
            return models
        }

        private fun buildPerformanceModels(
            dailyReportId: String,
            hasNextDay: Boolean,
            isNextDayHidden: Boolean,
            input: List<DailyReportData.DailyReportItem>,
            buildConfig: () -> Unit
        ): List<EpoxyModel<*>> {
            return input.mapIndexed { index, performance ->
                if (hasNextDay && !isNextDayHidden) {
                    DailyReportItemPerformanceSalesDetailNextDayModel()
                        .idText("${dailyReportId}performance_$index")
                        .setDisassembledPerformance(performance)
                        .setBoundListener { _, viewBinding, _ ->
                            viewBinding.dataBinding.root.setOnClickListener { buildConfig.invoke() }
                        }
                } else {
                    DailyReportItemPerformanceSalesDetailBindingModel()
                        .setKey("${dailyReportId}performance_$index")
                        .setDisassembledPerformance(performance)
                        .onBind { _, viewBinding, _ ->
                            viewBinding.dataBinding.root.setOnClickListener { buildConfig.invoke() }
                        }
                }
            }
        }

        private fun buildSimplePerformanceModels(
            dailyReportId: String,
            input: List<DailyReportData.DailyReportItem>,
            buildConfig: () -> Unit
        ): List<EpoxyModel<*>> {
            // The next-day flags are not passed in here, so the undivided grouping always uses
            // this single row type.
            return input.mapIndexed { index, performance ->
                DailyReportItemPerformanceVisitorNumAndCustomerPaymentModel()
                    .idText("${dailyReportId}performance_$index")
                    .setDisassembledPerformance(performance)
                    .setBoundListener { _, viewBinding, _ ->
                        viewBinding.dataBinding.root.setOnClickListener { buildConfig.invoke() }
                    }
            }
        }
    }
}
