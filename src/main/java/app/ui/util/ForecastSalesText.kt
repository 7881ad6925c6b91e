@file:JvmName("ForecastSalesTextKt")

package app.ui.util

import android.content.Context
import app.format.formatYen
import app.realtime.RealTimeForecastSales2

/*
 * Texts of the realtime forecast row (RealtimeForecastSalesBinding): the forecast, the goal and the
 * four parts the forecast is made of (sales so far, unchecked sales, open orders, reservations).
 * A null item (no forecast yet) gives no text.
 */

fun unitTextOf(item: RealTimeForecastSales2?, context: Context): String? = item?.forecastSales?.let(::formatYen)

fun subtitleOf(item: RealTimeForecastSales2?, context: Context): String? = item?.goalSales?.let(::formatYen)

fun primaryLabelOf(item: RealTimeForecastSales2?, context: Context): String? = item?.let { formatYen(it.sales) }

fun secondaryLabelOf(item: RealTimeForecastSales2?, context: Context): String? = item?.let { formatYen(it.uncheckedSales) }

fun tertiaryLabelOf(item: RealTimeForecastSales2?, context: Context): String? = item?.let { formatYen(it.orderForecastSales) }

fun quaternaryLabelOf(item: RealTimeForecastSales2?, context: Context): String? = item?.let { formatYen(it.reserveForecastSales) }
