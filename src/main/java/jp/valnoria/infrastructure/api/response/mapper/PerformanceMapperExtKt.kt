/*
 * Copies a daily-report Performance response field by field into a DailyReportData model under the
 * same names, and adds the isTodayInput flag, which comes from the caller rather than the
 * response.
 */
package jp.valnoria.infrastructure.api.response.mapper

import app.dailyreport.note.DailyReportData
import jp.valnoria.infrastructure.api.response.dailyreport.Performance

/**
 * Nothing is computed or checked here: sales, counts, rates and goals pass through as received, so
 * a new field has to be added to this argument list by hand.
 */
fun Performance.toModel(isTodayInput: Boolean) = DailyReportData(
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
    goalFoodCostRate = goalFoodCostRate,
    isTodayInput = isTodayInput
)
