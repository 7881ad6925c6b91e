/*
 * Signs in, clears Robolectric's captured log, and taps the account tab in the bottom bar. It then
 * searches the ACTION LOG : CONTENT tag for one message naming the navigation_bottom feature, log
 * version 1.2 and a session id.
 */
package jp.valnoria.logging

import android.view.View
import jp.valnoria.ProgramStart
import jp.valnoria.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MateLoggerStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            ProgramStart.useStandIn()
        }
    }

    /** A bottom-bar tap writes a tap event with the alab_* parameters (feature, session, log version). */
    @Test
    fun aTabTapWritesATapEvent() {
        val main = ProgramStart.signIn()
        // Clearing after sign-in keeps lines written during sign-in out of the search, so only the
        // tap can satisfy it.
        ShadowLog.clear()
        main.findViewById<View>(R.id.navigation_account)!!.performClick()
        ProgramStart.settle(1_000)
        val content = ShadowLog.getLogsForTag("ACTION LOG : CONTENT").map { it.msg }
        // All three parts must be in the same message; only the session id's key is checked, not
        // its value.
        assertTrue(content.toString(), content.any {
            "alab_feature=navigation_bottom" in it && "alab_log_ver=1.2" in it && "alab_session_id=" in it
        })
    }
}
