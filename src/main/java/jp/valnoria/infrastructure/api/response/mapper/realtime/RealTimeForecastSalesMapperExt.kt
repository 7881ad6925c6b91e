package jp.valnoria.infrastructure.api.response.mapper.realtime

import jp.valnoria.infrastructure.api.response.mapper.toModel
import jp.valnoria.infrastructure.api.response.realtime.RealTimeForecastSales
import app.realtime.RealTimeForecastSales2

/**
 * Copies the response field by field. Each field keeps its name,
 * and each of the three API statuses goes through the shared toModel conversion.
 */
internal fun RealTimeForecastSales.toModel(): RealTimeForecastSales2 =
    RealTimeForecastSales2(
        handyActive = isHandyActive,
        inputGoalSales = isInputGoalSales,
        lunchUse = isLunchUse,
        rbActive = isRbActive,
        akrCode = akrCode,
        responseDateTime = responseDateTime,
        forecastSales = forecastSales,
        goalSales = goalSales,
        salesGoalRate = salesGoalRate,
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
