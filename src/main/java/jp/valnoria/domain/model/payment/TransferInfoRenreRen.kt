/*
 * Holds one transfer record with its term, sales, commission, price, product code, status and
 * deadline. It can be sent as JSON through Moshi or through an Android Parcel. writeToParcel and
 * createFromParcel must use the same field order and encodings, since a Parcel is read back
 * sequentially with no field names.
 */
package jp.valnoria.domain.model.payment

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class TransferInfoRenreRen(
    override val akrCode: String,
    override val transferDate: LocalDate,
    val termStartDate: LocalDate,
    val termEndDate: LocalDate,
    val productManagementId: String,
    val commission: Long?,
    val sales: Long,
    val transferPrice: Long?,
    override val productCode: TransferProductCode,
    val transferStatus: TransferStatusRenreRen,
    val deadlineDate: LocalDate
): TransferParcel {
    override val code: Long?
        get() = transferPrice

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Dates go through Java serialization, strings stay as they are, and enums are written as
     * their name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(akrCode)
        dest.writeSerializable(transferDate)
        dest.writeSerializable(termStartDate)
        dest.writeSerializable(termEndDate)
        dest.writeString(productManagementId)
        // The int flag comes before the long so the reader knows whether a value follows. For
        // example, a null commission writes only 0, and the reader then moves straight on to
        // sales.
        dest.writeInt(if (commission == null) 0 else 1)
        if (commission != null) {
            dest.writeLong(commission)
        }
        dest.writeLong(sales)
        dest.writeInt(if (transferPrice == null) 0 else 1)
        if (transferPrice != null) {
            dest.writeLong(transferPrice)
        }
        // createFromParcel restores enums with valueOf, which throws if the written name no longer
        // matches a constant.
        dest.writeString(productCode.name)
        dest.writeString(transferStatus.name)
        dest.writeSerializable(deadlineDate)
    }

    companion object CREATOR : Parcelable.Creator<TransferInfoRenreRen> {
        /**
         * Reads in the exact write order; a null string or an unexpected serialized type throws
         * instead of returning a partial object.
         */
        override fun createFromParcel(source: Parcel): TransferInfoRenreRen {
            return TransferInfoRenreRen(
                source.readString()!!,
                source.readSerializable() as LocalDate,
                source.readSerializable() as LocalDate,
                source.readSerializable() as LocalDate,
                source.readString()!!,
                if (source.readInt() == 0) null else source.readLong(),
                source.readLong(),
                if (source.readInt() == 0) null else source.readLong(),
                TransferProductCode.valueOf(source.readString()!!),
                TransferStatusRenreRen.valueOf(source.readString()!!),
                source.readSerializable() as LocalDate
            )
        }

        override fun newArray(size: Int): Array<TransferInfoRenreRen?> =
            arrayOfNulls(size)
    }
}
