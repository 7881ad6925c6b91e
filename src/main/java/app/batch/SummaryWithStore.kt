/*
 * Carries one store's summary across Android Parcel boundaries: its identifiers, a usage type, a
 * row of usage and activity flags, and optional sales and cost-rate figures. writeToParcel
 * flattens the fields in declaration order, and CREATOR rebuilds them by reading the same sequence
 * by position, so the two must change together.
 */
package app.batch

import android.os.Parcel
import android.os.Parcelable
import jp.valnoria.domain.model.StoreUsageType

data class SummaryWithStore(
    val akrCode: String,
    val storeName: String,
    val storeUsageType: StoreUsageType,
    val isAssignedStore: Boolean,
    val isRegiUse: Boolean,
    val isHandyActive: Boolean,
    val isHandyUse: Boolean,
    val isInfomartUse: Boolean,
    val isRbActive: Boolean,
    val isShiftActive: Boolean,
    val isShiftUse: Boolean,
    val isRbUse: Boolean,
    val isRenreRenUse: Boolean,
    val isAirCardUse: Boolean,
    val isWaitUse: Boolean,
    val isReserveUse: Boolean,
    val sales: Long?,
    val salesTargetRate: Float?,
    val foodCostRate: Float?,
    val laborCostRate: Float?,
    val isGourmetGenreStore: Boolean,
) : Parcelable {
    override fun describeContents() = 0

    // null許容の値は、nullの場合は0、値がある場合は1の後に値を書き込む
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcels hold no field names, so this write sequence is the whole format; any field
        // added, removed or moved here must be mirrored at the same position in createFromParcel.
        dest.writeString(akrCode)
        dest.writeString(storeName)
        // The enum travels by name and comes back through valueOf, which throws
        // IllegalArgumentException if the name is not a StoreUsageType constant.
        dest.writeString(storeUsageType.name)
        // Booleans go as 1 or 0, and the reader maps any nonzero int to true.
        dest.writeInt(if (isAssignedStore) 1 else 0)
        dest.writeInt(if (isRegiUse) 1 else 0)
        dest.writeInt(if (isHandyActive) 1 else 0)
        dest.writeInt(if (isHandyUse) 1 else 0)
        dest.writeInt(if (isInfomartUse) 1 else 0)
        dest.writeInt(if (isRbActive) 1 else 0)
        dest.writeInt(if (isShiftActive) 1 else 0)
        dest.writeInt(if (isShiftUse) 1 else 0)
        dest.writeInt(if (isRbUse) 1 else 0)
        dest.writeInt(if (isRenreRenUse) 1 else 0)
        dest.writeInt(if (isAirCardUse) 1 else 0)
        dest.writeInt(if (isWaitUse) 1 else 0)
        dest.writeInt(if (isReserveUse) 1 else 0)
        // Example: null sales writes a single int 0, while 1500 writes int 1 followed by long
        // 1500, so the reader must check the flag before it reads a long.
        when (sales) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeLong(sales)
            }
        }
        when (salesTargetRate) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeFloat(salesTargetRate)
            }
        }
        when (foodCostRate) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeFloat(foodCostRate)
            }
        }
        when (laborCostRate) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeFloat(laborCostRate)
            }
        }
        // This is written after the four nullable blocks, so it stays the last value read.
        dest.writeInt(if (isGourmetGenreStore) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SummaryWithStore> = object : Parcelable.Creator<SummaryWithStore> {
            // Kotlin evaluates constructor arguments left to right, which lines these sequential
            // reads up with the write order; both strings must be non-null or !! throws.
            override fun createFromParcel(parcel: Parcel): SummaryWithStore = with(parcel) {
                SummaryWithStore(
                    readString()!!,
                    readString()!!,
                    StoreUsageType.valueOf(readString()!!),
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    if (readInt() == 0) {
                        // A 0 flag means no value was written for this field, so nothing more is
                        // read and the next read starts on the following field.
                        null
                    } else {
                        readLong()
                    },
                    if (readInt() == 0) {
                        null
                    } else {
                        readFloat()
                    },
                    if (readInt() == 0) {
                        null
                    } else {
                        readFloat()
                    },
                    if (readInt() == 0) {
                        null
                    } else {
                        readFloat()
                    },
                    readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SummaryWithStore?> = arrayOfNulls(size)
        }
    }
}
