/*
 * Copies daily performance figures between the domain DailyReportData and the stored
 * PerformanceEntity, in both directions. Every field is passed by name, so the copy does not
 * depend on parameter order. A field added to one side must be added to both functions, or it is
 * lost on the round trip. The two directions differ in two places: the goal rates are turned into
 * strings on write, and isTodayInput is not passed to the entity.
 */
package dailyreport.mapper

import app.dailyreport.note.DailyReportData
import app.entity.PerformanceEntity

/**
 * goalLaborCostRate and goalFoodCostRate are written with toString. Through the safe call, a null
 * rate stays null instead of becoming the text "null".
 */
internal fun DailyReportData.toDailyReportInfo(): PerformanceEntity {
    return PerformanceEntity(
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

        goalLaborCostRate = goalLaborCostRate?.toString(),
        goalFoodCostRate = goalFoodCostRate?.toString()
    )
}

/**
 * isTodayInput is not read from PerformanceEntity, so the caller supplies it. The stored goal
 * rates are passed back unchanged.
 */
internal fun PerformanceEntity.toDailyReportData(isTodayInput: Boolean): DailyReportData {
    return DailyReportData(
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
}
