/*
 * Holds one store's note and status figures for a business date and makes them Parcelable so they
 * can pass between Android components. writeToParcel and createFromParcel must use the same field
 * order and encoding. Strings are written directly, the date as Serializable, enums by name, and
 * booleans as 0/1 ints. Each nullable double is written as a presence flag followed by its value.
 * shouldCelebrate derives a flag from sales and the goal rate.
 */
package jp.valnoria.domain.model.dailyreport.edit

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.time.LocalDate
import jp.valnoria.domain.model.ApiStatus

@Keep
data class DailyReportNoteStatus(
    val akrCode: String,
    val storeName: String,
    val businessDate: LocalDate,
    val clientUserId: String?,
    val message: String,
    val regiApiStatus: ApiStatus,
    val savedShiftApiStatus: ApiStatus,
    val dailyCustomerPayment: Long,
    val dailySalesGoalRate: Double?,
    val dailyVisitorNum: Long,
    val goalLRate: Double,
    val isHandyUse: Boolean,
    val isInputGoalLaborRate: Boolean,
    val isShiftUse: Boolean,
    val isTodayInput: Boolean,
    val laborCostRate: Double?,
    val purchaseTurnover: Long,
    val sales: Long
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DailyReportNoteStatus> = object :
            Parcelable.Creator<DailyReportNoteStatus> {
            // Reads fields in exactly the order writeToParcel writes them, so reordering one side
            // without the other shifts every later value. The !! calls assume those strings were
            // written non-null, while clientUserId is read without !! because it may be null.
            override fun createFromParcel(parcel: Parcel) = DailyReportNoteStatus(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as LocalDate,
                parcel.readString(),
                parcel.readString()!!,
                ApiStatus.valueOf(parcel.readString()!!),
                ApiStatus.valueOf(parcel.readString()!!),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readLong(),
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readLong(),
                parcel.readLong()
            )

            override fun newArray(size: Int) = arrayOfNulls<DailyReportNoteStatus>(size)
        }
    }

    /**
     * True only when a goal rate exists, it is at least 100.0, and sales is at least 1. For
     * example, a rate of 120.0 with sales of 0 gives false, and a null rate gives false.
     */
    fun shouldCelebrate() =
        dailySalesGoalRate?.let { sales >= 1 && it >= 100.0 } ?: false

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(akrCode)
        writeString(storeName)
        writeSerializable(businessDate)
        writeString(clientUserId)
        writeString(message)
        // Enums travel by name and are restored with valueOf, which throws if the name matches no
        // constant.
        writeString(regiApiStatus.name)
        writeString(savedShiftApiStatus.name)
        writeLong(dailyCustomerPayment)
        // The 0/1 flag tells the reader whether a double follows. laborCostRate below uses the
        // same scheme.
        if (dailySalesGoalRate == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(dailySalesGoalRate)
        }
        writeLong(dailyVisitorNum)
        writeDouble(goalLRate)
        // Booleans are written as 1 or 0 and read back as true for any nonzero value.
        writeInt(if (isHandyUse) 1 else 0)
        writeInt(if (isInputGoalLaborRate) 1 else 0)
        writeInt(if (isShiftUse) 1 else 0)
        writeInt(if (isTodayInput) 1 else 0)
        if (laborCostRate == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(laborCostRate)
        }
        writeLong(purchaseTurnover)
        writeLong(sales)
    }
}
