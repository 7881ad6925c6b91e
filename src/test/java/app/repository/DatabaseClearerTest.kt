/*
 * Checks DatabaseClearer against a fresh in-memory Room AppDatabase that is built before each test
 * and closed after it. One store row and one announce notification row are written, clear runs,
 * and both DAOs must then read back nothing. @Config swaps in a plain Application for the app's
 * own.
 */
package app.repository

import android.app.Application
import androidx.room.Room
import jp.valnoria.domain.model.StoreUsageType
import jp.valnoria.infrastructure.database.AppDatabase
import kotlinx.coroutines.runBlocking
import notification2.NotificationEntity2.AnnounceNotificationEntity
import notification2.StoreEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.LocalDateTime

/** Signing out wipes the local data: every table is emptied. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseClearerTest {
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        // The database lives only in memory, so no rows carry over between tests. Main-thread
        // queries are allowed so DAO calls made directly on the test thread are not refused.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun clearEmptiesTheStoredRows() = runBlocking {
        // Seeds one store row. The field values only need to form a valid entity; none of them
        // matters to clear.
        db.getStoreDao().push(listOf(StoreEntity(
            currentVersion = 5L, akrCode = "S1", storeName = "store", storeUsageType = StoreUsageType.NONE, storeGenreCode = null,
            storeGenreName = null, isAirCardApplying = false, isAirCardUse = false, isAirInvoiceUse = false, isRenreRenUse = false,
            isAssignedStore = true, isGopUse = false, isHandyActive = false, isHandyUse = false, isHpgUse = false, isInfomartUse = false,
            isKwsUse = false, isPayqrUse = false, isRbActive = false, isRbUse = false, isRegiActive = false, isRegiUse = false,
            isReserveUse = false, isShiftActive = false, isShiftUse = false, isWaitUse = false, isPayActive = false,
        )))
        // Any fixed time works here; it fills both time fields of the notification.
        val time = LocalDateTime.of(2026, 12, 1, 9, 0)
        db.getAnnounceNotificationDao().onNotifications(listOf(AnnounceNotificationEntity(
            clientUserId = "u", isMarkedRead = false, isMarkedViewed = false, notificationId = "n1", timestamp = time, updated = time, text = "t", url = "u",
        )))

        // Both tables hold a row at this point. So empty reads below show that clear removed rows,
        // not that the tables never filled.
        DatabaseClearer(db).clear()

        assertEquals(0, db.getStoreDao().pull().size)
        // flush reads the announce table. An empty list means clear emptied the notifications as
        // well as the stores.
        assertEquals(0, db.getAnnounceNotificationDao().flush().size)
    }
}
