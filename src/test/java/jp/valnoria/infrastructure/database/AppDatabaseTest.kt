/*
 * Builds AppDatabase in memory for each test and checks two things. First, the open database
 * reports version 31 and contains the listed tables. Second, the announce notification DAO
 * replaces its rows on each batch and marks one read. tables reads names straight from
 * sqlite_master, so the check sees the schema that was actually created.
 */
package jp.valnoria.infrastructure.database

import android.app.Application
import androidx.room.Room
import jp.valnoria.infrastructure.api.response.BaseNotification
import kotlinx.coroutines.runBlocking
import notification2.NotificationEntity2.AnnounceNotificationEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.LocalDateTime

/** The app's database opens at version 31 with its tables; notification rows round-trip through their DAO. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        // An in-memory database is lost on close, so each test starts empty.
        // allowMainThreadQueries lets the checks query on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun tearDown() = db.close()

    /**
     * Returns every table name in sqlite_master, including any internal tables SQLite or Room add.
     */
    private fun tables(): Set<String> =
        db.openHelper.readableDatabase.query("SELECT name FROM sqlite_master WHERE type = 'table'").use { c ->
            buildSet { while (c.moveToNext()) add(c.getString(0)) }
        }

    @Test
    fun opensAtVersion31WithItsTables() {
        assertEquals(31, db.openHelper.readableDatabase.version)
        val expected = setOf(
            "stores", "summaries", "monthly_report_notifications", "weekly_report_notifications", "announce_notifications",
            "daily_report_reaction_notifications", "feedback_prompts", "focus_menu_report", "transfer", "daily_reports",
            "notes", "note_comments", "note_stamps", "cash_flows", "daily_regi_checks", "deposits", "withdrawals",
            "notifications", "daily_sales_config",
        )
        // Intersecting with expected ignores extra internal tables, but any expected table that is
        // missing makes the two sets differ.
        assertEquals(expected, tables() intersect expected)
    }

    /**
     * text and url derive from id and both times are fixed, so two calls with the same id and read
     * flag build equal entities.
     */
    private fun announce(id: String, read: Boolean = false) = AnnounceNotificationEntity(
        clientUserId = "u-1", isMarkedRead = read, isMarkedViewed = false, notificationId = id,
        timestamp = LocalDateTime.of(2026, 12, 1, 9, 0), updated = LocalDateTime.of(2026, 12, 1, 9, 0), text = "t$id", url = "https://e/$id",
    )

    // A new batch replaces the stored notices; marking one read sets its flag and time.
    @Test
    fun announceNoticesAreReplacedMarkedReadAndReadBack() = runBlocking {
        val dao = db.getAnnounceNotificationDao()
        // The second batch shares id 2 with the first and adds 3. The read back finds only 2 and
        // 3, so each batch replaces what was stored instead of merging with it.
        dao.onNotifications(listOf(announce("1"), announce("2")))
        dao.onNotifications(listOf(announce("2"), announce("3")))
        // Marks notice 3 read with a time given as an ISO local date-time string, which must come
        // back as that row's updated value.
        dao.markAsRead("3", "2026-12-02T10:00")

        val rows = dao.flush().sortedBy { it.notificationId }
        assertEquals(listOf("2", "3"), rows.map { it.notificationId })
        // Notice 2 must equal a freshly built entity, so the replace and the read back keep every
        // field.
        assertEquals(announce("2"), rows[0])
        assertEquals(true, rows[1].isMarkedRead)
        assertEquals(LocalDateTime.of(2026, 12, 2, 10, 0), rows[1].updated)
        // category is not passed when building the entity, yet the row must report ANNOUNCE.
        assertEquals(BaseNotification.Category.ANNOUNCE, rows[1].category)
    }
}
