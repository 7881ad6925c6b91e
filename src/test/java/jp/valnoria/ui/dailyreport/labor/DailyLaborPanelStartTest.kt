package jp.valnoria.ui.dailyreport.labor

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConstraintLayoutBinding
import app.databinding.ImageLabelBinding2
import app.databinding.ViewHolderEpoxyDailyReportShiftFailureBinding
import jp.valnoria.ProgramStart
import jp.valnoria.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DailyLaborPanelStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** A report's attendance row loads the day's labor cost and shows the day's worked/planned hours and the staff's shifts. */
    @Test
    fun attendanceRowShowsTheStaffOfTheDay() {
        val list = reportList()
        val load = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            ProgramStart.settle(200) { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)?.itemView?.let { ProgramStart.bindings(it).filterIsInstance<ImageLabelBinding2>().firstOrNull() }
        }
        (load.root as ViewGroup).getChildAt(0).performClick()
        ProgramStart.row(list, "Mori Yui") // the day's labor cost has come back

        val texts = (0 until list.adapter!!.itemCount).flatMap { position ->
            list.scrollToPosition(position)
            ProgramStart.settle(200)
            ProgramStart.texts(list)
        }
        assertTrue(texts.toString(), "Mori Yui" in texts)
        // 12/15: Ito Ken worked 8:45 (Mori Yui is still at work) of the 8 + 6 hours planned.
        assertTrue(texts.toString(), list.context.getString(R.string.daily_report_labor_explain_actual, "8", "45") in texts)
        assertTrue(texts.toString(), list.context.getString(R.string.daily_report_labor_explain_planned, "14", "0") in texts)
    }

    /** A day of a shift-using store without shifts (Kitchen Minato, 12/13) loads as a day with no staff, not as a
     *  failed load with its retry. */
    @Test
    fun dayWithoutShiftsShowsNoStaffRatherThanRetry() {
        val list = reportList()
        val position = list.getChildAdapterPosition(ProgramStart.row(list, "12/13")) + 1 // the day's header, then its reports
        val report = {
            list.scrollToPosition(position)
            ProgramStart.settle(200) { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)!!.itemView
        }
        assertTrue("Kitchen Minato" in ProgramStart.texts(report()))
        (ProgramStart.bindings(report()).filterIsInstance<ImageLabelBinding2>().first().root as ViewGroup).getChildAt(0).performClick()
        val loaded = { ProgramStart.bindings(report()).filter { it is ConstraintLayoutBinding || it is ViewHolderEpoxyDailyReportShiftFailureBinding } }
        ProgramStart.settle(10_000) { loaded().isNotEmpty() }
        assertTrue(loaded().toString(), loaded().singleOrNull() is ConstraintLayoutBinding) // the no-data row
    }

    /** The main screen's report tab after sign-in, its list of reports loaded. */
    private fun reportList(): RecyclerView {
        val main = ProgramStart.signIn()
        // At start the first tab picks a store (none saved yet) and then reloads every tab (500 ms later), which
        // reloads the report list and drops a labor cost fetched before it: wait for the store to show and the reload.
        ProgramStart.settle(10_000) { "Cafe Sakura" in ProgramStart.texts(main.findViewById<View>(android.R.id.content)!!) }
        ProgramStart.settle(1_000)
        main.findViewById<View>(R.id.navigation_report)!!.performClick()
        ProgramStart.settle(10_000) { (main.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 1 }
        return main.findViewById(R.id.recyclerView)!!
    }
}
