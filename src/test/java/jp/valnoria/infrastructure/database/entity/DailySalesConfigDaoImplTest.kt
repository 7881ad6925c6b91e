/*
 * Builds an in-memory AppDatabase per test and checks DailySalesConfigDao's sync and loadSince.
 * Two syncs share key A1: the second changes A1 to MANUAL and 200 and adds C3. B2 is absent from
 * the second list but still stays, so a sync does not delete missing keys.
 */
package jp.valnoria.infrastructure.database.entity

import androidx.room.Room
import jp.valnoria.infrastructure.database.AppDatabase
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DailySalesConfigDaoImplTest {
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun tearDown() = db.close()

    // Rows written through the DAO read back; a second sync updates known keys and inserts new ones.
    @Test
    fun syncInsertsThenUpdatesAndLoadSinceReadsBack() = runBlocking {
        val dao = db.getDailySalesConfigDao()
        dao.sync(listOf(DailySalesConfigEntity("A1", "REGI", 100), DailySalesConfigEntity("B2", "REGI", 100)))
        dao.sync(listOf(DailySalesConfigEntity("A1", "MANUAL", 200), DailySalesConfigEntity("C3", "REGI", 300)))

        // Long.MIN_VALUE as the bound lets every row through, so all three are read back.
        val all = dao.loadSince(Long.MIN_VALUE).sortedBy { it.akrCode }
        assertEquals(listOf("A1" to "MANUAL", "B2" to "REGI", "C3" to "REGI"), all.map { it.akrCode to it.dataImportType })
        // With bound 150, A1 (200) and C3 (300) pass and B2 (100) does not, so loadSince filters
        // on the third value each entity was built with.
        assertEquals(listOf("A1", "C3"), dao.loadSince(150).map { it.akrCode }.sorted())
    }
}
