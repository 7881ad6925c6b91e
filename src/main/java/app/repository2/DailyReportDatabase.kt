/*
 * Declares the local store of daily reports and their notes, comments and stamps: reports and
 * single notes are watched as Flows or loaded once, and notes, comments and stamps are saved or
 * deleted one at a time.
 */
package app.repository2

import app.entity.DailyReportWithNotesAndCommentsAndStamps
import app.entity.DailyReportWriteEntity
import app.entity.NoteCommentEntity
import app.entity.NoteEntity
import app.entity.NoteStampEntity
import kotlinx.coroutines.flow.Flow

/**
 * Local copy of the daily reports with their notes, comments and stamps.
 */
interface DailyReportDatabase {
    fun observeDailyReports(): Flow<List<DailyReportWithNotesAndCommentsAndStamps>>

    suspend fun clearLocalDailyReports()

    suspend fun deleteNote(note: NoteEntity)

    /**
     * This is a plain function, not a suspend one, so it runs on the caller's thread until it
     * returns; findDailyReport and saveDailyReport work the same way.
     */
    fun insertDailyReports(entities: List<DailyReportWriteEntity>)

    suspend fun saveNoteComment(comment: NoteCommentEntity)

    /**
     * The result is nullable, so callers must handle a missing report.
     */
    fun findDailyReport(dailyReportId: String): DailyReportWithNotesAndCommentsAndStamps?

    suspend fun findParent(key: String): NoteEntity

    suspend fun saveNoteStamp(stamp: NoteStampEntity)

    fun observeNotes(noteId: String): Flow<NoteEntity>

    fun saveDailyReport(entity: DailyReportWriteEntity)

    suspend fun loadDailyReportWithNotes(key: String): DailyReportWithNotesAndCommentsAndStamps?

    suspend fun deleteNoteStamp(key: String)

    suspend fun deleteNoteComment(comment: NoteCommentEntity)

    fun observeDailyReportWithNotes(dailyReportId: String): Flow<DailyReportWithNotesAndCommentsAndStamps>

    /** The store's report among the recently stored ones (observeDailyReports), or null. */
    suspend fun loadDailyReport(akrCode: String): DailyReportWithNotesAndCommentsAndStamps?
}
