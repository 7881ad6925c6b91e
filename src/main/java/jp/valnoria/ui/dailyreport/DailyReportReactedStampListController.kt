/*
 * Epoxy controller that renders each given stamp as one stamp row keyed by its stampId, with the
 * stamp attached as that row's event listener.
 */
package jp.valnoria.ui.dailyreport

import com.airbnb.epoxy.TypedEpoxyController
import app.ui.models.DailyReportItemStampModel
import app.dailyreport.note.NoteStamp2 as NoteStamp

class DailyReportReactedStampListController :
    TypedEpoxyController<List<NoteStamp>>() {
    init {
        // With duplicate filtering on, Epoxy drops repeated ids, so stamps sharing a stampId show
        // only once.
        setFilterDuplicates(true)
    }

    override fun buildModels(items: List<NoteStamp>) {
        items.forEach { ownStamp ->
            add(
                DailyReportItemStampModel().apply {
                    id(ownStamp.stampId)
                    setEventListener(ownStamp)
                }
            )
        }
    }
}
