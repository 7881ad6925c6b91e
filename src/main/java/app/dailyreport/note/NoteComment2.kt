/*
 * Carries one comment on a note and copies it into and out of a Parcel, so it can travel alone or
 * nested inside Note2.
 */
package app.dailyreport.note

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

data class NoteComment2(
    val parentDailyReportId: String,
    val parentNoteId: String,
    val akrCode: String,
    val clientUserId: String,
    val commentId: String,
    val message: String,
    val modifiedAt: LocalDateTime,
    val representName: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Fields go out in constructor order, with the timestamp sent through Java serialization.
     * NoteCommentCreator reads them back by position, so a new field must be added at the same
     * spot on both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parentDailyReportId)
        dest.writeString(parentNoteId)
        dest.writeString(akrCode)
        dest.writeString(clientUserId)
        dest.writeString(commentId)
        dest.writeString(message)
        dest.writeSerializable(modifiedAt)
        dest.writeString(representName)
    }

    companion object {
        @JvmField
        val CREATOR = NoteCommentCreator()
    }

    class NoteCommentCreator : Parcelable.Creator<NoteComment2> {
        /**
         * Values are read in write order and passed by position; a missing string throws at the !!
         * check, and a value that is not a LocalDateTime throws at the cast.
         */
        override fun createFromParcel(parcel: Parcel): NoteComment2 {
            return NoteComment2(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as LocalDateTime,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NoteComment2?> {
            return arrayOfNulls(size)
        }
    }
}
