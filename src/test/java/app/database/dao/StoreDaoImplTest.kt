/*
 * Checks the store DAO's write modes against an in-memory Room database that is rebuilt before
 * each test and closed after it. A helper fills every column of a store row and varies only the
 * code, name and usage type. Comparing whole entities therefore shows that each flag and nullable
 * field comes back as written.
 */
package app.database.dao

import androidx.room.Room
import jp.valnoria.infrastructure.database.AppDatabase
import jp.valnoria.domain.model.StoreUsageType
import kotlinx.coroutines.runBlocking
import notification2.StoreEntity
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
class StoreDaoImplTest {
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun tearDown() = db.close()

    /**
     * storeGenreCode is left null so the round trip also covers a nullable column; every other
     * field is a fixed value.
     */
    private fun store(code: String, usage: StoreUsageType) = StoreEntity(
        currentVersion = 5L, roomUpdatedAtMilli = 1000L, akrCode = code, storeName = "store $code", storeUsageType = usage,
        storeGenreCode = null, storeGenreName = "genre", isAirCardApplying = false, isAirCardUse = true, isAirInvoiceUse = false,
        isRenreRenUse = true, isAssignedStore = true, isGopUse = false, isHandyActive = true, isHandyUse = false, isHpgUse = true,
        isInfomartUse = false, isKwsUse = true, isPayqrUse = false, isRbActive = true, isRbUse = false, isRegiActive = true,
        isRegiUse = false, isReserveUse = true, isShiftActive = false, isShiftUse = true, isWaitUse = false, isPayActive = true,
    )

    // push replaces every stored row, pushDeferred adds to them; pull reads each column back unchanged.
    @Test
    fun pushReplacesStoresAndPushDeferredKeepsThem() = runBlocking {
        val dao = db.getStoreDao()
        // Trace: A is written, then B's push leaves only B, then C is added. So two rows are
        // expected and A must be gone.
        dao.push(listOf(store("A", StoreUsageType.LAST_YEAR)))
        dao.push(listOf(store("B", StoreUsageType.LAST_MONTH)))
        dao.pushDeferred(listOf(store("C", StoreUsageType.NONE)))

        // Sorting by akrCode makes the comparison independent of the order in which pull returns
        // rows.
        val rows = dao.pull().sortedBy { it.akrCode }
        assertEquals(listOf(store("B", StoreUsageType.LAST_MONTH), store("C", StoreUsageType.NONE)), rows)
    }
}
