/*
 * Signs in, then opens SplashActivity with a push-style link built from the app's SCHEME string
 * and an encoded JSON payload. It follows that link to MainNavigationActivity and waits for that
 * screen to start YearlyReportActivity, whose page must load /yearlyReport with the year taken
 * from the payload.
 */
package jp.valnoria.ui.mebview

import android.content.Intent
import android.net.Uri
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.ui.mainnavigation.MainNavigationActivity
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
class YearlyReportStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** A yearly-report link, once signed in, opens the closable yearly-report page for that year; back closes it. */
    @Test
    fun yearlyReportLinkOpensTheYearPage() {
        ProgramStart.signIn()
        val app = RuntimeEnvironment.getApplication()
        // Uri.encode keeps the JSON, quotes and braces included, inside the single payload query
        // value.
        val payload = Uri.encode("""{"category":"yearly_report","targetYear":"2025"}""")
        ProgramStart.open<SplashActivity>(Intent(Intent.ACTION_VIEW, Uri.parse("${app.getString(R.string.SCHEME)}://push/yearly?payload=$payload"), app, SplashActivity::class.java))
        var next: Intent? = null
        ProgramStart.settle { ProgramStart.nextStarted()?.also { next = it } != null }
        ProgramStart.open<MainNavigationActivity>(next!!)
        // Every intent seen is kept, so if the limit passes, next holds the last one started and
        // the assertion below reports that class against the expected one.
        ProgramStart.settle(8_000) { ProgramStart.nextStarted()?.also { next = it }?.component?.className == YearlyReportActivity::class.java.name }
        assertEquals(YearlyReportActivity::class.java.name, next?.component?.className)
        val screen = ProgramStart.open<YearlyReportActivity>(next!!)
        val webView = WebPageSteps.loadedWebView(screen, R.id.view_7e1)

        val url = Uri.parse(shadowOf(webView).lastLoadedUrl)
        assertEquals(ProgramStart.server.baseUrl + "/yearlyReport", url.buildUpon().clearQuery().toString())
        // The year query value must equal targetYear from the payload.
        assertEquals("2025", url.getQueryParameter("year"))
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.isFinishing)
    }
}
