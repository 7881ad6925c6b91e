package jp.valnoria.ui.dailyreport

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextLabelBinding
import databinding.DailyReportCostEditBinding
import jp.valnoria.ProgramStart
import jp.valnoria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DailyReportEditStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** REP-08, REP-09, REP-10, NAV-12: the Report tab's add button opens the edit host; a store is chosen and the costs are saved. */
    @Test
    fun addButtonChoosesAStoreAndSavesTheCosts() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_report)!!.performClick()
        ProgramStart.settle(5_000) { (main.findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 0) > 0 }
        main.findViewById<View>(R.id.addButton)!!.performClick()
        val next = ProgramStart.nextStarted()!!
        assertEquals(DailyReportEditActivity::class.java.name, next.component!!.className)
        val edit = ProgramStart.open<DailyReportEditActivity>(next)

        ProgramStart.settle(5_000) { find(edit.window.decorView, "Cafe Sakura") != null }
        var row: View? = find(edit.window.decorView, "Cafe Sakura")
        while (row != null && !row.isClickable) row = row.parent as? View
        row!!.performClick()
        ProgramStart.settle(5_000) { ProgramStart.server.requests.any { it.startsWith("GET /core/v1/daily_reports/cost_status") } }
        ProgramStart.settle(5_000) { ProgramStart.bindings(edit.window.decorView).any { it is DailyReportCostEditBinding && it.contentView.visibility == View.VISIBLE } }
        find(edit.window.decorView, edit.getString(R.string.daily_report_cost_submit))!!.performClick()
        ProgramStart.settle(5_000) { ProgramStart.server.requests.any { it.startsWith("POST /core/v3/daily_reports/cost") } }

        assertTrue(ProgramStart.server.requests.toString(), ProgramStart.server.requests.any { it.startsWith("POST /core/v3/daily_reports/cost") })
    }

    /** REP-08: a report's store-name header is a tap area of its own that opens the report for editing. */
    @Test
    fun storeNameHeaderOpensTheReport() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_report)!!.performClick()
        ProgramStart.settle(10_000) { (main.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 1 }
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)!!
        val header = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            ProgramStart.settle(200) { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)?.itemView?.let { ProgramStart.bindings(it).filterIsInstance<TextLabelBinding>().firstOrNull() }
        }
        assertTrue(header.container.height > 0)
        while (ProgramStart.nextStarted() != null) Unit
        header.container.performClick()
        assertEquals(DailyReportEditActivity::class.java.name, ProgramStart.nextStarted()?.component?.className)
    }

    private fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
