package app.dailyreport.note

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

data class Note(
    val parentDailyReportId: String
    ,val noteId: String
    ,val clientUserId: String           // 誰のノートか
    ,val representName: String
    ,val modifiedAt: LocalDateTime
    ,val message: String
    ,var noteComments: List<NoteComment>
    ,var noteStamps: List<NoteStamp>
)  : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Write order is the parcel format. NoteCreator.createFromParcel must read the same values in
     * the same sequence, or every later value is misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(parentDailyReportId)
        dest.writeString(noteId)
        dest.writeString(clientUserId)
        dest.writeString(representName)
        dest.writeSerializable(modifiedAt)
        dest.writeString(message)
        // Each list is written as its size and then its items, with no type header. The reader
        // must call the element CREATOR directly, once per counted item.
        dest.writeInt(noteComments.size)
        noteComments.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(noteStamps.size)
        noteStamps.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = NoteCreator()
    }

    class NoteCreator : Parcelable.Creator<Note> {
        /**
         * Locals map to properties by position only, not by name. readString()!! throws if a null
         * string was written.
         */
        override fun createFromParcel(parcel: Parcel): Note {
            val parentAkrCode = parcel.readString()!!
            val kencode = parcel.readString()!!
            val clientUserId = parcel.readString()!!
            val representName = parcel.readString()!!
            val createdAt = parcel.readSerializable() as LocalDateTime
            val read = parcel.readString()!!
            val cmSize = parcel.readInt()
            val cmList = mutableListOf<NoteComment>()
            for(i in 0 until cmSize){
                cmList.add(NoteComment.CREATOR.createFromParcel(parcel))
            }
            val stampSize = parcel.readInt()
            val stampList = mutableListOf<NoteStamp>()
            for(i in 0 until stampSize){
                stampList.add(NoteStamp.CREATOR.createFromParcel(parcel))
            }
            return Note(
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

        override fun newArray(size: Int): Array<Note?> {
            return arrayOfNulls(size)
        }
    }
}
