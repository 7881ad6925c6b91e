/*
 * Checks three functions. decodePushPayload turns Intent extras into a payload.
 * buildNotificationInfo gives null for some categories. matchesTextPattern decides from a
 * reaction's text whether it is routed.
 */
package jp.valnoria.infrastructure.push

import android.content.Intent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PushPayloadDecoderTest {

    /** Tray data messages are read from the extras only when they name a category; unknown ones give no link. */
    @Test
    fun dataMessageNeedsKnownCategory() = runBlocking {
        RuntimeEnvironment.getApplication()
        val tray = Intent().putExtra("category", "announce").putExtra("url", "https://announce.example/1")
        // The url extra must come back unchanged on the decoded payload when a category is
        // present.
        assertEquals("https://announce.example/1", tray.decodePushPayload("(app)pushPayload")?.url)

        // An Intent with only google.message_id and no category decodes to null.
        assertNull(Intent().putExtra("google.message_id", "m").decodePushPayload("(app)pushPayload"))
        // An unknown category gives no notification info; the lambda supplying AKR1 does not
        // change that.
        assertNull(buildNotificationInfo(PushPayload(category = "no_such_category")) { "AKR1" })
        // batch_updated, although a category name, also yields null.
        assertNull(buildNotificationInfo(PushPayload(category = "batch_updated")) { "AKR1" })
    }

    /** Stamp reactions on a daily report are not routed; other reactions are. */
    @Test
    fun stampReactionTextIsNotRouted() {
        // Both texts share the daily_note_report_action category. Per the test's doc, the first is
        // a stamp reaction and must not match, while the second must.
        val stamp = PushPayload(category = "daily_note_report_action", text = "山田さんから日報にスタンプがありました")
        val comment = PushPayload(category = "daily_note_report_action", text = "山田さんから日報にコメントがありました")
        assertFalse(stamp.matchesTextPattern())
        assertTrue(comment.matchesTextPattern())
        // A payload of another category with no text does not match.
        assertFalse(PushPayload(category = "daily_note_report_individual").matchesTextPattern())
    }
}
