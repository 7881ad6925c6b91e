package jp.valnoria.infrastructure.database.entity

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Room database holding only the daily_sales_config table of AppDatabase_Impl (AppDatabase is not in the build yet). */
abstract class DailySalesConfigTestDb : RoomDatabase() {
    fun dao(): DailySalesConfigEntity.DailySalesConfigDao = DailySalesConfigDaoImpl(this)
}

class DailySalesConfigTestDb_Impl : DailySalesConfigTestDb() {
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        db.execSQL("CREATE TABLE IF NOT EXISTS `daily_sales_config` (`akrCode` TEXT NOT NULL, `dataImportType` TEXT NOT NULL, `cacheTime` INTEGER NOT NULL, PRIMARY KEY(`akrCode`))")
                    }

                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
                }).build()
        )

    override fun createInvalidationTracker() = InvalidationTracker(this, "daily_sales_config")

    override fun clearAllTables() {}
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DailySalesConfigDaoImplTest {
    private lateinit var db: DailySalesConfigTestDb

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DailySalesConfigTestDb::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun tearDown() = db.close()

    // DATA-24: rows written through the DAO read back; a second sync updates known keys and inserts new ones.
    @Test
    fun syncInsertsThenUpdatesAndLoadSinceReadsBack() = runBlocking {
        val dao = db.dao()
        dao.sync(listOf(DailySalesConfigEntity("A1", "REGI", 100), DailySalesConfigEntity("B2", "REGI", 100)))
        dao.sync(listOf(DailySalesConfigEntity("A1", "MANUAL", 200), DailySalesConfigEntity("C3", "REGI", 300)))

        val all = dao.loadSince(Long.MIN_VALUE).sortedBy { it.akrCode }
        assertEquals(listOf("A1" to "MANUAL", "B2" to "REGI", "C3" to "REGI"), all.map { it.akrCode to it.dataImportType })
        assertEquals(listOf("A1", "C3"), dao.loadSince(150).map { it.akrCode }.sorted())
    }
}
