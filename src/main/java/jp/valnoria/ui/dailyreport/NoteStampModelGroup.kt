/*
 * Builds one Epoxy model group per note inside the item_daily_report_base layout: a report item
 * model followed by a reacted-stamp list model. buildModels is a companion function because it
 * runs inside the superclass constructor call. At that point no instance members are usable yet.
 * Both models set a root click listener that calls clearBottomTextFocus.
 */
package jp.valnoria.ui.dailyreport

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import dailyreport.note.DailyReportUsable
import jp.valnoria.R
import jp.valnoria.domain.model.dailyreport.DailyReport
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import app.ui.models.DailyReportItemBindingModel
import app.ui.models.DailyReportItemReactedStampListBindingModel_
import app.dailyreport.note.Note2

class NoteStampModelGroup(
    note: Note2,
    item: DailyReport,
    delegate: DailyReportUsable,
    clearBottomTextFocus: () -> Unit = {}
) : EpoxyModelGroup(
    R.layout.item_daily_report_base,
    buildModels(note, item, delegate, clearBottomTextFocus)
) {
    
    companion object {
        
        fun buildModels(
            note: Note2,
            dailyReport: DailyReport,
            delegate: DailyReportUsable,
            clearBottomTextFocus: () -> Unit
        ): List<EpoxyModel<*>> {
            val models: MutableList<EpoxyModel<*>> = ArrayList()
            // The item model's id is the note id. It is editable only when note.clientUserId
            // equals UserInfoPrefs.clientUserId.
            models.add(
                DailyReportItemBindingModel()
                    .withId(note.noteId)
                    .setCallbacks(delegate)
                    .setDelegate(delegate)
                    .setDailyReport(dailyReport)
                    .setIsEditable(note.clientUserId == UserInfoPrefs.clientUserId)
                    .setNote(note)
                    .setBoundListener { model, holder, totalSpanSize ->
                        holder.dataBinding.root.setOnClickListener {
                            clearBottomTextFocus()
                        }
                    }
            )
            
            // Appending "stamp" keeps this id distinct from the item model's id; for example, note
            // n1 gives n1stamp.
            val stampBindingModel = DailyReportItemReactedStampListBindingModel_()
                .stringId(note.noteId + "stamp")
                .callbacks(delegate)
                .dailyReport(dailyReport)
                .note(note)
                .numOfStamp(note.noteStamps.size)
                .onModelBoundListener { model, holder, totalSpanSize ->
                    holder.dataBinding.root.setOnClickListener {
                        clearBottomTextFocus()
                    }
                }
            
            // The stamp model is hidden rather than left out, so the group always holds exactly
            // two models.
            if (note.noteStamps.isEmpty()) {
                stampBindingModel.hide()
            }
            models.add(stampBindingModel)
            return models
        }
    }
}
