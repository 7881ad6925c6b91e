/*
 * Checks the cash-flow DAO against an in-memory Room database that is built fresh before each test
 * and closed after it, so no rows carry over between tests. A helper builds rows that differ only
 * in id, akrCode and timestamp. The test inserts them, deletes one code, and reads the first
 * emission of the observed flow for each code.
 */
package app.database.dao

import androidx.room.Room
import jp.valnoria.infrastructure.database.AppDatabase
import app.veltatix.CashFlowEntity
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CashFlowDaoImplTest {
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        // allowMainThreadQueries lets the DAO calls inside runBlocking run on the test thread
        // without Room rejecting them.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun tearDown() = db.close()

    private fun row(id: String, akrCode: String, updated: LocalDateTime) = CashFlowEntity(
        id = id, businessDate = LocalDate.of(2026, 4, 1), comment = "c", processedTime = "10:00", amount = 1200,
        akrCode = akrCode, registeredDatetime = updated, isHeader = false, created = updated, updated = updated,
    )

    // Rows are stored with the date converters and read back per akrCode; rows older than five minutes and deleted codes drop out.
    @Test
    fun insertDeleteAndObserveKeepOnlyFreshRowsOfTheCode() = runBlocking {
        // Nanoseconds are zeroed so the equality check on updated below does not depend on
        // sub-second precision surviving storage.
        val now = LocalDateTime.now(ZoneOffset.UTC).withNano(0)
        val dao = db.getCashFlowDao()
        // Worked case: under A, row 1 is current and row 2 is ten minutes old; row 3 is under B.
        // Only row 1 should pass both the age filter and the code deletion.
        dao.insertAll(listOf(row("1", "A", now), row("2", "A", now.minusMinutes(10)), row("3", "B", now)))
        dao.deleteByAkrCode("B")

        val fresh = dao.observeByAkrCode("A").first()
        assertEquals(listOf("1"), fresh.map { it.id })
        assertEquals(LocalDate.of(2026, 4, 1), fresh[0].businessDate)
        assertEquals(now, fresh[0].updated)
        assertEquals(emptyList<CashFlowEntity>(), dao.observeByAkrCode("B").first())
    }
}
