/*
 * Registers a fake launcher receiver for ShortcutBadger's badge broadcast, signs in, and reads the
 * badge counts from the broadcasts the app sent. The package, the receiver and an intent filter
 * for the action are all registered with the shadow package manager before sign-in, so the first
 * broadcast already finds a receiver. The test expects the login screen to send a count of 0 and
 * the main screen to send the seed's unread count of 2, in that order.
 */
package app.badge

import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import jp.valnoria.ProgramStart
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BadgeUpdaterStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            ProgramStart.useStandIn()
        }
    }

    /** The login screen clears the launcher badge, the main screen sets it to the unread count (2 in the seed). */
    @Test
    fun loginClearsAndTheMainScreenSetsTheUnreadCount() {
        val app = RuntimeEnvironment.getApplication()
        // A launcher that shows badges receives ShortcutBadger's broadcast.
        val receiver = ComponentName("com.example.launcher", "com.example.launcher.BadgeReceiver")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = receiver.packageName; applicationInfo = ApplicationInfo() })
        shadowOf(app.packageManager).addReceiverIfNotPresent(receiver)
        shadowOf(app.packageManager).addIntentFilterForReceiver(receiver, IntentFilter(ACTION))
        ProgramStart.signIn()
        // Waits up to 5 s until the most recent badge broadcast carries 2.
        ProgramStart.settle(5_000) { counts(app).lastOrNull() == 2 }

        // distinct collapses repeats but keeps order, so [0, 0, 2] becomes [0, 2]. A 2 sent before
        // the 0 would fail the test.
        assertEquals(listOf(0, 2), counts(app).distinct())
    }

    /**
     * A broadcast without the badge_count extra maps to -1, which breaks the expected list.
     */
    private fun counts(app: android.app.Application) =
        shadowOf(app).broadcastIntents.filter { it.action == ACTION }.map { it.getIntExtra("badge_count", -1) }
}

private const val ACTION = "me.leolin.shortcutbadger.BADGE_COUNT_UPDATE"
