package jp.valnoria.ui.talraDorReport

import android.content.Intent
import android.net.Uri
import android.view.View
import jp.valnoria.ProgramStart
import jp.valnoria.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TalraDorReportSettingStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** DATA-19: the focus-menu setting link (account tab, then the setting screen) lists the assigned stores with their setting status. */
    @Test
    fun settingLinkListsTheStoresWithTheirStatus() {
        ProgramStart.signIn()
        ProgramStart.relaunch(Intent(Intent.ACTION_VIEW, Uri.parse("adjScheme://launch/talraDorReportSetting"))
            .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java))
        var next: Intent? = null
        ProgramStart.settle(5_000) { ProgramStart.nextStarted()?.also { next = it } != null }
        assertEquals(TalraDorReportSettingActivity::class.java.name, next?.component?.className)
        val screen = ProgramStart.open<TalraDorReportSettingActivity>(next!!)
        val root = screen.findViewById<View>(android.R.id.content)!!
        ProgramStart.settle(5_000) { "Kitchen Minato" in ProgramStart.texts(root) }
        assertTrue(ProgramStart.texts(root).toString(), "Kitchen Minato" in ProgramStart.texts(root))
        assertTrue("GET /core/v1/focus_menu/config_status_list" in ProgramStart.server.requests)
    }
}
