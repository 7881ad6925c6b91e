package app.repository2

import app.database.dao.SyncEntityWriter
import app.entity.DailyReportWithNotesAndCommentsAndStamps
import app.entity.DailyReportWriteEntity
import app.entity.NoteCommentEntity
import app.entity.NoteEntity
import app.entity.NoteStampEntity

/**
 * Every method forwards to the single SyncEntityWriter, with no caching or transformation here.
 */
class DailyReportRepository(private val dailyReportDao: SyncEntityWriter) : DailyReportDatabase {

    override fun observeAll() = dailyReportDao.getRepository()

    override suspend fun readAll() {
        dailyReportDao.readAll()
    }

    override suspend fun writeNote(note: NoteEntity) {
        dailyReportDao.writeSubItem(note)
    }

    override fun writeAll(entities: List<DailyReportWriteEntity>) {
        dailyReportDao.writeAll(entities)
    }

    override suspend fun deleteComment(comment: NoteCommentEntity) {
        // The single comment is wrapped in a list because deleteItems takes a batch.
        dailyReportDao.deleteItems(listOf(comment))
    }

    override fun findDailyReport(dailyReportId: String): DailyReportWithNotesAndCommentsAndStamps = dailyReportDao.findEntity(dailyReportId)

    override suspend fun findParent(key: String) = dailyReportDao.findParent(key)

    override suspend fun prepareStamp(stamp: NoteStampEntity) {
        // The single stamp is wrapped in a list because prepareSubItems takes a batch.
        dailyReportDao.prepareSubItems(listOf(stamp))
    }

    override fun observeNote(noteId: String) = dailyReportDao.getChildDao(noteId)

    override fun writeDailyReport(entity: DailyReportWriteEntity) {
        dailyReportDao.writeEntity(entity)
    }

    override suspend fun readName(key: String) = dailyReportDao.readName(key)

    override suspend fun readKey(key: String) {
        dailyReportDao.deleteNoteStamp(key)
    }

    override suspend fun writeComment(comment: NoteCommentEntity) {
        dailyReportDao.writeItem(comment)
    }

    override fun observeDailyReport(dailyReportId: String) = dailyReportDao.getEntityDao(dailyReportId)
}
