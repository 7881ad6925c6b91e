/*
 * Signs in, selects the toolbar's Channel Talk item and waits up to 3 s for the ChannelIO SDK to
 * report that it has booted. It then checks that the action log recorded a channel_io success.
 */
package app.channel

import com.zoyi.channel.plugin.android.ChannelIO
import jp.valnoria.ProgramStart
import jp.valnoria.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ChannelTalkStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            ProgramStart.useStandIn()
        }
    }

    /** The toolbar's chat item boots Channel Talk with the signed-in member and logs the boot result. */
    @Test
    fun theChatItemBootsTheMessenger() {
        val main = ProgramStart.signIn()
        // onOptionsItemSelected is called directly with a fake menu item carrying the action id,
        // in place of tapping the toolbar.
        main.onOptionsItemSelected(RoboMenuItem(R.id.action_channel_talk))
        ProgramStart.settle(3_000) { ChannelIO.isBooted() }
        assertTrue(ChannelIO.isBooted())
        // ShadowLog captures Log output by tag, so the boot result is read from entries under
        // "ACTION LOG : CONTENT".
        assertTrue(ShadowLog.getLogsForTag("ACTION LOG : CONTENT").any { "channel_io" in it.msg && "success" in it.msg })
    }
}
