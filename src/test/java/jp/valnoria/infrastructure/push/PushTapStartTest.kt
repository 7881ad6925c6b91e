/*
 * Signs in, then relaunches SplashActivity with the extras a tapped tray notification carries. It
 * follows the result in three places: the main screen opens, then an InternalWebActivity Intent
 * must be started with the url among its extras, and finally the server log must hold a POST to
 * the notifications endpoint naming the notification id.
 */
package jp.valnoria.infrastructure.push

import android.content.Intent
import jp.valnoria.ProgramStart
import jp.valnoria.ui.mainnavigation.MainNavigationActivity
import jp.valnoria.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PushTapStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            ProgramStart.useStandIn()
        }
    }

    /** Tapping a push the tray showed (its data as the launcher's extras) opens its page and marks it read. */
    @Test
    fun aTappedAnnouncePushOpensItsPageAndIsMarkedRead() {
        ProgramStart.signIn()
        val tap = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .putExtra("category", "announce").putExtra("pushNotificationId", "nt-1")
            .putExtra("text", "Year-end opening hours").putExtra("url", "/news/yearend")
        // relaunch must end on MainNavigationActivity rather than stopping at the splash screen.
        val main = ProgramStart.relaunch(tap)
        assertEquals(MainNavigationActivity::class.java, main.javaClass)
        var page: Intent? = null
        // The also block keeps the Intent that met the condition, so the page's Intent can be
        // examined after the wait.
        ProgramStart.settle(8_000) { ProgramStart.nextStarted()?.also { page = it } != null }
        assertEquals("jp.valnoria.ui.internalweb.InternalWebActivity", page?.component?.className)
        // Any extra equal to the url path passes, so the check does not depend on the extra's key.
        assertTrue(page!!.extras.toString(), page!!.extras!!.keySet().any { page!!.extras!!.get(it) == "/news/yearend" })
        // A local function so the same check is both the wait condition and the final assertion. A
        // request counts only if it is a POST to the notifications path and contains
        // notificationId=nt-1.
        fun marked() = ProgramStart.server.requests.any { it.startsWith("POST /core/v1/notification/notifications") && "notificationId=nt-1" in it }
        ProgramStart.settle { marked() }
        assertTrue(marked())
    }
}
