/*
 * Single-method callback for toggling a stamp on a report note; the stamp argument may be null.
 */
package jp.valnoria.ui.dailyreport

import android.view.View
import androidx.annotation.Keep
import jp.valnoria.domain.model.dailyreport.DailyReport
import app.dailyreport.note.NoteStamp2

@Keep
fun interface DailyReportStampToggler {
    fun toggleStamp(
        ownStamp: NoteStamp2?,
        v: View,
        item: DailyReport,
        noteId: String
    )
}
