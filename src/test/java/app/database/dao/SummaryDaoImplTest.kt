/*
 * Tests the summary sink DAO on an in-memory Room AppDatabase. Its stores table is filled by raw
 * SQL before each test so that summaries have store rows to join to. Two batches are written
 * through onSummaries; the store query is then read once with blockingGet. The test checks which
 * joined rows survive and what their store columns hold.
 */
package app.database.dao

import androidx.room.Room
import jp.valnoria.infrastructure.database.AppDatabase
import java.time.LocalDateTime
import java.time.ZoneOffset
import jp.valnoria.domain.model.StoreUsageType
import notification2.SummaryEntity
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
class SummaryDaoImplTest {
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        // Store A gets usage value "2" and B gets "0"; the test later expects A's usage to read
        // back as LAST_MONTH.
        for ((code, usage) in listOf("A" to "2", "B" to "0")) {
            // The insert fills the stores columns by position: five values, two NULLs, then 21
            // columns set to 1. Any change to that table's column count or order breaks this
            // statement.
            db.openHelper.writableDatabase.execSQL(
                "INSERT INTO stores VALUES (5, 0, ?, 'store', ?, NULL, NULL" + ", 1".repeat(21) + ")",
                arrayOf(code, usage),
            )
        }
    }

    @After
    fun tearDown() = db.close()

    private fun summary(id: String, updated: LocalDateTime) = SummaryEntity(id, 1000L, 0.5f, 0.25f, 0.125f, updated)

    // A new batch replaces the whole table; the read joins each summary to its store and keeps those saved within the last hour.
    @Test
    fun onSummariesReplacesTableAndStoreReadKeepsFreshJoinedRows() {
        val now = LocalDateTime.now(ZoneOffset.UTC).withNano(0)
        val dao = db.getSummarySink()
        dao.onSummaries(listOf(summary("B", now)))
        // This batch must replace the earlier B. Its new B is 90 minutes old, outside the hour, so
        // only A should be read.
        dao.onSummaries(listOf(summary("A", now), summary("B", now.minusMinutes(90))))

        val rows = dao.store.blockingGet()
        assertEquals(listOf("A"), rows.map { it.summary.id })
        assertEquals(summary("A", now), rows[0].summary)
        assertEquals(StoreUsageType.LAST_MONTH, rows[0].store.storeUsageType)
        // isPayActive is one of the columns the raw insert set to 1.
        assertEquals(true, rows[0].store.isPayActive)
    }
}
