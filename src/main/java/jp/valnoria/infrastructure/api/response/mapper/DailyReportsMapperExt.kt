/*
 * Converts a daily report list item into a DailyReportWriteEntity for storage. The common entity
 * carries the paging cursor given by the caller. Performance and the optional DorviTix go through
 * the named-argument converters below, which pass each field unchanged. Every note in the item is
 * converted with the report's id as its parent.
 */
package jp.valnoria.infrastructure.api.response.mapper

import jp.valnoria.infrastructure.api.response.dailyreport.DailyReportsWrapper
import jp.valnoria.infrastructure.api.response.dailyreport.Performance
import jp.valnoria.infrastructure.api.response.dailyreport.DorviTix
import app.entity.DailyReportCommonEntity
import app.entity.DailyReportWriteEntity
import app.entity.PerformanceEntity
import app.entity.DorviTixEntity

/**
 * With no cursor passed, "-1" is stored as cursor.
 */
fun DailyReportsWrapper.DailyReport.toEntity(nextCursor: String = "-1"): DailyReportWriteEntity {
    // Uses the same akrCode-businessDate form as the detail mapper, so a list item and a detail
    // for the same day get the same dailyReportId.
    val id = "$akrCode-$businessDate"
    return DailyReportWriteEntity(
        dailyReportId = id,
        dailyReportCommonEntity = DailyReportCommonEntity(
            akrCode = akrCode,
            businessDate = businessDate,
            isTodayInput = isTodayInput,
            isAutoCreateReport = isAutoCreateReport,
            modifiedAt = modifiedAt,
            isInputCost = isInputCost,
            cursor = nextCursor,
            extra = jp.valnoria.domain.model.dailyreport.DailyReport.serialize(handyQsc)
        ),
        performance = performance.toEntity(),
        dorviTix = dorviTix?.toEntity(),
    ).apply {
        // Inside apply, dailyReportId is the entity's own field, holding the id built above. Notes
        // keep their order, and an empty notes list stores no notes.
        notes = this@toEntity.notes.map {
            it.toEntity(dailyReportId)
        }
    }
}

/**
 * Each performance field is passed by name, unchanged. A field added to both classes does not
 * appear in the entity until it is added here.
 */
fun Performance.toEntity() = PerformanceEntity(
    isLunchUse = isLunchUse,
    isOutsideUse = isOutsideUse,
    isInputGoalSales = isInputGoalSales,
    isInputGoalLaborRate = isInputGoalLaborRate,
    isInputGoalFoodRate = isInputGoalFoodRate,
    salesGoalRate = salesGoalRate,
    totalSalesGoalRate = totalSalesGoalRate,
    sales = sales,
    lunchSales = lunchSales,
    dinnerSales = dinnerSales,
    insideSales = insideSales,
    outsideSales = outsideSales,
    goalSales = goalSales,
    visitorNum = visitorNum,
    lunchVisitorNum = lunchVisitorNum,
    dinnerVisitorNum = dinnerVisitorNum,
    insideVisitorNum = insideVisitorNum,
    outsideVisitorNum = outsideVisitorNum,
    customerPayment = customerPayment,
    lunchCustomerPayment = lunchCustomerPayment,
    dinnerCustomerPayment = dinnerCustomerPayment,
    insideCustomerPayment = insideCustomerPayment,
    outsideCustomerPayment = outsideCustomerPayment,
    laborCostRate = laborCostRate,
    totalLaborCostRate = totalLaborCostRate,
    foodCostRate = foodCostRate,
    totalFoodCostRate = totalFoodCostRate,
    goalLaborCostRate = goalLaborCostRate,
    goalFoodCostRate = goalFoodCostRate
)

/**
 * Passes the difference, the retained adjustment and the three voucher count and total pairs by
 * name, unchanged.
 */
fun DorviTix.toEntity() = DorviTixEntity(
    difference = difference,
    retainedAdjustment = retainedAdjustment,
    discountVoucherCount = discountVoucherCount,
    discountVoucherTotalAmount = discountVoucherTotalAmount,
    deleteVoucherCount = deleteVoucherCount,
    deleteVoucherTotalAmount = deleteVoucherTotalAmount,
    uncheckedVoucherCount = uncheckedVoucherCount,
    uncheckedVoucherTotalAmount = uncheckedVoucherTotalAmount
)
