package dailyreport.note

import jp.valnoria.domain.model.dailyreport.DailyReport

/**
 * Taps on a note's stamp row or comment row in a daily report, handed to the screen's view model.
 */
interface DailyReportCallbacks {
    /** The stamps of note [targetNoteId] in [item] were tapped. */
    fun navigateToStamp(targetNoteId: String, item: DailyReport)

    /** The comments of note [targetNoteId] in [item] were tapped. */
    fun navigateToComment(targetNoteId: String, item: DailyReport)
}
