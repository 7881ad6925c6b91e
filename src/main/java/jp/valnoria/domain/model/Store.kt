/*
 * A store record that is read from JSON and passed between Android components as a Parcelable.
 * writeToParcel and ParcelCreator.createFromParcel must agree on order and encoding. The encoding
 * is four strings, then the usage type as its enum name, then 19 booleans, each written as an int
 * 1 or 0. isGourmet is a computed property, so it is not parceled and is derived again from
 * storeGenreCode after reading.
 */
package jp.valnoria.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import genre.StoreGenre

@JsonClass(generateAdapter = true)
data class Store(
    val akrCode: String,
    val storeName: String,
    val storeGenreCode: String?,
    val storeGenreName: String?,
    val storeUsageType: StoreUsageType,
    val isAirCardApplying: Boolean,
    val isAirCardUse: Boolean,
    val isRenreRenUse: Boolean,
    val isAssignedStore: Boolean,
    val isGopUse: Boolean,
    val isHandyActive: Boolean,
    val isHandyUse: Boolean,
    val isHpgUse: Boolean,
    val isInfomartUse: Boolean,
    val isPayqrUse: Boolean,
    val isRbActive: Boolean,
    val isRbUse: Boolean,
    val isRegiActive: Boolean,
    val isRegiUse: Boolean,
    val isReserveUse: Boolean,
    val isShiftActive: Boolean,
    val isShiftUse: Boolean,
    val isWaitUse: Boolean,
    val isPayActive: Boolean
) : Parcelable {
    /**
     * The comparison uses ==, so a null storeGenreCode does not throw; it simply compares unequal
     * to any non-null code.
     */
    val isGourmet: Boolean
        get() = storeGenreCode == StoreGenre.Gourmet.code

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Store> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<Store> {
        /**
         * Reads slots in exactly the order writeToParcel writes them. The !! on akrCode, storeName
         * and the usage type name throws if those slots hold null. Any nonzero int becomes true.
         */
        override fun createFromParcel(parcel: Parcel): Store = parcel.run {
            Store(
                    readString()!!,
                    readString()!!,
                    readString(),
                    readString(),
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
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0
            )
        }

        /**
         * Elements of the new array start as null.
         */
        override fun newArray(size: Int): Array<Store?> = arrayOfNulls(size)
    }

    /**
     * Zero declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * This field order is the contract with createFromParcel. A new property must be written and
     * read at the same position in both methods.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(akrCode)
            writeString(storeName)
            writeString(storeGenreCode)
            writeString(storeGenreName)
            // Stored by enum name. If a StoreUsageType constant is renamed, valueOf in
            // createFromParcel throws IllegalArgumentException for data written under the old
            // name.
            writeString(storeUsageType.name)
            // For example, isAirCardApplying = true writes 1, which is read back as 1 != 0, which
            // is true.
            writeInt(if (isAirCardApplying) 1 else 0)
            writeInt(if (isAirCardUse) 1 else 0)
            writeInt(if (isRenreRenUse) 1 else 0)
            writeInt(if (isAssignedStore) 1 else 0)
            writeInt(if (isGopUse) 1 else 0)
            writeInt(if (isHandyActive) 1 else 0)
            writeInt(if (isHandyUse) 1 else 0)
            writeInt(if (isHpgUse) 1 else 0)
            writeInt(if (isInfomartUse) 1 else 0)
            writeInt(if (isPayqrUse) 1 else 0)
            writeInt(if (isRbActive) 1 else 0)
            writeInt(if (isRbUse) 1 else 0)
            writeInt(if (isRegiActive) 1 else 0)
            writeInt(if (isRegiUse) 1 else 0)
            writeInt(if (isReserveUse) 1 else 0)
            writeInt(if (isShiftActive) 1 else 0)
            writeInt(if (isShiftUse) 1 else 0)
            writeInt(if (isWaitUse) 1 else 0)
            writeInt(if (isPayActive) 1 else 0)
        }
    }
}
