/*
 * Drives one Firebase push through MyFirebaseMessagingService under Robolectric and follows it to
 * the page it names. The test signs in, grants the notification permission, hands the service a
 * RemoteMessage built from a Bundle, and then reads the one posted notification from the shadow
 * NotificationManager. It relaunches the app with that notification's content intent and takes the
 * next started activity as the routed page.
 */
package jp.valnoria.service.push

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import jp.valnoria.ProgramStart
import jp.valnoria.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMessageStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            ProgramStart.useStandIn()
        }
    }

    /** A push with a notification part is shown on channel mate_push; its tap opens the launcher, which routes the payload to its page. */
    @Test
    fun aPushIsShownAndItsTapOpensTheLauncher() {
        val main = ProgramStart.signIn()
        // The grant comes before onMessageReceived, so the permission is already in place when the
        // service posts.
        shadowOf(main.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Notice")
            putString("google.message_id", "m-1")
            putString("category", "announce")
            putString("pushNotificationId", "nt-1")
            putString("text", "Year-end opening hours")
            putString("url", "/news/yearend")
        }))
        // single() fails if the service posted no notification or more than one, so a duplicate
        // post also breaks the test.
        val shown = shadowOf(main.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("mate_push", shown.channelId)
        assertEquals("Notice", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Year-end opening hours", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component?.className)
        assertEquals("SCHEME://push/m-1", tap.dataString)
        // The tap routes the payload: the announce page opens over the main screen.
        ProgramStart.relaunch(tap)
        var page: Intent? = null
        // settle gets 8_000 and a condition that keeps the first non-null nextStarted intent in
        // page. The condition is true once such an intent exists, so only the first activity
        // started after the relaunch is checked.
        ProgramStart.settle(8_000) { ProgramStart.nextStarted()?.also { page = it } != null }
        assertEquals("jp.valnoria.ui.internalweb.InternalWebActivity", page?.component?.className)
    }
}
