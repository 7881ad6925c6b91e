/*
 * Holds one GOP transfer record and lets it travel both as JSON, through
 * TransferInfoGopJsonAdapter, and between Android components as a Parcel. writeToParcel and
 * ParcelCreator.createFromParcel must write and read the same fields in the same order, because a
 * Parcel carries no field names. productCode is always GOP, and code returns the transfer price.
 */
package jp.valnoria.domain.model.payment

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class TransferInfoGop(
    override val akrCode: String,
    override val transferDate: LocalDate,
    val termStartDate: LocalDate,
    val termEndDate: LocalDate,
    val productManagementId: String,
    val sales: Long?,
    val transferPrice: Long? = null,
    val commission: Long? = null,
    val transferStatus: TransferStatusGop
) : TransferParcel, Parcelable {
    /**
     * Set by an initializer rather than a constructor parameter, so it is left out of equals, copy
     * and the Parcel, and it comes back as GOP after unparcelling.
     */
    @Transient
    override val productCode = TransferProductCode.GOP
    override val code: Long?
        get() = transferPrice

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(akrCode)
            writeSerializable(transferDate)
            writeSerializable(termStartDate)
            writeSerializable(termEndDate)
            writeString(productManagementId)
            // A nullable Long is stored as a presence int followed by the value. For example,
            // sales 1200 writes 1 and then 1200, while null writes only 0. createFromParcel reads
            // the int first to decide whether a long follows.
            if (sales == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(sales)
            }
            if (transferPrice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(transferPrice)
            }
            if (commission == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(commission)
            }
            // Stored by constant name. On read, valueOf throws if the name is not a
            // TransferStatusGop constant.
            writeString(transferStatus.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferInfoGop> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<TransferInfoGop> {
        override fun createFromParcel(parcel: Parcel): TransferInfoGop {
            return with(parcel) {
                TransferInfoGop(
                    akrCode = readString()!!,
                    transferDate = readSerializable() as LocalDate,
                    termStartDate = readSerializable() as LocalDate,
                    termEndDate = readSerializable() as LocalDate,
                    productManagementId = readString()!!,
                    sales = if (0 == readInt()) null else readLong(),
                    transferPrice = if (0 == readInt()) null else readLong(),
                    commission = if (0 == readInt()) null else readLong(),
                    transferStatus = TransferStatusGop.valueOf(readString()!!)
                )
            }
        }

        override fun newArray(size: Int): Array<TransferInfoGop?> {
            return arrayOfNulls(size)
        }
    }
}
