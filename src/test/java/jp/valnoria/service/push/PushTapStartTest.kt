/*
 * Follows a reaction push from the messaging service through the launcher and the main screen to
 * the note it names. It also checks that the server saw the push marked read, and that a logout
 * leaves no route pending. Robolectric records started activities but does not launch them, so the
 * test opens each started intent itself: SplashActivity, then MainNavigationActivity, which starts
 * the note. ProgramStart.server.requests lists the calls the app made, and the test searches it
 * for the read post. After a logout and a fresh login, no note start within three seconds shows
 * that the payload was routed only once.
 */
package jp.valnoria.service.push

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.google.firebase.messaging.RemoteMessage
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.ui.dailyreport.detail.DailyReportDetailActivity
import jp.valnoria.ui.login.LoginActivity
import jp.valnoria.ui.mainnavigation.MainNavigationActivity
import jp.valnoria.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PushTapStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            ProgramStart.useStandIn()
        }
    }

    /** A received push shows a notification; tapping it opens the note it names and marks the push read;
     *  it is routed once: after a logout and a new login the main screen opens no note. */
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
        // setupService builds and creates the service, so onMessageReceived can be called on it
        // directly.
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(message)
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The content intent is a PendingIntent; its shadow's savedIntent is the Intent it would
        // deliver when tapped.
        val tap = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent

        ProgramStart.open<SplashActivity>(tap)
        var main: Intent? = null
        // The splash must first hand on to the main screen; the note is expected to start only
        // from the opened main screen.
        ProgramStart.settle { ProgramStart.nextStarted()?.also { main = it } != null }
        assertEquals(MainNavigationActivity::class.java.name, main?.component?.className)
        val screen = ProgramStart.open<MainNavigationActivity>(main!!)
        var note: Intent? = null
        ProgramStart.settle(8_000) { ProgramStart.nextStarted()?.also { note = it } != null }
        assertEquals(DailyReportDetailActivity::class.java.name, note?.component?.className)
        // Waits for the mark-read post. The assertion then requires one such request to contain
        // nt-3, the message's pushNotificationId, and on failure it prints every request so the
        // actual traffic shows.
        ProgramStart.settle(3_000) { ProgramStart.server.requests.any { it.startsWith("POST /core/v1/notification/notifications") } }
        assertTrue(ProgramStart.server.requests.toString(),
            ProgramStart.server.requests.any { it.startsWith("POST /core/v1/notification/notifications") && "nt-3" in it })

        // Logout is picked from the account list by its label; the confirmation dialog's positive
        // button completes it.
        ProgramStart.tapRow(ProgramStart.accountList(screen), screen.getString(R.string.setting_logout))
        ProgramStart.settle(1_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var login: Intent? = null
        // generateSequence calls nextStarted until it returns null, so screens started before the
        // login screen are skipped rather than taken as the result.
        ProgramStart.settle { generateSequence(ProgramStart::nextStarted).firstOrNull { it.component?.className == LoginActivity::class.java.name }?.also { login = it } != null }
        ProgramStart.signIn(login = ProgramStart.open(login!!))
        var again: Intent? = null
        // Drains every started activity looking for a note screen. The payload is already
        // consumed, so none should appear within 3 000 ms and again stays null.
        ProgramStart.settle(3_000) { generateSequence(ProgramStart::nextStarted).firstOrNull { it.component?.className == DailyReportDetailActivity::class.java.name }?.also { again = it } != null }
        assertNull(again)
    }
}
