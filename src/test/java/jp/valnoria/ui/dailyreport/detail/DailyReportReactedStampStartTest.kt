/*
 * Stamps note n-1 with THANKS through a direct call before sign-in, then follows the report list's
 * reaction row into the detail screen. There it reads the sheet tagged
 * DailyReportReactedStampSheet. The stamp must exist before the list loads, so that both the row
 * and the sheet reflect it. The sheet is found by its fragment tag, and its texts and its
 * FeedbackBinding count are read once the stamping user's name shows.
 */
package jp.valnoria.ui.dailyreport.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DailyReportStampBinding
import app.databinding.FeedbackBinding
import jp.valnoria.ProgramStart
import jp.valnoria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DailyReportReactedStampStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** A stamped note's stamp row opens the note's detail with the list of who stamped it. */
    @Test
    fun stampRowListsWhoStamped() {
        ProgramStart.call("POST", "/core/v2/daily_reports/note_stamp", """{"akrCode":"S0001","noteId":"n-1","stampCode":"THANKS"}""")
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_report)!!.performClick()
        ProgramStart.settle(10_000) { (main.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 1 }
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Scrolls each position into view and returns the first stamp binding; throws if none is
        // bound.
        val reactions = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            ProgramStart.settle(200) { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)?.itemView?.let { ProgramStart.bindings(it).filterIsInstance<DailyReportStampBinding>().firstOrNull() }
        }
        // morningDivider, unlike the eveningDivider tapped in the stamping tests, starts the
        // detail screen; nextStarted is read at once with no wait.
        reactions.morningDivider.performClick()
        val next = ProgramStart.nextStarted()!!
        assertEquals(DailyReportDetailActivity::class.java.name, next.component!!.className)
        val detail = ProgramStart.open<DailyReportDetailActivity>(next)
        // The sheet is added after the activity starts, so the test waits first for the fragment,
        // then for its view to show the name that arrives with the load.
        ProgramStart.settle(5_000) { detail.supportFragmentManager.findFragmentByTag("DailyReportReactedStampSheet") != null }
        ProgramStart.settle(5_000) { detail.supportFragmentManager.findFragmentByTag("DailyReportReactedStampSheet")?.view?.let { "Sato Hana" in ProgramStart.texts(it) } == true }
        val sheet = detail.supportFragmentManager.findFragmentByTag("DailyReportReactedStampSheet")!!.requireView()
        assertTrue(ProgramStart.texts(sheet).toString(), "Sato Hana" in ProgramStart.texts(sheet))
        // The sheet counts who stamped.
        assertEquals("1", ProgramStart.bindings(sheet).filterIsInstance<FeedbackBinding>().single().countLabel.text.toString())
    }
}
