package jp.valnoria.ui.dailyReportCostSetting

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewHolderEpoxyAccountSettingGridBinding
import jp.valnoria.ProgramStart
import jp.valnoria.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class DailyReportCostSettingStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** REP-12: the Account tab's cost setting lists the stand-in's cost items. */
    @Test
    fun costSettingListsTheCostItems() {
        val list = openList()
        ProgramStart.settle(5_000) { "Fish market" in ProgramStart.texts(list.window.decorView) }
        assertTrue(ProgramStart.texts(list.window.decorView).toString(), ProgramStart.texts(list.window.decorView).containsAll(listOf("Part-time wages", "Fish market")))
    }

    /** REP-13: a new cost item is named and saved; the stand-in lists it. */
    @Test
    fun newCostItemIsSaved() {
        val list = openList()
        list.onOptionsItemSelected(RoboMenuItem(R.id.menu_option_loss))
        val detail = ProgramStart.open<Activity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(3_000) { views(detail.window.decorView).any { it is EditText } }
        views(detail.window.decorView).filterIsInstance<EditText>().first().setText("Electricity")
        ProgramStart.settle(500)
        detail.onOptionsItemSelected(RoboMenuItem(R.id.menu_save))
        ProgramStart.settle(5_000) { ProgramStart.server.requests.any { it.startsWith("POST /core/v1/stores/config/daily_report_cost_item") } }

        assertTrue("Electricity" in ProgramStart.call("GET", "/core/v1/stores/config/get_cost_item"))
        assertTrue(detail.isFinishing)
    }

    private fun openList(): Activity {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_account)!!.performClick()
        ProgramStart.settle(3_000) { main.findViewById<RecyclerView>(R.id.epoxyRecyclerView)?.childCount ?: 0 > 0 }
        val rows = main.findViewById<RecyclerView>(R.id.epoxyRecyclerView)!!
        val grid = (0 until rows.adapter!!.itemCount).firstNotNullOf { position ->
            rows.scrollToPosition(position)
            ProgramStart.settle(200) { rows.findViewHolderForAdapterPosition(position) != null }
            rows.findViewHolderForAdapterPosition(position)?.let { ProgramStart.bindings(it.itemView).filterIsInstance<ViewHolderEpoxyAccountSettingGridBinding>().firstOrNull() }
        }
        grid.costSettingCell.performClick()
        return ProgramStart.open<Activity>(ProgramStart.nextStarted()!!).also { ProgramStart.settle(3_000) }
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}
