/*
 * Holds the forecast that the response carries under the single key "forecast".
 */
package jp.valnoria.infrastructure.api.response.realtime

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RealTimeForecastSalesWrapper(
    val forecast: RealTimeForecastSales,
)
