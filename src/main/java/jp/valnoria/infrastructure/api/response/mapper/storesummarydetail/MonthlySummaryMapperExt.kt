/*
 * Converts the monthly summary API wrapper into the app's MonthlySummary model. The public toModel
 * copies the input flags and store code and converts the shift status with the imported shared
 * toModel. It hands the monthly block and each daily entry to the private converters below,
 * keeping the daily list's order and length. The caller's respondedAt is stored on the summary as
 * given.
 */
package jp.valnoria.infrastructure.api.response.mapper.storesummarydetail

import app.model.Message
import app.model.MessagePatterns
import app.model.MonthlySummary
import app.model.Weather
import jp.valnoria.infrastructure.api.response.mapper.toModel
import jp.valnoria.infrastructure.api.response.storesummarydetail.MonthlySummaryWrapper

/** MonthlySummaryWrapper → MonthlySummary; respondedAt is the envelope's response time. */
fun MonthlySummaryWrapper.toModel(respondedAt: String): MonthlySummary = MonthlySummary(
    summary = MonthlySummary.Summary(
        isInputGoalFoodRate = summary.isInputGoalFoodRate,
        isInputGoalLaborRate = summary.isInputGoalLaborRate,
        isInputGoalSales = summary.isInputGoalSales,
        isShiftActive = summary.isShiftActive,
        akrCode = summary.akrCode,
        shiftApiStatus = summary.shiftApiStatus.toModel(),
        monthly = summary.monthly.toModel(),
        dailyList = summary.dailyList.map { it.toModel() },
        respondedAt = respondedAt,
    )
)

/**
 * Copies the sales and rate figures unchanged; only the message pattern code is turned into a
 * MessagePatterns value by fromCode.
 */
private fun MonthlySummaryWrapper.Summary.Monthly.toModel() = MonthlySummary.Summary.Monthly(
    sales = sales,
    lastYearMonthSalesDiff = lastYearMonthSalesDiff,
    lastMonthSalesDiff = lastMonthSalesDiff,
    salesGoalDiff = salesGoalDiff,
    laborCostRate = laborCostRate,
    foodCostRate = foodCostRate,
    goalLaborCostRate = goalLaborCostRate,
    goalFoodCostRate = goalFoodCostRate,
    message = Message(
        messagePattern = MessagePatterns.fromCode(message.messagePattern),
        monthlySalesGoal = message.monthlySalesGoal,
        totalSalesGoalDiff = message.totalSalesGoalDiff,
    ),
)

/**
 * Weather is the only field converted, through parseWeather; the rest are copied unchanged.
 */
private fun MonthlySummaryWrapper.Summary.DailyList.toModel() = MonthlySummary.Summary.DailyList(
    isAggregated = isAggregated,
    isNationalHoliday = isNationalHoliday,
    businessDate = businessDate,
    weather = Weather.parseWeather(weather),
    sales = sales,
    goalSales = goalSales,
    goalSalesDiff = goalSalesDiff,
    laborCostRate = laborCostRate,
    goalLaborCostRate = goalLaborCostRate,
    laborCostRateEstimation = laborCostRateEstimation,
)
