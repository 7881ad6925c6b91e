/*
 * Checks the nullable intent-extra readers: a missing key gives null, while a stored false or 0
 * comes back as stored, not as null.
 */
package app.boxing

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IntentExtrasUtilsTest {

    @Test
    fun absentExtrasAreNullWhileStoredFalseAndZeroAreKept() {
        assertNull(Intent().getBooleanExtraOrNull("flag"))
        // putExtra returns the Intent, so the three extras chain onto one instance.
        val intent = Intent().putExtra("flag", false).putExtra("count", 0).putExtra("name", "store")
        assertEquals(false, intent.getBooleanExtraOrNull("flag"))
        assertEquals(0, intent.getIntExtraOrNull("count"))
        assertNull(intent.getIntExtraOrNull("missing"))
        assertEquals("store", intent.getStringExtraOrNull("name"))
    }
}
