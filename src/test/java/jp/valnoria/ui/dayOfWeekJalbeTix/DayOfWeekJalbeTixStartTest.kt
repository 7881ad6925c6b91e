/*
 * Drives a day-of-week deep link through the splash screen while signed in, then opens the screen
 * that link starts. It waits for that screen's web view to load a page and checks the page path,
 * the store code and a date_to query value. The ProgramStart calls run in a fixed order:
 * useStandIn once before the class, then signIn before relaunch, with each settle waiting on the
 * condition it is given.
 */
package jp.valnoria.ui.dayOfWeekJalbeTix

import android.content.Intent
import android.net.Uri
import jp.valnoria.ProgramStart
import jp.valnoria.ui.mebview.WebPageSteps
import jp.valnoria.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DayOfWeekJalbeTixStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** A day-of-week analysis link opens the store's analysis page for a period the batch date bounds. */
    @Test
    fun dayOfWeekLinkOpensTheStoresAnalysisPage() {
        ProgramStart.signIn()
        ProgramStart.relaunch(Intent(Intent.ACTION_VIEW, Uri.parse("adjScheme://launch/dayofweekJalbeTix/S0001"))
            .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java))
        var next: Intent? = null
        // The block keeps the intent it finds, so the one that ended the wait is the one opened
        // next. next!! throws if the 8_000 limit passed with no intent started.
        ProgramStart.settle(8_000) { ProgramStart.nextStarted()?.also { next = it } != null }
        val screen = ProgramStart.open<DayOfWeekJalbeTixActivity>(next!!)
        ProgramStart.settle(8_000) { WebPageSteps.webViewIn(screen.window.decorView)?.let { shadowOf(it).lastLoadedUrl } != null }

        val url = Uri.parse(shadowOf(WebPageSteps.webViewIn(screen.window.decorView)!!).lastLoadedUrl)
        // Clearing the query compares only scheme, host and path; the store code and date are
        // checked on their own below.
        assertEquals(ProgramStart.server.baseUrl + "/dayOfWeekJalbeTix", url.buildUpon().clearQuery().toString())
        assertTrue(url.toString(), url.toString().contains("S0001") && url.getQueryParameter("date_to") != null)
    }
}
