/*
 * Holds one store's status snapshot and passes it between Android components as a Parcelable. The
 * snapshot covers customer counts, budget, sales, reservation counts, two ApiStatus values and an
 * optional sales goal rate. writeToParcel writes the fields in a fixed order and puts an int flag
 * of 1 or 0 before each nullable number. The Parcel constructor, reached through CREATOR, reads
 * them back in that same order, so the two must always change together. classifySalesGoalRate
 * sorts the optional rate into a case of SalesGoalRate.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime
import jp.valnoria.domain.model.ApiStatus

data class RealTimeStoreStatus2(
        val akrCode: String,
        val customerNum: Long?,
        val dailyBudget: Long?,
        private val exDiscAmmount: Long?,
        val responseDateTime: LocalDateTime,
        val sales: Long?,
        private val setNum: Long?,
        private val totalReservePersonNum: Long?,
        private val totalReserveSetNum: Long?,
        private val waitCheckReservePersonNum: Long?,
        private val waitCheckReserveSetNum: Long?,
        private val waitVisitReservePersonNum: Long?,
        private val waitVisitReserveSetNum: Long?,
        val regiApiStatus: ApiStatus,
        private val rbApiStatus: ApiStatus,
        val customerPayment: Long,
        val salesGoalRate: Double?
) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes. A flag of 0 gives null and reads no value;
     * any other flag reads the Long or Double that follows. readString()!! throws if the string
     * read is null, and ApiStatus.valueOf throws IllegalArgumentException for a name that is not
     * in the enum.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt().let { if (it == 0) null else parcel.readLong() },
            parcel.readInt().let { if (it == 0) null else parcel.readLong() },
            parcel.readInt().let { if (it == 0) null else parcel.readLong() },
            parcel.readSerializable() as LocalDateTime,
            parcel.readInt().let { if (it == 0) null else parcel.readLong() },
            parcel.readInt().let { if (it == 0) null else parcel.readLong() },
            parcel.readInt().let { if (it == 0) null else parcel.readLong() },
            parcel.readInt().let { if (it == 0) null else parcel.readLong() },
            parcel.readInt().let { if (it == 0) null else parcel.readLong() },
            parcel.readInt().let { if (it == 0) null else parcel.readLong() },
            parcel.readInt().let { if (it == 0) null else parcel.readLong() },
            parcel.readInt().let { if (it == 0) null else parcel.readLong() },
            ApiStatus.valueOf(parcel.readString()!!),
            ApiStatus.valueOf(parcel.readString()!!),
            parcel.readLong(),
            parcel.readInt().let { if (it == 0) null else parcel.readDouble() }
    )

    fun hasSalesGoalRate(): Boolean {
        return salesGoalRate != null
    }

    /**
     * Smart casts work here because salesGoalRate is a val of this class. The 100.0 bound is
     * inclusive: null gives NoSalesGoalRate, 100.0 gives OverHundred(100.0) and 99.9 gives
     * LessThanHundred(99.9).
     */
    fun classifySalesGoalRate(): SalesGoalRate {
        return if (salesGoalRate == null) {
            SalesGoalRate.NoSalesGoalRate
        } else if (salesGoalRate >= 100.0) {
            SalesGoalRate.OverHundred(salesGoalRate)
        } else {
            SalesGoalRate.LessThanHundred(salesGoalRate)
        }
    }

    override fun toString(): String {
        // Prints every field, with null values as "null", under the name RealTimeStoreStatus.
        return "RealTimeStoreStatus(akrCode=" + akrCode + ", customerNum=" + customerNum +
                ", dailyBudget=" + dailyBudget + ", exDiscAmmount=" + exDiscAmmount +
                ", responseDateTime=" + responseDateTime + ", sales=" + sales + ", setNum=" + setNum +
                ", totalReservePersonNum=" + totalReservePersonNum +
                ", totalReserveSetNum=" + totalReserveSetNum +
                ", waitCheckReservePersonNum=" + waitCheckReservePersonNum +
                ", waitCheckReserveSetNum=" + waitCheckReserveSetNum +
                ", waitVisitReservePersonNum=" + waitVisitReservePersonNum +
                ", waitVisitReserveSetNum=" + waitVisitReserveSetNum +
                ", regiApiStatus=" + regiApiStatus + ", rbApiStatus=" + rbApiStatus +
                ", customerPayment=" + customerPayment + ", salesGoalRate=" + salesGoalRate + ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(akrCode)
        // let returns Unit, which is never null, so the elvis branch runs only when the value is
        // null. For example, customerNum = null writes a single int 0, while customerNum = 5
        // writes int 1 and then long 5.
        customerNum?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        dailyBudget?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        exDiscAmmount?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        parcel.writeSerializable(responseDateTime)
        sales?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        setNum?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        totalReservePersonNum?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        totalReserveSetNum?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        waitCheckReservePersonNum?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        waitCheckReserveSetNum?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        waitVisitReservePersonNum?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        waitVisitReserveSetNum?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        // Both statuses are stored by constant name, so renaming an ApiStatus constant makes older
        // parcels fail in valueOf.
        parcel.writeString(regiApiStatus.name)
        parcel.writeString(rbApiStatus.name)
        // Non-null, so it is written with no flag, and the constructor reads it with no flag
        // either.
        parcel.writeLong(customerPayment)
        salesGoalRate?.let { parcel.writeInt(1); parcel.writeDouble(it) } ?: parcel.writeInt(0)
    }

    /**
     * Returns 0 because none of the written fields carry file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RealTimeStoreStatus2> {
            override fun createFromParcel(parcel: Parcel): RealTimeStoreStatus2 {
                return RealTimeStoreStatus2(parcel)
            }

            // Returns an array of the requested size filled with null.
            override fun newArray(size: Int): Array<RealTimeStoreStatus2?> {
                return arrayOfNulls(size)
            }
        }
    }
}
