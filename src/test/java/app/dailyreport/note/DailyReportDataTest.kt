/*
 * Checks the mapping of a PerformanceEntity into DailyReportData and back. Neither test uses a
 * server or a looper. entity varies only the lunch and outside flags, and toDailyReportData picks
 * a SalesSegmentGroup from them. mapToItems and createItem turn the data into display rows.
 * toDailyReportInfo and the Parcel CREATOR must both give back exactly what went in.
 */
package app.dailyreport.note

import android.os.Parcel
import app.dailyreport.sales.SalesSegmentGroup
import app.entity.PerformanceEntity
import app.salesinput.SalesSegment
import dailyreport.mapper.toDailyReportData
import dailyreport.mapper.toDailyReportInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The performance block of a report: which sales rows a store shows, and the stored
 * row mapping.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DailyReportDataTest {
    /**
     * The segment figures all differ: lunch 40000, dinner 60000, inside 100000, outside 20000,
     * total 120000. So each asserted row can only have come from one field. goalFoodCostRate is
     * null so that the round trips also carry a null.
     */
    private fun entity(lunch: Boolean, outside: Boolean) = PerformanceEntity(
        isLunchUse = lunch, isOutsideUse = outside, isInputGoalSales = true, isInputGoalLaborRate = false,
        isInputGoalFoodRate = false, salesGoalRate = 0.9, totalSalesGoalRate = null, sales = 120000,
        lunchSales = 40000, dinnerSales = 60000, insideSales = 100000, outsideSales = 20000, goalSales = 130000,
        visitorNum = 40, lunchVisitorNum = 15, dinnerVisitorNum = 20, insideVisitorNum = 35, outsideVisitorNum = 5,
        customerPayment = 3000, lunchCustomerPayment = 2666, dinnerCustomerPayment = 3000,
        insideCustomerPayment = 2857, outsideCustomerPayment = 4000, laborCostRate = 25.5,
        totalLaborCostRate = 26.0, foodCostRate = 30.0, totalFoodCostRate = 31.0,
        goalLaborCostRate = "25.0", goalFoodCostRate = null,
    )

    @Test
    fun segmentRowsFollowTheStoreLunchAndOutsideSettings() {
        val both = entity(lunch = true, outside = true).toDailyReportData(isTodayInput = false)
        assertEquals(SalesSegmentGroup.LUNCH_DINNER_OUTSIDE, both.salesSegmentGroup)
        // With both flags on, the rows are lunch, dinner and outside in that order (40000, 60000,
        // 20000). Inside, at 100000, is not among them.
        assertEquals(listOf(40000L, 60000L, 20000L), both.salesSegmentGroup.mapToItems(both).map { it.sales })
        assertEquals(SalesSegmentGroup.INSIDE_OUTSIDE, entity(false, true).toDailyReportData(false).salesSegmentGroup)
        assertEquals(SalesSegmentGroup.LUNCH_DINNER, entity(true, false).toDailyReportData(false).salesSegmentGroup)
        val plain = entity(false, false).toDailyReportData(false)
        // With neither flag set only the TOTAL row remains. Its value is the 120000 sales
        // formatted with a thousands separator.
        assertEquals(listOf(SalesSegment.TOTAL), plain.salesSegmentGroup.mapToItems(plain).map { it.segment })
        assertEquals("120,000", plain.createItem(SalesSegment.TOTAL).value)
    }

    @Test
    fun storedRowAndParcelKeepEveryValue() {
        val data = entity(true, true).toDailyReportData(isTodayInput = true)
        // Mapping back must equal an entity built with the same flags, so no field is lost or
        // altered by the trip.
        assertEquals(entity(true, true), data.toDailyReportInfo())

        val parcel = Parcel.obtain()
        data.writeToParcel(parcel, 0)
        // The read position must be reset to 0 after writing, or createFromParcel would start
        // reading where writing ended.
        parcel.setDataPosition(0)
        val back = DailyReportData.CREATOR.createFromParcel(parcel)
        // Recycled only after reading, since a recycled parcel's data is no longer usable.
        parcel.recycle()
        assertEquals(data, back)
        assertNull(back.goalFoodCostRate)
    }
}
