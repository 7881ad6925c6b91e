/*
 * Checks that the important-message page holds a session cookie for the web host only while it is
 * open. The banner row is found by its Epoxy model type, not by text. The started intent is
 * captured before cookies are cleared, and only then is the page opened, so any JSESSIONID found
 * afterwards came from opening the page.
 */
package jp.valnoria.ui.account.informationmateweb

import android.webkit.CookieManager
import app.ui.models.AccountInformationMateWebModel
import jp.valnoria.ProgramStart
import jp.valnoria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InformationMateWebStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** The account tab's important-message banner opens the page with the session cookie on the web host; closing takes it off. */
    @Test
    fun bannerSetsTheWebCookieWhileThePageIsOpen() {
        val main = ProgramStart.signIn()
        ProgramStart.tapRow(ProgramStart.accountList(main)) { model, _ -> model is AccountInformationMateWebModel }
        val next = ProgramStart.nextStarted()!!
        // Clearing falls after the tap but before the page opens, so a cookie left by sign-in
        // cannot satisfy the check.
        CookieManager.getInstance().removeAllCookies(null)
        val screen = ProgramStart.open<InformationMateWebActivity>(next)
        // Cookies are read for the test server's base URL with a trailing slash, the URL both
        // checks use.
        val web = ProgramStart.server.baseUrl + "/"

        assertEquals(screen.getString(R.string.toolbar_important_message), screen.supportActionBar?.title?.toString())
        assertTrue(CookieManager.getInstance().getCookie(web).orEmpty(), "JSESSIONID=" in CookieManager.getInstance().getCookie(web).orEmpty())
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.isFinishing)
        // The regex needs a character other than ';' right after '=', so an emptied JSESSIONID=
        // entry still passes while any remaining value fails.
        assertFalse(CookieManager.getInstance().getCookie(web).orEmpty(), Regex("JSESSIONID=[^;]").containsMatchIn(CookieManager.getInstance().getCookie(web).orEmpty()))
    }
}
