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
    fun observeAll(): Flow<List<DailyReportWithNotesAndCommentsAndStamps>>

    suspend fun readAll()

    suspend fun writeNote(note: NoteEntity)

    fun writeAll(entities: List<DailyReportWriteEntity>)

    suspend fun deleteComment(comment: NoteCommentEntity)

    fun findDailyReport(dailyReportId: String): DailyReportWithNotesAndCommentsAndStamps

    suspend fun findParent(key: String): NoteEntity

    suspend fun prepareStamp(stamp: NoteStampEntity)

    fun observeNote(noteId: String): Flow<NoteEntity>

    fun writeDailyReport(entity: DailyReportWriteEntity)

    suspend fun readName(key: String): DailyReportWithNotesAndCommentsAndStamps?

    suspend fun readKey(key: String)

    suspend fun writeComment(comment: NoteCommentEntity)

    fun observeDailyReport(dailyReportId: String): Flow<DailyReportWithNotesAndCommentsAndStamps>
}
