/*
 * Carries one day's report figures between screens as a Parcelable and turns them into display
 * rows. salesSegmentGroup decides which segments the store splits its sales into, from isLunchUse
 * and isOutsideUse. createItem builds the DailyReportItem for one such segment from that segment's
 * sales, visitor and spend fields. writeToParcel and CREATOR's createFromParcel walk the
 * constructor fields in one shared order, so the two must always change together.
 */
package app.dailyreport.note

import android.os.Parcel
import android.os.Parcelable
import app.dailyreport.sales.SalesSegmentGroup
import app.salesinput.SalesSegment

/**
 * 日報の実績 (売上・客数・客単価・人件費率・原価率)。lunch/dinner/inside/outside の値は店舗が
 * その区分を使うときだけ入る。
 */
data class DailyReportData(
    val isLunchUse: Boolean,
    val isOutsideUse: Boolean,
    val isInputGoalSales: Boolean,
    val isInputGoalLaborRate: Boolean,
    val isInputGoalFoodRate: Boolean,
    val salesGoalRate: Double?,
    val totalSalesGoalRate: Double?,
    val sales: Long,
    val lunchSales: Long?,
    val dinnerSales: Long?,
    val insideSales: Long?,
    val outsideSales: Long?,
    val goalSales: Long?,
    val visitorNum: Long,
    val lunchVisitorNum: Long?,
    val dinnerVisitorNum: Long?,
    val insideVisitorNum: Long?,
    val outsideVisitorNum: Long?,
    val customerPayment: Long,
    val lunchCustomerPayment: Long?,
    val dinnerCustomerPayment: Long?,
    val insideCustomerPayment: Long?,
    val outsideCustomerPayment: Long?,
    val laborCostRate: Double,
    val totalLaborCostRate: Double,
    val foodCostRate: Double,
    val totalFoodCostRate: Double,
    val goalLaborCostRate: String?,
    val goalFoodCostRate: String?,
    val isTodayInput: Boolean,
) : Parcelable {

    /** 売上の分解単位 (店舗のランチ・テイクアウト利用設定による) */
    val salesSegmentGroup: SalesSegmentGroup
        get() = SalesSegmentGroup.of(isLunchUse, isOutsideUse)

    /** Today's input is reflected on the next day, so its rows carry the next-day note. */
    val hasNextDay: Boolean
        get() = isTodayInput

    /** The next-day note is hidden for a report that is not today's input. */
    val isNextDayHidden: Boolean
        get() = !isTodayInput

    /** One performance row: the segment, its label and its sales, visitors and spend per head. */
    data class DailyReportItem(
        val segment: SalesSegment,
        val label: String,
        val sales: Long?,
        val visitorNum: Long?,
        val customerPayment: Long?,
    ) {
        /**
         * Formats sales with the default locale's grouping separators, so 1234567 becomes
         * "1,234,567" under an English-style locale. A segment with no sales value shows "-".
         */
        val value: String get() = sales?.let { "%,d".format(it) } ?: "-"
    }

    /**
     * Each branch pairs a fixed Japanese label with that segment's own three fields. TOTAL reads
     * the non-null day totals, so only its row is sure to carry numbers. The when is used as a
     * value and has no else, so a new SalesSegment value does not compile until it gets a branch
     * here.
     */
    fun createItem(segment: SalesSegment): DailyReportItem = when (segment) {
        SalesSegment.LUNCH -> DailyReportItem(segment, "ランチ", lunchSales, lunchVisitorNum, lunchCustomerPayment)
        SalesSegment.DINNER -> DailyReportItem(segment, "ディナー", dinnerSales, dinnerVisitorNum, dinnerCustomerPayment)
        SalesSegment.INSIDE -> DailyReportItem(segment, "店内", insideSales, insideVisitorNum, insideCustomerPayment)
        SalesSegment.OUTSIDE -> DailyReportItem(segment, "店外", outsideSales, outsideVisitorNum, outsideCustomerPayment)
        SalesSegment.TOTAL -> DailyReportItem(segment, "合計", sales, visitorNum, customerPayment)
    }

    /**
     * No file descriptors are written, so there are no content flags to report.
     */
    override fun describeContents(): Int = 0

    /** Nullable values are written as a presence flag and then the value. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans go out as the ints 1 or 0. createFromParcel turns them back by comparing with
        // 1, so any other int would read as false.
        dest.writeInt(if (isLunchUse) 1 else 0)
        dest.writeInt(if (isOutsideUse) 1 else 0)
        dest.writeInt(if (isInputGoalSales) 1 else 0)
        dest.writeInt(if (isInputGoalLaborRate) 1 else 0)
        dest.writeInt(if (isInputGoalFoodRate) 1 else 0)
        // writeValue tags each value with its type before writing it, so a null Double or Long
        // comes back as null through readValue and the cast to Double? or Long?.
        dest.writeValue(salesGoalRate)
        dest.writeValue(totalSalesGoalRate)
        // The non-null totals use plain typed writes, and the matching readLong or readDouble must
        // sit at the same position on the read side.
        dest.writeLong(sales)
        dest.writeValue(lunchSales)
        dest.writeValue(dinnerSales)
        dest.writeValue(insideSales)
        dest.writeValue(outsideSales)
        dest.writeValue(goalSales)
        dest.writeLong(visitorNum)
        dest.writeValue(lunchVisitorNum)
        dest.writeValue(dinnerVisitorNum)
        dest.writeValue(insideVisitorNum)
        dest.writeValue(outsideVisitorNum)
        dest.writeLong(customerPayment)
        dest.writeValue(lunchCustomerPayment)
        dest.writeValue(dinnerCustomerPayment)
        dest.writeValue(insideCustomerPayment)
        dest.writeValue(outsideCustomerPayment)
        dest.writeDouble(laborCostRate)
        dest.writeDouble(totalLaborCostRate)
        dest.writeDouble(foodCostRate)
        dest.writeDouble(totalFoodCostRate)
        // writeString accepts null and readString gives null back, so the goal-rate strings need
        // no separate flag.
        dest.writeString(goalLaborCostRate)
        dest.writeString(goalFoodCostRate)
        dest.writeInt(if (isTodayInput) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DailyReportData> {
            override fun createFromParcel(source: Parcel): DailyReportData {
                // The class's own loader lets readValue resolve the boxed types it reads back.
                val loader = DailyReportData::class.java.classLoader
                // The named arguments are evaluated in the order they are written, which matches
                // the write order. Moving a line here without moving its write shifts every later
                // field and mis-reads the parcel.
                return DailyReportData(
                    isLunchUse = source.readInt() == 1,
                    isOutsideUse = source.readInt() == 1,
                    isInputGoalSales = source.readInt() == 1,
                    isInputGoalLaborRate = source.readInt() == 1,
                    isInputGoalFoodRate = source.readInt() == 1,
                    salesGoalRate = source.readValue(loader) as Double?,
                    totalSalesGoalRate = source.readValue(loader) as Double?,
                    sales = source.readLong(),
                    lunchSales = source.readValue(loader) as Long?,
                    dinnerSales = source.readValue(loader) as Long?,
                    insideSales = source.readValue(loader) as Long?,
                    outsideSales = source.readValue(loader) as Long?,
                    goalSales = source.readValue(loader) as Long?,
                    visitorNum = source.readLong(),
                    lunchVisitorNum = source.readValue(loader) as Long?,
                    dinnerVisitorNum = source.readValue(loader) as Long?,
                    insideVisitorNum = source.readValue(loader) as Long?,
                    outsideVisitorNum = source.readValue(loader) as Long?,
                    customerPayment = source.readLong(),
                    lunchCustomerPayment = source.readValue(loader) as Long?,
                    dinnerCustomerPayment = source.readValue(loader) as Long?,
                    insideCustomerPayment = source.readValue(loader) as Long?,
                    outsideCustomerPayment = source.readValue(loader) as Long?,
                    laborCostRate = source.readDouble(),
                    totalLaborCostRate = source.readDouble(),
                    foodCostRate = source.readDouble(),
                    totalFoodCostRate = source.readDouble(),
                    goalLaborCostRate = source.readString(),
                    goalFoodCostRate = source.readString(),
                    isTodayInput = source.readInt() == 1,
                )
            }

            // Returns a sized array of nulls for the Parcel's array reads.
            override fun newArray(size: Int): Array<DailyReportData?> = arrayOfNulls(size)
        }
    }
}
