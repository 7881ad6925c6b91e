package jp.valnoria.ui.weekly

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import jp.valnoria.ProgramStart
import jp.valnoria.ui.splash.SplashActivity
import jp.valnoria.ui.talraDorReport.TalraDorReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PeriodicReportsStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** REP-14: a weekly report push opens the weekly report of the selected store as its web page. */
    @Test
    fun weeklyReportPushShowsTheWeekPage() {
        val screen = afterPush("""{"category":"weekly_report","scheduledDate":"2026-12-08"}""")
        assertEquals(WeeklyReportActivity::class.java, screen.javaClass)
        ProgramStart.settle(5_000) { pageUrl(screen)?.contains("/weeklyReport?date=") == true }
        assertTrue(pageUrl(screen).toString(), pageUrl(screen)!!.contains("/weeklyReport?date="))
        assertTrue(ProgramStart.server.requests.toString(), ProgramStart.server.requests.any { it.startsWith("GET /core/v1/result_report/reports") })
    }

    /** REP-19: a focus-menu report push opens that week's report page. */
    @Test
    fun focusMenuReportPushShowsTheWeekPage() {
        val screen = afterPush("""{"category":"focus_menu_report","weekStartDate":"2026-12-07","weekEndDate":"2026-12-13"}""")
        assertEquals(TalraDorReportActivity::class.java, screen.javaClass)
        ProgramStart.settle(5_000) { pageUrl(screen) != null }
        assertTrue(pageUrl(screen).toString(), pageUrl(screen)!!.contains("/talraDorReport?week_start_date=2026-12-07"))
    }

    /** Signs in, then opens the push's URI as the system would; returns the screen the program opens for it. */
    private fun afterPush(payload: String): Activity {
        ProgramStart.signIn()
        val app = RuntimeEnvironment.getApplication()
        val uri = Uri.parse("SCHEME://push?payload=" + Uri.encode(payload))
        ProgramStart.open<SplashActivity>(Intent(Intent.ACTION_VIEW, uri, app, SplashActivity::class.java))
        var next: Intent? = null
        ProgramStart.settle(5_000) { ProgramStart.nextStarted()?.also { next = it } != null }
        ProgramStart.open<Activity>(next!!)
        var screen: Intent? = null
        ProgramStart.settle(5_000) { ProgramStart.nextStarted()?.also { screen = it } != null }
        return ProgramStart.open(screen!!)
    }

    private fun pageUrl(activity: Activity): String? = webView(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl }

    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }
}
