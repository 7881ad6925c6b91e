/*
 * Checks RealTimeForecastSales2's derived values and its Parcel form. The forecast helper builds
 * one fixed instance and varies only the goal rate, the goal-input flag, sales and goal, so each
 * assertion isolates one input.
 */
package app.realtime

import android.os.Parcel
import app.model.SalesGoalRate
import jp.valnoria.domain.model.ApiStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RealTimeForecastSales2Test {

    private fun forecast(rate: Double?, inputGoalSales: Boolean = true, sales: Long? = 150_000, goal: Long? = 200_000) =
        RealTimeForecastSales2(
            handyActive = true, inputGoalSales = inputGoalSales, lunchUse = false, rbActive = true,
            akrCode = "A001", responseDateTime = LocalDateTime.of(2026, 12, 16, 12, 0),
            forecastSales = 300_000, goalSales = goal, salesGoalRate = rate, sales = sales,
            uncheckedSales = null, orderForecastSales = 0, reserveForecastSales = null,
            avgCustomerPayment = 1200, avgLunchCustomerPayment = 900, avgDinnerCustomerPayment = 3000,
            regiApiStatus = ApiStatus.AVAILABLE, rbApiStatus = ApiStatus.UNUSED, handyApiStatus = ApiStatus.UNAVAILABLE,
        )

    @Test
    fun goalRateIsOverAtExactlyHundredAndHiddenWithoutGoalInput() {
        // A rate of exactly 100.0 already counts as over a hundred, while 99.9 stays below it.
        // With no goal input, or with no rate, no rate status is given, even at 120.0.
        assertEquals(SalesGoalRate.OverHundred(100.0), forecast(100.0).getGoalRateStatus())
        assertEquals(SalesGoalRate.LessThanHundred(99.9), forecast(99.9).getGoalRateStatus())
        assertEquals(SalesGoalRate.NoSalesGoalRate, forecast(120.0, inputGoalSales = false).getGoalRateStatus())
        assertEquals(SalesGoalRate.NoSalesGoalRate, forecast(null).getGoalRateStatus())
    }

    @Test
    fun salesRateIsZeroWithoutGoalOrSales() {
        // The test expects 0.75 for sales of 150000 against a goal of 200000, and 0 when the goal
        // is 0 or sales are missing.
        assertEquals(0.75f, forecast(75.0).salesRate, 0.0001f)
        assertEquals(0f, forecast(75.0, goal = 0).salesRate, 0f)
        assertEquals(0f, forecast(75.0, sales = null).salesRate, 0f)
    }

    @Test
    fun parcelRoundTripKeepsNullsApartFromZeros() {
        val original = forecast(87.5)
        val parcel = Parcel.obtain()
        try {
            // Reading back through the Parcel constructor must give an equal object, so the null
            // fields such as uncheckedSales and reserveForecastSales must stay null beside
            // orderForecastSales at 0.
            original.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            assertEquals(original, RealTimeForecastSales2(parcel))
        } finally {
            parcel.recycle()
        }
    }
}
