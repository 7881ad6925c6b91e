/*
 * Parcelable pair of a date and an akrCode that are written and read back in that same order.
 */
package jp.valnoria.ui.dailyreport

import android.os.Parcel
import android.os.Parcelable

data class DirectNoteData(
    val date: String,
    val akrCode: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        dest.writeString(akrCode)
    }

    class DirectNoteDataCreator : Parcelable.Creator<DirectNoteData> {
        override fun createFromParcel(parcel: Parcel): DirectNoteData {
            // Strings are read in write order, and a null read makes the !! throw.
            return DirectNoteData(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DirectNoteData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DirectNoteData> = DirectNoteDataCreator()
    }
}
