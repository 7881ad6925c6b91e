/*
 * Tests NotificationRepository with a ValnoRiaStandIn server on a free port and an in-memory
 * AppDatabase, both made before and torn down after each test. The repository gets the API client
 * from signedInRetrofit and the database wrapped as NotificationStore. The first test fetches,
 * counts unviewed notifications and marks one read. The second checks that a missing id or user
 * sends no request.
 */
package app.repository

import androidx.room.Room
import app.network.ApiServiceProvider
import app.network.signedInRetrofit
import jp.valnoria.infrastructure.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.ValnoRiaStandIn
import app.repository2.NotificationRepository as NotificationStore

/** Notifications are fetched and kept locally, counted while unviewed and marked read. */
@RunWith(RobolectricTestRunner::class)
class NotificationRepositoryTest {

    private lateinit var server: ValnoRiaStandIn
    private lateinit var db: AppDatabase
    private lateinit var repository: NotificationRepository2

    @Before
    fun setUp() {
        // Port 0 takes a free port, so separate servers do not clash.
        server = ValnoRiaStandIn.start(0)
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        // NotificationStore is the import alias of app.repository2.NotificationRepository and is
        // built on the database. The repository under test takes it together with the API client.
        repository = NotificationRepository(ApiServiceProvider.getInstance().createValnoRiaApi(signedInRetrofit(server)), NotificationStore(db))
    }

    @After
    fun tearDown() {
        server.stop()
        db.close()
    }

    @Test
    fun fetchedNotificationsAreCountedAndMarkedRead() = runBlocking {
        // The lambda supplies the current time in milliseconds.
        val list = repository.fetchNotifications(false) { System.currentTimeMillis() }
        // Compared as a set, so order is left to the next assertion.
        assertEquals(setOf("nt-1", "nt-2", "nt-3", "nt-4"), list.map { it.notificationId }.toSet())
        // Newest first.
        assertEquals(list.sortedByDescending { it.timestamp }, list)
        // Two of the four fetched notifications are expected to be unviewed.
        assertEquals(2, repository.observeUnviewedCount().blockingGet())

        repository.readNotification("nt-1", "u-1001", System.currentTimeMillis())
        // Reading nt-1 lowers the unviewed count by one, from 2 to 1.
        assertEquals(1, repository.observeUnviewedCount().blockingGet())
        assertTrue(repository.fetchNotifications(true) { System.currentTimeMillis() }.first { it.notificationId == "nt-1" }.isMarkedRead)
    }

    @Test
    fun missingIdOrUserSendsNothing() = runBlocking {
        // An empty notification id and a null user id are tried one at a time. Neither may reach
        // the server.
        repository.readNotification("", "u-1001", 0L)
        repository.readNotification("nt-1", null, 0L)
        assertTrue(server.requests.none { it.startsWith("POST /core/v1/notification/notifications") })
    }
}
