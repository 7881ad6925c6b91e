package app.channel

import jp.valnoria.logging.mateLogger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChannelManagerTest {

    /** Without a stored client user id hash the messenger is not booted (UNDEFINED_HASH). */
    @Test
    fun bootWithoutHashReportsUndefinedHash() {
        RuntimeEnvironment.getApplication()
        var result: ChannelManager.BootResult? = null
        ChannelManager.boot(pageName = "account", logger = mateLogger) { result = it }
        assertEquals(ChannelManager.BootResult.UNDEFINED_HASH, result)
    }
}
