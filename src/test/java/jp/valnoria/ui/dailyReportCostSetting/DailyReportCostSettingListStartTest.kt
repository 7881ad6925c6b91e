package jp.valnoria.ui.dailyReportCostSetting

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.valnoria.ProgramStart
import jp.valnoria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DailyReportCostSettingListStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** SAL-22: account tab -> cost setting lists the cost items by category. */
    @Test
    fun listShowsTheCostItems() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_account)!!.performClick()
        ProgramStart.settle(3_000) { main.findViewById<RecyclerView>(R.id.epoxyRecyclerView)?.childCount ?: 0 > 0 }
        ProgramStart.tapRow(main.findViewById(R.id.epoxyRecyclerView)!!, main.getString(R.string.title_daily_report_cost_setting_list))
        val next = ProgramStart.nextStarted()!!
        assertEquals(DailyReportCostSettingListActivity::class.java.name, next.component!!.className)
        val screen = ProgramStart.open<DailyReportCostSettingListActivity>(next)
        val root = screen.findViewById<View>(android.R.id.content)!!
        ProgramStart.settle(8_000) { "Fish market" in ProgramStart.texts(root) }
        val shown = ProgramStart.texts(root)
        assertTrue(shown.toString(), "Fish market" in shown)
    }
}
