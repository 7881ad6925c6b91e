/*
 * Keeps daily reports, with their notes, comments and stamps, in step between the remote
 * ValnoRiaApi and the local DailyReportDatabase. Reads come from the database as flows, so
 * observers see every write made here. Comments and notes are changed on the server first and then
 * mirrored locally. Stamps are changed locally first and rolled back if the API call throws. The
 * labor cost fetch stores a loading status, then either the result or a failure status, on the
 * saved report, and the unread count is cached on a successful fetch and dropped once reports are
 * marked read.
 */
package app.repository

import app.cache.ExpiringCache
import app.dailyreport.note.Note2
import app.dailyreport.note.NoteComment2
import app.dailyreport.note.NoteStamp2
import app.dailyreport.note.ShiftApiStatus
import app.dailyreport.note.StampCode
import app.entity.DailyLaborCostJsonEntity
import app.entity.DailyReportWithNotesAndCommentsAndStamps
import app.entity.DailyReportWriteEntity
import app.entity.NoteEntity
import app.entity.NoteStampEntity
import app.repository2.DailyReportDatabase
import dailyreport.mapper.toCommentDto
import dailyreport.mapper.toDailyReport
import dailyreport.mapper.toDto
import dailyreport.mapper.toNoteDto
import dailyreport.mapper.toStampDto
import jp.valnoria.domain.model.dailyreport.DailyReport
import jp.valnoria.infrastructure.api.ValnoRiaApi
import jp.valnoria.infrastructure.api.request.dailyreport.DailyReportComment
import jp.valnoria.infrastructure.api.request.dailyreport.DailyReportCommentDelete
import jp.valnoria.infrastructure.api.request.dailyreport.DailyReportNoteKey
import jp.valnoria.infrastructure.api.request.dailyreport.DailyReportStamp
import jp.valnoria.infrastructure.api.request.dailyreport.DailyReportStampDelete
import jp.valnoria.infrastructure.api.response.mapper.toEntity
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import logging.Logger
import java.util.concurrent.CancellationException

