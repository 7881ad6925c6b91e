/*
 * Builds one report item per sales segment through createItem, keeping segment order.
 */
package app.dailyreport.note

import app.dailyreport.sales.SalesSegmentGroup

fun SalesSegmentGroup.mapToItems(item: DailyReportData) :List<DailyReportData.DailyReportItem>{
    return segments.map {
        item.createItem(it)
    }
}
