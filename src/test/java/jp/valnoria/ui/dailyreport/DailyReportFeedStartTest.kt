package jp.valnoria.ui.dailyreport

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import jp.valnoria.ProgramStart
import jp.valnoria.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DailyReportFeedStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** REP-01, NAV-12: the Report tab lists the stand-in's reports with their stores and notes; pull-to-refresh loads them again. */
    @Test
    fun reportTabShowsTheReportsOfTheAssignedStores() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_report)!!.performClick()
        ProgramStart.settle(10_000) { (main.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 1 }
        // Newest first: the rows of each report, read while scrolling down the list.
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)!!
        val texts = (0 until list.adapter!!.itemCount).flatMap { position ->
            list.scrollToPosition(position)
            ProgramStart.settle(200)
            visibleTexts(list)
        }

        assertTrue(texts.toString(), "Kitchen Minato" in texts)
        assertTrue(texts.toString(), "Rain in the evening, fewer walk-ins." in texts)
        assertTrue(ProgramStart.server.requests.toString(), ProgramStart.server.requests.any { it.startsWith("GET /core/v3/daily_reports") && "cursor=-1" in it })

        // Pull-to-refresh asks for the first page again (the host never ends the spinner's animation, after which
        // the layout hands the pull to its listener: the listener is called as that end would call it).
        val firstPages = { ProgramStart.server.requests.count { it.startsWith("GET /core/v3/daily_reports") && "cursor=-1" in it } }
        val before = firstPages()
        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        ProgramStart.settle(5_000) { firstPages() > before }
        assertTrue(ProgramStart.server.requests.toString(), firstPages() > before)
    }

    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
