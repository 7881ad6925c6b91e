package app.repository

import io.reactivex.rxjava3.core.Single
import app.dailyreport.note.Note2
import app.dailyreport.note.NoteComment2
import app.dailyreport.note.NoteStamp2
import app.dailyreport.note.StampCode
import app.entity.DailyReportWithNotesAndCommentsAndStamps
import app.entity.DailyReportWriteEntity
import app.entity.NoteEntity
import jp.valnoria.domain.model.dailyreport.DailyReport
import jp.valnoria.infrastructure.api.response.dailyreport.DailyReportsWrapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

/**
 * Daily reports with their notes, comments and stamps: the server API and the local copy.
 */
interface DailyReportRepository2 {
    val dailyReports: Flow<List<DailyReportWithNotesAndCommentsAndStamps>>

    val unreadDailyReportCount: Single<Int>

    fun saveCrossSellStatus(dailyReport: DailyReport)

    suspend fun fetchDailyLaborCost(dailyReport: DailyReport, dispatcher: CoroutineDispatcher = Dispatchers.IO)

    suspend fun insertDailyReports(dailyReports: List<DailyReportWriteEntity>)

    /** [dailyReportId] is the paging cursor ("-1" for the first page). */
    suspend fun fetchDailyReports(dailyReportId: String, contentsCount: Int, reverseOrder: Boolean): DailyReportsWrapper

    suspend fun observeDailyReport(akrCode: String, reportId: String): Flow<DailyReport?>

    fun saveDailyReport(dailyReport: DailyReport)

    suspend fun addDailyReportStamp(akrCode: String, dailyReportId: String, noteId: String, stamp: StampCode)

    suspend fun loadDailyReport(akrCode: String): DailyReportWithNotesAndCommentsAndStamps?

    suspend fun clearLocalDailyReports()

    /** The stored note with this id (its parentDailyReportId names the report). */
    suspend fun findNote(noteId: String): NoteEntity?

    suspend fun deleteComment(comment: NoteComment2)

    suspend fun postComment(report: DailyReport, parentNoteId: String, message: String)

    suspend fun deleteStamp(stamp: NoteStamp2)

    suspend fun deleteNote(report: DailyReport, note: Note2)

    /** Loads the report holding the note [dailyReportId] names and returns the report's id. */
    suspend fun fetchDailyReport(dailyReportId: String): String

    suspend fun readDailyReports()
}
