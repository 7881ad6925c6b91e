/*
 * Robolectric test that reads the NotificationManager of the running test application and checks
 * that group matePush exists and that channel mate_push belongs to it with high importance. The
 * test creates nothing itself, so both must already be registered when the application starts.
 */
package notification

import android.app.NotificationManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NotificationSetupTest {

    /** App start registers group matePush and channel mate_push in that group. */
    @Test
    fun appStartCreatesPushChannel() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(manager.getNotificationChannelGroup("matePush"))
        // getNotificationChannel returns null for an unknown id, so a missing channel fails at
        // channel.group with a NullPointerException.
        val channel = manager.getNotificationChannel("mate_push")
        assertEquals("matePush", channel.group)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
    }
}
