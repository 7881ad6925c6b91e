package app.database.dao

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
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

/** Room database holding only the stores and summaries tables of AppDatabase_Impl (AppDatabase is not in the build yet). */
abstract class SummaryTestDb : RoomDatabase() {
    internal fun dao(): SummarySink = SummaryDaoImpl(this)
}

class SummaryTestDb_Impl : SummaryTestDb() {
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        db.execSQL("CREATE TABLE IF NOT EXISTS `stores` (`currentVersion` INTEGER NOT NULL, `roomUpdatedAtMilli` INTEGER NOT NULL, `akrCode` TEXT NOT NULL, `storeName` TEXT NOT NULL, `storeUsageType` TEXT NOT NULL, `storeGenreCode` TEXT, `storeGenreName` TEXT, `isAirCardApplying` INTEGER NOT NULL, `isAirCardUse` INTEGER NOT NULL, `isAirInvoiceUse` INTEGER NOT NULL, `isRenreRenUse` INTEGER NOT NULL, `isAssignedStore` INTEGER NOT NULL, `isGopUse` INTEGER NOT NULL, `isHandyActive` INTEGER NOT NULL, `isHandyUse` INTEGER NOT NULL, `isHpgUse` INTEGER NOT NULL, `isInfomartUse` INTEGER NOT NULL, `isKwsUse` INTEGER NOT NULL, `isPayqrUse` INTEGER NOT NULL, `isRbActive` INTEGER NOT NULL, `isRbUse` INTEGER NOT NULL, `isRegiActive` INTEGER NOT NULL, `isRegiUse` INTEGER NOT NULL, `isReserveUse` INTEGER NOT NULL, `isShiftActive` INTEGER NOT NULL, `isShiftUse` INTEGER NOT NULL, `isWaitUse` INTEGER NOT NULL, `isPayActive` INTEGER NOT NULL, PRIMARY KEY(`akrCode`))")
                        db.execSQL("CREATE TABLE IF NOT EXISTS `summaries` (`id` TEXT NOT NULL, `sales` INTEGER NOT NULL, `salesTargetRate` REAL NOT NULL, `foodCostRate` REAL NOT NULL, `laborCostRate` REAL NOT NULL, `updated` TEXT NOT NULL, PRIMARY KEY(`id`))")
                    }

                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
                }).build()
        )

    override fun createInvalidationTracker() = InvalidationTracker(this, "stores", "summaries")

    override fun clearAllTables() {}
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SummaryDaoImplTest {
    private lateinit var db: SummaryTestDb

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SummaryTestDb::class.java)
            .allowMainThreadQueries().build()
        for ((code, usage) in listOf("A" to "2", "B" to "0")) {
            db.openHelper.writableDatabase.execSQL(
                "INSERT INTO stores VALUES (5, 0, ?, 'store', ?, NULL, NULL" + ", 1".repeat(21) + ")",
                arrayOf(code, usage),
            )
        }
    }

    @After
    fun tearDown() = db.close()

    private fun summary(id: String, updated: LocalDateTime) = SummaryEntity(id, 1000L, 0.5f, 0.25f, 0.125f, updated)

    // A new batch replaces the whole table; the read keeps only summaries joined to a store and saved within the last hour.
    @Test
    fun onSummariesReplacesTableAndStoreReadKeepsFreshJoinedRows() {
        val now = LocalDateTime.now(ZoneOffset.UTC).withNano(0)
        val dao = db.dao()
        dao.onSummaries(listOf(summary("B", now)))
        dao.onSummaries(listOf(summary("A", now), summary("C", now), summary("B", now.minusMinutes(90))))

        val rows = dao.store.blockingGet()
        assertEquals(listOf("A"), rows.map { it.summary.id })
        assertEquals(summary("A", now), rows[0].summary)
        assertEquals(StoreUsageType.LAST_MONTH, rows[0].store.storeUsageType)
        assertEquals(true, rows[0].store.isPayActive)
    }
}
