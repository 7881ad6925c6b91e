/*
 * Signs in, then relaunches the splash screen with a view intent carrying a monthly-report link
 * with a campaign query, and follows it to the main screen. The monthly report is started later,
 * so the test polls the next started activity until one appears. It then checks that activity's
 * store extra and the action log line built from the path.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import jp.valnoria.ProgramStart
import jp.valnoria.ui.mainnavigation.MainNavigationActivity
import jp.valnoria.ui.monthly.MonthlyReportActivity
import jp.valnoria.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdjustDeepLinkStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            ProgramStart.useStandIn()
        }
    }

    /** An Adjust link `/launch/monthlyReport/{akrCode}` is logged, routed and opens that store's monthly report. */
    @Test
    fun aMonthlyReportLinkOpensTheStoresMonthlyReport() {
        ProgramStart.signIn()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("adjScheme://launch/monthlyReport/S0002?adj_campaign=winter"))
            .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        val main = ProgramStart.relaunch(link)
        assertEquals(MainNavigationActivity::class.java, main.javaClass)
        var report: Intent? = null
        // The lambda stores the started intent in report so it can be inspected after polling
        // stops.
        ProgramStart.settle(8_000) { ProgramStart.nextStarted()?.also { report = it } != null }
        assertEquals(MonthlyReportActivity::class.java.name, report?.component?.className)
        assertEquals("S0002", report!!.getStringExtra("EXTRA_AKR_CODE"))
        // The logged event name is open_from_path followed by the link path with its slashes
        // turned into underscores.
        assertTrue(ShadowLog.getLogsForTag("ACTION LOG : \uD83C\uDF63").any { "open_from_path_launch_monthlyReport_S0002" in it.msg })
    }
}
