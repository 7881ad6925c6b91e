/*
 * Holds one store's real-time sales forecast snapshot and passes it between Android components as
 * a Parcel. writeToParcel writes the fields in declaration order, and the Parcel constructor reads
 * them back in exactly that order, so the two must always change together. Each nullable number
 * travels behind an Int flag, and enum statuses travel as their names. getGoalRateStatus and the
 * rate properties derive display values from the stored amounts without changing any state.
 */
package app.realtime

import android.os.Parcel
import android.os.Parcelable
import app.model.SalesGoalRate
import java.time.LocalDateTime
import jp.valnoria.domain.model.ApiStatus

/**
 * Equality, hashCode and copy cover every constructor field; toString is overridden below with its
 * own labels.
 */
data class RealTimeForecastSales2(
    val handyActive: Boolean,
    val inputGoalSales: Boolean,
    val lunchUse: Boolean,
    val rbActive: Boolean,
    val akrCode: String,
    val responseDateTime: LocalDateTime,
    val forecastSales: Long?,
    val goalSales: Long?,
    val salesGoalRate: Double?,
    val sales: Long?,
    val uncheckedSales: Long?,
    val orderForecastSales: Long?,
    val reserveForecastSales: Long?,
    val avgCustomerPayment: Long,
    val avgLunchCustomerPayment: Long,
    val avgDinnerCustomerPayment: Long,
    val regiApiStatus: ApiStatus,
    val rbApiStatus: ApiStatus,
    val handyApiStatus: ApiStatus
) : Parcelable {

    /**
     * Mirrors writeToParcel read for read: for each nullable number an Int flag is read first and
     * the value is read only when the flag is nonzero. Reading out of order shifts every later
     * read. The !! and the cast throw if the parcel holds null or another type there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readSerializable() as LocalDateTime,
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        ApiStatus.valueOf(parcel.readString()!!),
        ApiStatus.valueOf(parcel.readString()!!),
        ApiStatus.valueOf(parcel.readString()!!)
    )

    /**
     * Zero means the parcel carries no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format that the Parcel constructor depends on.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (handyActive) 1 else 0)
        dest.writeInt(if (inputGoalSales) 1 else 0)
        dest.writeInt(if (lunchUse) 1 else 0)
        dest.writeInt(if (rbActive) 1 else 0)
        dest.writeString(akrCode)
        // The LocalDateTime goes through Java serialization and is cast back on read.
        dest.writeSerializable(responseDateTime)
        // Flag 0 means null and no value follows; flag 1 is followed by the value. For example,
        // null writes just 0, while 5000 writes 1 and then 5000.
        if (forecastSales == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(forecastSales)
        }
        if (goalSales == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(goalSales)
        }
        if (salesGoalRate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(salesGoalRate)
        }
        if (sales == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(sales)
        }
        if (uncheckedSales == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(uncheckedSales)
        }
        if (orderForecastSales == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(orderForecastSales)
        }
        if (reserveForecastSales == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(reserveForecastSales)
        }
        dest.writeLong(avgCustomerPayment)
        dest.writeLong(avgLunchCustomerPayment)
        dest.writeLong(avgDinnerCustomerPayment)

        // Statuses are written by name and rebuilt with valueOf, which throws
        // IllegalArgumentException if a constant was renamed between write and read.
        dest.writeString(regiApiStatus.name)
        dest.writeString(rbApiStatus.name)
        dest.writeString(handyApiStatus.name)
    }

    /**
     * Returns NoSalesGoalRate when the rate is null or inputGoalSales is false. Otherwise it
     * splits at 100: 100.0 gives OverHundred and 99.9 gives LessThanHundred.
     */
    fun getGoalRateStatus(): SalesGoalRate {
        salesGoalRate?.let {
            return when {
                // 売上目標率の表示切り替え
                inputGoalSales -> {
                    when {
                        (it >= 100) -> {
                            // 100%表示
                            SalesGoalRate.OverHundred(it)
                        }
                        else -> {
                            // 100%未満表示
                            SalesGoalRate.LessThanHundred(it)
                        }
                    }
                }
                else -> SalesGoalRate.NoSalesGoalRate
            }
        }
        // Reached only when salesGoalRate is null.
        return SalesGoalRate.NoSalesGoalRate
    }

    /**
     * Gives a fraction, not a percentage: sales 3000 against goalSales 12000 yields 0.25. A
     * missing or zero goal, or missing sales, returns 0 instead of dividing.
     */
    val salesRate: Float
        get() {
            if (goalSales == null || goalSales == 0L || sales == null) return 0F
            return (sales.toDouble() / goalSales).toFloat()
        }

    /**
     * Same rule as salesRate with uncheckedSales as the numerator; 0 when either value is missing
     * or the goal is zero.
     */
    val uncheckedSalesRate: Float
        get() {
            if (goalSales == null || goalSales == 0L || uncheckedSales == null) return 0F
            return (uncheckedSales.toDouble() / goalSales).toFloat()
        }

    /**
     * Same rule with orderForecastSales; for example, 6000 over 12000 gives 0.5.
     */
    val orderForecastRate: Float
        get() {
            if (goalSales == null || goalSales == 0L || orderForecastSales == null) return 0F
            return (orderForecastSales.toDouble() / goalSales).toFloat()
        }

    /**
     * Same rule with reserveForecastSales as the numerator.
     */
    val reserveForecastRate: Float
        get() {
            if (goalSales == null || goalSales == 0L || reserveForecastSales == null) return 0F
            return (reserveForecastSales.toDouble() / goalSales).toFloat()
        }

    /**
     * The labels add an "is" prefix to the Boolean names and drop the 2 from the class name, so
     * the output does not match property names exactly.
     */
    override fun toString(): String {
        return "RealTimeForecastSales(" +
            "isHandyActive=$handyActive, " +
            "isInputGoalSales=$inputGoalSales, " +
            "isLunchUse=$lunchUse, " +
            "isRbActive=$rbActive, " +
            "akrCode=$akrCode, " +
            "responseDateTime=$responseDateTime, " +
            "forecastSales=$forecastSales, " +
            "goalSales=$goalSales, " +
            "salesGoalRate=$salesGoalRate, " +
            "sales=$sales, " +
            "uncheckedSales=$uncheckedSales, " +
            "orderForecastSales=$orderForecastSales, " +
            "reserveForecastSales=$reserveForecastSales, " +
            "avgCustomerPayment=$avgCustomerPayment, " +
            "avgLunchCustomerPayment=$avgLunchCustomerPayment, " +
            "avgDinnerCustomerPayment=$avgDinnerCustomerPayment, " +
            "regiApiStatus=$regiApiStatus, " +
            "rbApiStatus=$rbApiStatus, " +
            "handyApiStatus=$handyApiStatus" +
            ")"
    }

    /**
     * Android calls createFromParcel to rebuild instances; newArray only allocates null slots.
     */
    companion object CREATOR : Parcelable.Creator<RealTimeForecastSales2> {
        override fun createFromParcel(parcel: Parcel): RealTimeForecastSales2 {
            return RealTimeForecastSales2(parcel)
        }

        override fun newArray(size: Int): Array<RealTimeForecastSales2?> {
            return arrayOfNulls(size)
        }
    }
}
