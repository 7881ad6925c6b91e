package jp.valnoria.ui.dailyreport

import android.view.View
import androidx.annotation.Keep
import jp.valnoria.domain.model.dailyreport.DailyReport
import note.NoteStamp

@Keep
interface DailyReportStampToggler {
    fun toggleStamp(
        ownStamp: NoteStamp,
        v: View,
        item: DailyReport,
        noteId: String
    )
}
