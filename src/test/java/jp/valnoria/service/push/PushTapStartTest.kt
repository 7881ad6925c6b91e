/*
 * Follows a note reaction push from arrival to its page. The service posts a notification, its
 * saved tap intent opens the splash, the splash starts the main screen, and the main screen starts
 * the daily report detail. The test opens each started intent itself and waits on nextStarted
 * between hops. Finally the server log must show a notification POST that contains the push id.
 */
package jp.valnoria.service.push

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import jp.valnoria.ProgramStart
import jp.valnoria.ui.dailyreport.detail.DailyReportDetailActivity
import jp.valnoria.ui.mainnavigation.MainNavigationActivity
import jp.valnoria.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTapStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            ProgramStart.useStandIn()
        }
    }

    /** NAV-03, NAV-17: a received push shows a notification; tapping it opens the note it names and marks the push read. */
    @Test
    fun tappingAReactionPushOpensTheNoteAndMarksThePushRead() {
        ProgramStart.signIn()
        // The user allows notifications when the main screen asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val message = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Note reaction")
            putString("category", "daily_note_report_action")
            putString("pushNotificationId", "nt-3")
            putString("noteId", "n-1")
            putString("text", "Ito Ken wrote a note")
        })
        // setupService creates the service before the message is handed to it.
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(message)
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single requires exactly one posted notification. The saved intent of its contentIntent
        // is what a tap would launch.
        val tap = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent

        // Opened directly rather than relaunched, so the splash's hand-off to the main screen can
        // be checked as a separate step.
        ProgramStart.open<SplashActivity>(tap)
        var main: Intent? = null
        ProgramStart.settle { ProgramStart.nextStarted()?.also { main = it } != null }
        assertEquals(MainNavigationActivity::class.java.name, main?.component?.className)
        ProgramStart.open<MainNavigationActivity>(main!!)
        var note: Intent? = null
        // A longer wait, because the detail page is started only after the main screen has been
        // opened with the payload.
        ProgramStart.settle(8_000) { ProgramStart.nextStarted()?.also { note = it } != null }
        assertEquals(DailyReportDetailActivity::class.java.name, note?.component?.className)
        // First waits for any notification POST, then asserts that one carries nt-3, printing the
        // request log on failure.
        ProgramStart.settle(3_000) { ProgramStart.server.requests.any { it.startsWith("POST /core/v1/notification/notifications") } }
        assertTrue(ProgramStart.server.requests.toString(),
            ProgramStart.server.requests.any { it.startsWith("POST /core/v1/notification/notifications") && "nt-3" in it })
    }
}
