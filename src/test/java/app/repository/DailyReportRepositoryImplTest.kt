package app.repository

import app.dailyreport.note.ShiftApiStatus
import app.dailyreport.note.StampCode
import app.di2.DatabaseModule
import app.domain.koin
import jp.valnoria.domain.model.dailyreport.DailyReport
import jp.valnoria.infrastructure.api.ValnoRiaApi
import jp.valnoria.infrastructure.api.response.mapper.toDbStoreEntity
import jp.valnoria.infrastructure.api.response.mapper.toEntity
import jp.valnoria.infrastructure.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import jp.valnoria.infrastructure.api.request.dailyreport.DailyReportNoteKey
import retrofit2.HttpException
import org.robolectric.RobolectricTestRunner

/** The repository over the App's API and database, with the user's stores kept locally; and the first page cached. */
internal suspend fun dailyReportRepository(): DailyReportRepositoryImpl = withContext(Dispatchers.IO) {
    AppStandIn.signIn()
    val api = koin.get<ValnoRiaApi>()
    val db = koin.get<AppDatabase>()
    db.getStoreDao().push(api.getUserInfo().result.stores.map { it.toDbStoreEntity() })
    DailyReportRepositoryImpl(api, DatabaseModule.instance.provideDailyReportRepository(db.getDailyReportDao()))
}

/** The first page cached; S0001's report of 2026-12-14 (with note n-1) read back. */
internal suspend fun DailyReportRepositoryImpl.cachedReportWithNote(): DailyReport = withContext(Dispatchers.IO) {
    val page = fetchDailyReports("-1", 10, true)
    insertDailyReports(page.dailyReports.map { it.toEntity(page.nextCursor) })
    observeDailyReport("S0001", "S0001-2026-12-14").filterNotNull().first()
}

internal suspend fun DailyReportRepositoryImpl.reload(report: DailyReport): DailyReport =
    withContext(Dispatchers.IO) { observeDailyReport(report.akrCode, report.reportId).filterNotNull().first() }

/** Report pages go to the local cache and are read back with their notes and labor cost. */
@RunWith(RobolectricTestRunner::class)
class DailyReportRepositoryImplTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() = AppStandIn.start()
        @JvmStatic @AfterClass fun stopServer() = AppStandIn.stop()
    }

    @Test
    fun reportsAreCachedAndReadBackWithNotesAndLaborCost() = runBlocking {
        val repository = dailyReportRepository()
        val report = repository.cachedReportWithNote()
        assertEquals(listOf("n-1"), report.notes.map { it.noteId })
        assertTrue(repository.dailyReports.first().any { it.dailyReport.dailyReportId == report.reportId })

        repository.fetchDailyLaborCost(report, Dispatchers.IO)
        assertEquals(ShiftApiStatus.LOADED, repository.reload(report).laborCostState)
    }
}

/** Comments and stamps go to the server, then locally; a stamp the server refuses is removed again. */
@RunWith(RobolectricTestRunner::class)
class DailyReportStampTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() = AppStandIn.start()
        @JvmStatic @AfterClass fun stopServer() = AppStandIn.stop()
    }

    @Test
    fun commentAndStampAreStoredAndARefusedStampIsRolledBack() = runBlocking {
        val repository = dailyReportRepository()
        val report = repository.cachedReportWithNote()
        withContext(Dispatchers.IO) {
            repository.postComment(report, "n-1", "Thanks for the note")
            repository.addDailyReportStamp("S0001", report.reportId, "n-1", StampCode.GOOD)
        }
        val note = repository.reload(report).notes.single()
        assertEquals(listOf("Thanks for the note"), note.noteComments.map { it.message })
        assertTrue(note.noteStamps.any { it.stampCode == StampCode.GOOD })

        // The note is gone on the server: the stamp written first is removed again and the error reaches the caller.
        withContext(Dispatchers.IO) { koin.get<ValnoRiaApi>().deleteDailyReportNote(DailyReportNoteKey("S0001", "n-1")) }
        try {
            withContext(Dispatchers.IO) { repository.addDailyReportStamp("S0001", report.reportId, "n-1", StampCode.THANKS) }
            fail("the server refused the stamp")
        } catch (expected: HttpException) {
        }
        val stamps = repository.reload(report).notes.single().noteStamps
        assertTrue(stamps.none { it.stampCode == StampCode.THANKS })
    }
}
