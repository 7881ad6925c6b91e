package dailyreport.note

import kotlinx.coroutines.CoroutineScope

/**
 * What the daily report list and detail screens use of their view model: note and comment actions,
 * snack bar messages, stamp handling and the scope the actions run in.
 */
interface DailyReportUsable : DailyReportCallbacks, DailyReportNoteActions, ItemDelegate, SnackBarDelegate {
    val commentHandler: DailyReportStampController

    val coroutineScope: CoroutineScope

    /** The reload button of a list that failed to load; screens without one ignore it. */
    fun onClickReload() {}
}
