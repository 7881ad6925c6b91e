/*
 * Signs in and taps the account list row labelled with the FAQ string, then opens the
 * InternalWebActivity it starts and checks that screen's loaded page and title. It then asks the
 * screen's WebViewClient about a link to another host and checks that the link is handed out as an
 * ACTION_VIEW intent.
 */
package jp.valnoria.ui.internalweb

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import jp.valnoria.ProgramStart
import jp.valnoria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InternalWebStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** The account tab's FAQ row opens the FAQ in the in-app browser; a link to another host leaves for the browser. */
    @Test
    fun faqRowLoadsTheFaqInAppAndSendsOtherHostsOut() {
        val main = ProgramStart.signIn()
        val label = main.getString(R.string.setting_faq)
        // The as? cast lets the predicate skip rows that are not a TextView instead of failing on
        // them.
        ProgramStart.tapRow(ProgramStart.accountList(main)) { _, view -> (view as? TextView)?.text == label }
        val screen = ProgramStart.open<InternalWebActivity>(ProgramStart.nextStarted()!!)
        val webView = screen.findViewById<WebView>(R.id.view_7e1)!!

        assertFalse(screen.isFinishing)
        assertEquals("https://faq.example/", shadowOf(webView).lastLoadedUrl)
        assertEquals(screen.getString(2131952706), screen.supportActionBar?.title?.toString())
        // A true return means the WebView does not load the link itself; the intent the screen
        // starts instead is read next.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://shop.example/item"))
        // nextStartedActivity takes the intent off the screen's shadow, so a later read would not
        // see it again.
        val out = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, out.action)
        assertEquals("https://shop.example/item", out.dataString)
    }
}
