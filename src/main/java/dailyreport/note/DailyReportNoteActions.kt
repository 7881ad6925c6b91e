/*
 * Declares the actions a note screen can take on a daily report's note. Edit and delete results
 * are exposed as LiveData, and deletion runs in a scope the caller passes in, on IO by default.
 * NoteNavigationItem pairs a report with one of its notes so the pair can be passed as a
 * Parcelable.
 */
package dailyreport.note

import androidx.lifecycle.LiveData
import android.os.Parcel
import android.os.Parcelable
import app.dailyreport.note.Note2
import jp.valnoria.domain.model.dailyreport.DailyReport
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

interface DailyReportNoteActions {
    val editState: LiveData<*>
    val deleteState: LiveData<*>
    fun refresh()
    fun editNote(dailyReport: DailyReport, note: Note2)
    /**
     * The caller owns the scope, so cancelling that scope also cancels the delete. The dispatcher
     * defaults to Dispatchers.IO.
     */
    fun deleteDailyReportNote(scope: CoroutineScope, item: NoteNavigationItem, dispatcher: CoroutineDispatcher = Dispatchers.IO)
    fun dismissDialog()

    data class NoteNavigationItem(val dailyReport: DailyReport, val note: Note2) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The report is written first and the note second, and createFromParcel reads them
            // back in that order; keep the two orders matched.
            dest.writeParcelable(dailyReport, flags)
            dest.writeParcelable(note, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<NoteNavigationItem> {
                // The !! throws if either value reads back as null.
                override fun createFromParcel(parcel: Parcel): NoteNavigationItem = NoteNavigationItem(
                    parcel.readParcelable(NoteNavigationItem::class.java.classLoader)!!,
                    parcel.readParcelable(NoteNavigationItem::class.java.classLoader)!!
                )

                // newArray returns nulls only; the Parcelable framework fills the slots later.
                override fun newArray(size: Int): Array<NoteNavigationItem?> = arrayOfNulls(size)
            }
        }
    }
}
