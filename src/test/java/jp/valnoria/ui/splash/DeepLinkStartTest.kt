package jp.valnoria.ui.splash

import android.content.Intent
import android.net.Uri
import jp.valnoria.ProgramStart
import jp.valnoria.ui.internalweb.InternalWebActivity
import jp.valnoria.ui.mainnavigation.MainNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeepLinkStartTest {

    companion object {
        /**
         * Runs once for the class, before any test calls signIn.
         */
        @BeforeClass
        @JvmStatic
        fun standIn() {
            ProgramStart.useStandIn()
        }
    }

    /** A VIEW link carrying a payload parks it; the main screen routes an announce to the in-app browser. */
    @Test
    fun viewLinkWithAnnouncePayloadOpensThePageFromTheMainScreen() {
        ProgramStart.signIn()
        // Uri.encode escapes the JSON's braces, quotes and colons, so the whole object travels as
        // one query parameter value.
        val payload = """{"category":"announce","url":"https://announce.example/news/yearend"}"""
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("valnoria://open?payload=${Uri.encode(payload)}"))
            .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        ProgramStart.open<SplashActivity>(link)
        var main: Intent? = null
        // The condition stores each non-null nextStarted Intent in main, so the wait ends at the
        // first started screen and main holds it.
        ProgramStart.settle { ProgramStart.nextStarted()?.also { main = it } != null }
        assertEquals(MainNavigationActivity::class.java.name, main?.component?.className)

        // The captured Intent is opened unchanged, so its extras reach the main screen as the
        // splash built them.
        ProgramStart.open<MainNavigationActivity>(main!!)
        var page: Intent? = null
        ProgramStart.settle(8_000) { ProgramStart.nextStarted()?.also { page = it } != null }
        assertEquals(InternalWebActivity::class.java.name, page?.component?.className)
        // The url must come through the encode and decode round trip unchanged.
        assertEquals("https://announce.example/news/yearend", page!!.getStringExtra("EXTRA_URL"))
    }
}
