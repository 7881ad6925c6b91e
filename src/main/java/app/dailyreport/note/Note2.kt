/*
 * Holds a note with its comments and stamps, and flattens the whole tree into a Parcel and back.
 * writeToParcel emits the six scalar fields, then each child list as a count followed by every
 * child written by its own writeToParcel. NoteCreator reads the same sequence and hands each child
 * to that child type's CREATOR. The two sides must keep the same order, because a Parcel carries
 * no field names.
 */
package app.dailyreport.note

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

data class Note2(
    val parentDailyReportId: String
    ,val noteId: String
    ,val clientUserId: String           // 誰のノートか
    ,val representName: String
    ,val modifiedAt: LocalDateTime
    ,val message: String
    ,var noteComments: List<NoteComment2>
    ,var noteStamps: List<NoteStamp2>
)  : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * This order is the wire format: any change must be mirrored in createFromParcel, or every
     * later field is read from the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parentDailyReportId)
        dest.writeString(noteId)
        dest.writeString(clientUserId)
        dest.writeString(representName)
        dest.writeSerializable(modifiedAt)
        dest.writeString(message)
        // Writing the size first tells the reader how many child records to loop over; an empty
        // list writes just 0.
        dest.writeInt(noteComments.size)
        noteComments.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(noteStamps.size)
        noteStamps.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = NoteCreator()
    }

    class NoteCreator : Parcelable.Creator<Note2> {
        override fun createFromParcel(parcel: Parcel): Note2 {
            // The local names differ from the properties; only position decides which field each
            // value fills, and a null string fails the !! check.
            val parentAkrCode = parcel.readString()!!
            val kencode = parcel.readString()!!
            val clientUserId = parcel.readString()!!
            val representName = parcel.readString()!!
            val createdAt = parcel.readSerializable() as LocalDateTime
            val read = parcel.readString()!!
            val cmSize = parcel.readInt()
            val cmList = mutableListOf<NoteComment2>()
            for(i in 0 until cmSize){
                cmList.add(NoteComment2.CREATOR.createFromParcel(parcel))
            }
            val stampSize = parcel.readInt()
            val stampList = mutableListOf<NoteStamp2>()
            for(i in 0 until stampSize){
                stampList.add(NoteStamp2.CREATOR.createFromParcel(parcel))
            }
            return Note2(
                parentAkrCode
                ,kencode
                ,clientUserId
                ,representName
                ,createdAt
                ,read
                ,cmList
                ,stampList
            )
        }

        override fun newArray(size: Int): Array<Note2?> {
            return arrayOfNulls(size)
        }
    }
}
