/*
 * Carries one stamp reaction on a note and copies it through a Parcel, either on its own or nested
 * in Note2.
 */
package app.dailyreport.note

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

data class NoteStamp2(
    val parentDailyReportId: String,
    val parentNoteId: String,
    val akrCode: String,
    val clientUserId: String,
    val modifiedAt: LocalDateTime,                 // 更新時間
    val representName: String,
    val stampCode: StampCode,
    val stampId: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * This order is the wire format shared with NoteStampCreator.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parentDailyReportId)
        dest.writeString(parentNoteId)
        dest.writeString(akrCode)
        dest.writeString(clientUserId)
        dest.writeSerializable(modifiedAt)
        dest.writeString(representName)
        // The enum's name, such as GOODWORK, is written rather than its two-digit code, so the
        // reader must use valueOf and not fromCode.
        dest.writeString(stampCode.name)
        dest.writeString(stampId)
    }

    companion object {
        @JvmField
        val CREATOR = NoteStampCreator()
    }

    class NoteStampCreator : Parcelable.Creator<NoteStamp2> {
        override fun createFromParcel(parcel: Parcel): NoteStamp2 {
            // Reads in the order writeToParcel writes; valueOf throws on a name with no matching
            // entry instead of falling back the way fromCode does.
            return NoteStamp2(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as LocalDateTime,
                parcel.readString()!!,
                StampCode.valueOf(parcel.readString()!!),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NoteStamp2?> {
            return arrayOfNulls(size)
        }
    }
}
