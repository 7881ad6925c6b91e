package jp.valnoria.infrastructure.api.response.mapper.realtime

import jp.valnoria.infrastructure.api.response.mapper.toModel
import jp.valnoria.infrastructure.api.response.realtime.RealTimeForecastSales
import app.realtime.RealTimeForecastSales2

/**
 * Copies the response field by field. responseDateTime becomes date and salesGoalRate becomes
 * goalSalesRate, and each of the three API statuses goes through the shared toModel conversion.
 */
internal fun RealTimeForecastSales.toModel(): RealTimeForecastSales2 =
    RealTimeForecastSales2(
        isHandyActive = isHandyActive,
        isInputGoalSales = isInputGoalSales,
        isLunchUse = isLunchUse,
        isRbActive = isRbActive,
        akrCode = akrCode,
        date = responseDateTime,
        forecastSales = forecastSales,
        goalSales = goalSales,
        goalSalesRate = salesGoalRate,
        sales = sales,
        uncheckedSales = uncheckedSales,
        orderForecastSales = orderForecastSales,
        reserveForecastSales = reserveForecastSales,
        avgCustomerPayment = avgCustomerPayment,
        avgLunchCustomerPayment = avgLunchCustomerPayment,
        avgDinnerCustomerPayment = avgDinnerCustomerPayment,
        regiApiStatus = regiApiStatus.toModel(),
        rbApiStatus = rbApiStatus.toModel(),
        handyApiStatus = handyApiStatus.toModel(),
    )
