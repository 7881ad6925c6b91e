/*
 * Signs in through ProgramStart, whose server is set up once by the @BeforeClass hook. It checks
 * that the main screen fills one local table per notification category. The test waits on the
 * reaction table, reads each table through localRows, and checks the requests logged since sign-in
 * began.
 */
package app.repository

import jp.valnoria.ProgramStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationsStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            ProgramStart.useStandIn()
        }
    }

    /** The main screen fetches the notifications of all categories into their tables and asks the unviewed count. */
    @Test
    fun mainScreenStoresNotificationsByCategory() {
        val server = ProgramStart.server
        // Only requests made after this count are checked below.
        val before = server.requests.size
        ProgramStart.signIn()
        // Waits on the reaction table only; the other two tables are read right after without a
        // wait of their own.
        ProgramStart.settle(5_000) { localRows("SELECT notificationId FROM daily_report_reaction_notifications").isNotEmpty() }

        // Each category table must hold exactly its own single notification id.
        assertEquals(listOf("nt-1"), localRows("SELECT notificationId FROM announce_notifications"))
        assertEquals(listOf("nt-2"), localRows("SELECT notificationId FROM weekly_report_notifications"))
        assertEquals(listOf("nt-3"), localRows("SELECT notificationId FROM daily_report_reaction_notifications"))
        // Query strings are cut off, so only the method and path are compared.
        val seen = server.requests.drop(before).map { it.substringBefore('?') }
        assertTrue(seen.toString(), "GET /core/v1/notification/get_unviewed_count" in seen)
    }
}