class DailyReportRepositoryImpl(
    private val valnoRiaApi: ValnoRiaApi,
    private val dailyReportDatabase: DailyReportDatabase
) : DailyReportRepository2 {
    /**
     * Holds only the unread count under the key "UnreadDailyReportCount": it is written by
     * unreadDailyReportCount and removed by readDailyReports.
     */
    private val cache = ExpiringCache<String, Int>(1)

    override val dailyReports: Flow<List<DailyReportWithNotesAndCommentsAndStamps>>
        get() = dailyReportDatabase.observeDailyReports()

    override fun saveCrossSellStatus(dailyReport: DailyReport) =
        saveReportStatus(dailyReport, ShiftApiStatus.CROSS_SELL)

    /**
     * Saves a status-only labor cost, with the status name and null data, so the stored report
     * shows its state without figures.
     */
    private fun saveReportStatus(dailyReport: DailyReport, status: ShiftApiStatus) {
        saveReportEntity(dailyReport, DailyLaborCostJsonEntity(status.toString(), null))
    }

    /**
     * Every status and result save in this class goes through here. The two flags are copied from
     * the domain report onto the write entity, and the labor cost is replaced before the save.
     */
    private fun saveReportEntity(dailyReport: DailyReport, laborCost: DailyLaborCostJsonEntity) {
        val writeEntity = dailyReport.toDto()
        writeEntity.dailyReportCommonEntity.isAutoCreateReport = dailyReport.isAutoCreateReport
        writeEntity.dailyReportCommonEntity.isInputCost = dailyReport.isInputCost
        writeEntity.laborCost = laborCost
        dailyReportDatabase.saveDailyReport(writeEntity)
    }

    override suspend fun fetchDailyLaborCost(
        dailyReport: DailyReport,
        dispatcher: CoroutineDispatcher
    ) {
        // All steps, including the database writes, run on the caller's dispatcher.
        withContext(dispatcher) {
            try {
                // LOADING is stored before the network call, so observers of the stored report see
                // the pending state while the request runs.
                saveReportStatus(dailyReport, ShiftApiStatus.LOADING)
                val response = valnoRiaApi.getDailyLaborCost(
                    dailyReport.akrCode,
                    dailyReport.businessDate.toString()
                )
                val laborCostEntity = response.result.dailyLaborCost.toEntity()
                saveReportEntity(dailyReport, laborCostEntity)
            } catch (e: Throwable) {
                // A cancelled fetch leaves LOADING stored, while any other error stores FAILURE.
                // Both are rethrown, so the caller still sees the error.
                if (e !is CancellationException) saveReportStatus(dailyReport, ShiftApiStatus.FAILURE)
                throw e
            }
        }
    }

    override suspend fun findNote(noteId: String): NoteEntity? = dailyReportDatabase.findParent(noteId)

    override suspend fun insertDailyReports(dailyReports: List<DailyReportWriteEntity>) {
        dailyReportDatabase.insertDailyReports(dailyReports)
    }

    override suspend fun fetchDailyReports(akrCode: String, page: Int, recorded: Boolean) =
        valnoRiaApi.getDailyReports(akrCode, page, recorded).result

    override suspend fun observeDailyReport(
        akrCode: String,
        reportId: String
    ): Flow<DailyReport?> {
        // The map step loads its result in one of two ways. A report emission is used as it is,
        // and a note emission reloads the report by reportId. Any other type gives null.
        return merge(
            dailyReportDatabase.observeDailyReportWithNotes(reportId),
            dailyReportDatabase.observeNotes(akrCode)
        ).map {
            // a changed note reloads the observed report
            val dailyReportEntity = when (it) {
                is DailyReportWithNotesAndCommentsAndStamps -> it
                is NoteEntity -> dailyReportDatabase.loadDailyReportWithNotes(reportId)
                else -> null
            }
            // A reload that finds no report makes the flow emit null.
            dailyReportEntity?.toDailyReport()
        }
    }

    override fun saveDailyReport(dailyReport: DailyReport) {
        val dailyReportDto = dailyReport.toDto()
        // Works as an upsert: the report is inserted when no row exists for its reportId and saved
        // over the existing row otherwise.
        val entity = dailyReportDatabase.findDailyReport(dailyReport.reportId)
        if (entity == null) {
            dailyReportDatabase.insertDailyReports(listOf(dailyReportDto))
        } else {
            dailyReportDatabase.saveDailyReport(dailyReportDto)
        }
    }

    /**
     * Each read of this getter builds a new request chain. The count is cached only when the call
     * succeeds, so errors leave the cache unchanged.
     */
    override val unreadDailyReportCount
        get() = valnoRiaApi.getUnreadDailyReportCount()
            .map { it.result.unreadDailyReportCount }
            .doOnSuccess {
                cache.put("UnreadDailyReportCount", it)
            }

    override suspend fun addDailyReportStamp(
        akrCode: String,
        dailyReportId: String,
        noteId: String,
        stamp: StampCode
    ) {
        // An optimistic local stamp is built for the current user from UserInfoPrefs. Its stampId
        // is what the rollback below deletes.
        val noteStamp = run {
            //add stamp to local storage
            val noteStamp = NoteStampEntity.create(
                dailyReportId,
                noteId,
                UserInfoPrefs.clientUserId,
                UserInfoPrefs.representName,
                stamp.code
            )
            dailyReportDatabase.saveNoteStamp(noteStamp)
            noteStamp
        }

        // runCatching also catches cancellation, so a cancelled request removes the local stamp
        // too before the error is rethrown.
        runCatching {
            //call api
            val response = valnoRiaApi.postDailyReportStamp(DailyReportStamp(akrCode, noteId, stamp.code))

            //update server created stamp to local storage
            val apiResult = response.result
            // Stores the stamp returned by the server under the same report and note ids.
            dailyReportDatabase.saveNoteStamp(apiResult.noteStamp.toEntity(dailyReportId, noteId))
        }.getOrElse {
            //delete stamp from local storage
            dailyReportDatabase.deleteNoteStamp(noteStamp.stampId)
            throw it
        }
    }

    override suspend fun loadDailyReport(akrCode: String): DailyReportWithNotesAndCommentsAndStamps? {
        return dailyReportDatabase.loadDailyReport(akrCode)
    }

    override suspend fun clearLocalDailyReports() {
        dailyReportDatabase.clearLocalDailyReports()
    }

    override suspend fun deleteComment(comment: NoteComment2) {
        // Runs the server delete first. If it throws, the local comment is kept.
        valnoRiaApi.deleteDailyReportComment(
            DailyReportCommentDelete(
                comment.akrCode,
                comment.parentNoteId,
                comment.commentId
            )
        )
        // The comment is converted with its parent report id before the local delete.
        dailyReportDatabase.deleteNoteComment(comment.toCommentDto(comment.parentDailyReportId))
    }

    override suspend fun postComment(report: DailyReport, parentNoteId: String, message: String) {
        val akrCode = report.akrCode
        // The comment is saved locally only after the server returns it, and the server's comment
        // is attached to the report and parent note.
        val apiResult = valnoRiaApi.postDailyReportComment(
            DailyReportComment(akrCode, parentNoteId, message)
        )

        dailyReportDatabase.saveNoteComment(
            apiResult.result.noteComment.toEntity(
                report.reportId, parentNoteId
            )
        )
    }

    override suspend fun deleteStamp(stamp: NoteStamp2) {
        // Runs in the reverse order from addDailyReportStamp: the local delete comes first, so the
        // stamp disappears before the server answers.
        try {
            //delete stamp from local storage
            dailyReportDatabase.deleteNoteStamp(stamp.stampId)
            //call api
            valnoRiaApi.deleteDailyReportStamp(
                DailyReportStampDelete(
                    stamp.akrCode,
                    stamp.parentNoteId,
                    stamp.stampId
                )
            )
        } catch (t: Throwable) {
            //restore stamp to local storage
            kotlin.runCatching {
                // A failed restore is logged and not thrown, so the original error t is the one
                // that reaches the caller.
                dailyReportDatabase.saveNoteStamp(stamp.toStampDto())
            }.getOrElse {
                Logger.error(it)
            }
            throw t
        }
    }

    override suspend fun deleteNote(report: DailyReport, note: Note2) {
        // The local note is removed only after the server delete returns without throwing.
        valnoRiaApi.deleteDailyReportNote(DailyReportNoteKey(report.akrCode, note.noteId))
        dailyReportDatabase.deleteNote(note.toNoteDto())
    }

    override suspend fun fetchDailyReport(dailyReportId: String): String {
        val dailyReportEntity =
            valnoRiaApi.getDailyReport(dailyReportId).result.dailyReport.toEntity()
        // Inserts the fetched report and returns the id taken from the server's entity.
        dailyReportDatabase.insertDailyReports(listOf(dailyReportEntity))
        return dailyReportEntity.dailyReportId
    }

    override suspend fun readDailyReports() {
        valnoRiaApi.readDailyReports()
        // The cache is cleared only after the server call succeeds. If the call throws, the cached
        // count stays.
        cache.remove("UnreadDailyReportCount")
    }

    companion object
}
