/*
 * Implements DailyReportDatabase over a single SyncEntityWriter, forwarding each call to one of
 * its methods and returning its result unchanged. Where the DAO method takes a list, a single
 * entity is wrapped in a one-element list first. Only loadDailyReport does more than forward or
 * wrap: it reads the observed report stream once and filters it in memory.
 */
package app.repository2

import app.database.dao.SyncEntityWriter
import app.entity.DailyReportWithNotesAndCommentsAndStamps
import app.entity.DailyReportWriteEntity
import app.entity.NoteCommentEntity
import app.entity.NoteEntity
import app.entity.NoteStampEntity
import kotlinx.coroutines.flow.first

class DailyReportRepository(private val dailyReportDao: SyncEntityWriter) : DailyReportDatabase {

    override fun observeDailyReports() = dailyReportDao.getRepository()

    override suspend fun clearLocalDailyReports() {
        dailyReportDao.readAll()
    }

    override suspend fun deleteNote(note: NoteEntity) {
        dailyReportDao.writeSubItem(note)
    }

    override fun insertDailyReports(entities: List<DailyReportWriteEntity>) {
        dailyReportDao.writeAll(entities)
    }

    override suspend fun saveNoteComment(comment: NoteCommentEntity) {
        dailyReportDao.deleteItems(listOf(comment))
    }

    override fun findDailyReport(dailyReportId: String): DailyReportWithNotesAndCommentsAndStamps? = dailyReportDao.findEntity(dailyReportId)

    override suspend fun findParent(key: String) = dailyReportDao.findParent(key)

    /**
     * The stamp is wrapped in a one-element list because this DAO call takes a list.
     */
    override suspend fun saveNoteStamp(stamp: NoteStampEntity) {
        dailyReportDao.prepareSubItems(listOf(stamp))
    }

    override fun observeNotes(noteId: String) = dailyReportDao.getChildDao(noteId)

    override fun saveDailyReport(entity: DailyReportWriteEntity) {
        dailyReportDao.writeEntity(entity)
    }

    override suspend fun loadDailyReportWithNotes(key: String) = dailyReportDao.readName(key)

    override suspend fun deleteNoteStamp(key: String) {
        dailyReportDao.deleteNoteStamp(key)
    }

    override suspend fun deleteNoteComment(comment: NoteCommentEntity) {
        dailyReportDao.writeItem(comment)
    }

    override fun observeDailyReportWithNotes(dailyReportId: String) = dailyReportDao.getEntityDao(dailyReportId)

    /**
     * Suspends until getRepository() emits once, uses only that first list, and returns the first
     * report whose nested akrCode equals the argument, or null if none match; for example, reports
     * with codes A, B, B and the argument B return the second report.
     */
    override suspend fun loadDailyReport(akrCode: String) =
        dailyReportDao.getRepository().first().firstOrNull { it.dailyReport.dailyReportCommonEntity.akrCode == akrCode }
}
