/*
 * Converts between the manual-input part of a daily report cost status and a list of edit rows.
 * There is one row per sales segment, and each row holds a sales label key and value plus a
 * visitor-count label key and value. toEntries builds rows for the segments of a group, in the
 * group's order. toManualInput folds rows back by finding each segment by its type, so segments
 * missing from the list come back as null fields.
 */
package jp.valnoria.domain.model.dailyreport.edit

import resources.CostLabelKeys
import app.manualinput.ManualInputEditRow
import app.salesinput.SalesSegment
import app.dailyreport.sales.SalesSegmentGroup

/**
 * Pairs one segment with its sales and visitor values and their label keys. TOTAL uses the
 * unprefixed sales and visitorNum fields.
 */
private fun createEntry(
    input: DailyReportCostStatus.ManualInput,
    type: SalesSegment
) = when (type) {
    SalesSegment.LUNCH -> ManualInputEditRow(
        type, CostLabelKeys.LUNCH_SALES, input.lunchSales, CostLabelKeys.LUNCH_VISITOR_NUM, input.lunchVisitorNum
    )
    SalesSegment.DINNER -> ManualInputEditRow(
        type, CostLabelKeys.DINNER_SALES, input.dinnerSales, CostLabelKeys.DINNER_VISITOR_NUM, input.dinnerVisitorNum
    )
    SalesSegment.INSIDE -> ManualInputEditRow(
        type, CostLabelKeys.INSIDE_SALES, input.insideSales, CostLabelKeys.INSIDE_VISITOR_NUM, input.insideVisitorNum
    )
    SalesSegment.OUTSIDE -> ManualInputEditRow(
        type, CostLabelKeys.OUTSIDE_SALES, input.outsideSales, CostLabelKeys.OUTSIDE_VISITOR_NUM, input.outsideVisitorNum
    )
    SalesSegment.TOTAL -> ManualInputEditRow(
        type, CostLabelKeys.TOTAL_SALES, input.sales, CostLabelKeys.TOTAL_VISITOR_NUM, input.visitorNum
    )
}

fun DailyReportCostStatus.ManualInput.toEntries(type: SalesSegmentGroup) =
    type.segments.map { createEntry(this, it) }

/**
 * Returns null for an empty list. Otherwise it takes the first row of each type, so duplicate rows
 * after the first are ignored. For example, a list holding only a LUNCH row gives lunch values and
 * nulls everywhere else.
 */
fun List<ManualInputEditRow>.toManualInput() =
    if (isEmpty()) {
        null
    } else {
        // Arguments are positional: total, lunch, dinner, outside, inside, first for sales and
        // then for visitors. This order must match the ManualInput constructor.
        DailyReportCostStatus.ManualInput(
            find { it.type == SalesSegment.TOTAL }?.sales,
            find { it.type == SalesSegment.LUNCH }?.sales,
            find { it.type == SalesSegment.DINNER }?.sales,
            find { it.type == SalesSegment.OUTSIDE }?.sales,
            find { it.type == SalesSegment.INSIDE }?.sales,
            find { it.type == SalesSegment.TOTAL }?.visitorNum,
            find { it.type == SalesSegment.LUNCH }?.visitorNum,
            find { it.type == SalesSegment.DINNER }?.visitorNum,
            find { it.type == SalesSegment.OUTSIDE }?.visitorNum,
            find { it.type == SalesSegment.INSIDE }?.visitorNum
        )
    }
