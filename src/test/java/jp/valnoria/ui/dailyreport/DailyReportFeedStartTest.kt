package jp.valnoria.ui.dailyreport

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.DailyReportBinding4
import app.databinding.DailyReportBinding5
import app.databinding.DailyReportBinding6
import app.databinding.ViewHolderEpoxyDailyReportItemPerformanceSalesDetailBinding
import databinding.ViewHolderEpoxyDailyReportItemPerformanceSalesDetailNextDayBinding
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

    /** The Report tab lists the stand-in's reports with their stores and notes; pull-to-refresh loads them again. */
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

    /** Each report's sales row shows its sales and goal rate and its breakdown rows their
     *  labels and sales (Kitchen Minato and Cafe Sakura, 15 and 14 December); the sales row's info icon opens its tooltip. */
    @Test
    fun salesRowsShowTheReportsSales() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_report)!!.performClick()
        ProgramStart.settle(10_000) { (main.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 1 }
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)!!
        val costRates = mutableListOf<Boolean>()
        val rows = (0 until list.adapter!!.itemCount).flatMap { position ->
            list.scrollToPosition(position)
            ProgramStart.settle(200) { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)?.itemView?.let { ProgramStart.bindings(it) }.orEmpty()
                .onEach { if (it is DailyReportBinding4 || it is DailyReportBinding5) costRates += labelFirst(it.root, main) }
                .filter { it is DailyReportBinding6 || it is ViewHolderEpoxyDailyReportItemPerformanceSalesDetailBinding || it is ViewHolderEpoxyDailyReportItemPerformanceSalesDetailNextDayBinding }
                .map { ProgramStart.texts(it.root) }
        }

        for (row in listOf(
            listOf("¥451,000", "107.4%"), listOf("ランチ", "¥161,000"), listOf("ディナー", "¥290,000"), // Kitchen Minato, 12/15
            listOf("¥388,000", "97.0%"), listOf("ランチ", "¥140,000"), listOf("ディナー", "¥248,000"), // Kitchen Minato, 12/14
            listOf("¥134,500", "103.5%"), listOf("ランチ", "¥76,000"), listOf("ディナー", "¥58,500"), // Cafe Sakura, 12/15
            listOf("¥121,000", "93.1%"), listOf("ランチ", "¥70,000"), listOf("ディナー", "¥51,000"), // Cafe Sakura, 12/14
        )) assertTrue("$row in $rows", rows.any { it.containsAll(row) })
        // The labor and food cost-rate rows read their label first, their values beside it.
        assertTrue(costRates.toString(), costRates.isNotEmpty() && costRates.all { it })

        // The newest report's sales row: its info icon opens the sales tooltip.
        list.scrollToPosition(0)
        val sales = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            ProgramStart.settle(200) { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)?.itemView?.let { ProgramStart.bindings(it) }.orEmpty().filterIsInstance<DailyReportBinding6>().firstOrNull()
        }
        sales.tapArea.view.button.performClick()
        val tooltip = main.getString(R.string.daily_report_performance_sales_tooltips_message)
        ProgramStart.settle(1_000) { ProgramStart.windows().any { tooltip in ProgramStart.texts(it) } }
        assertTrue(ProgramStart.windows().any { tooltip in ProgramStart.texts(it) })
    }

    /** Whether the shown texts of a cost-rate [row] sit on one line, its label (人件費率 or 原価率) first. */
    private fun labelFirst(row: View, main: android.app.Activity): Boolean {
        fun shown(view: View): List<TextView> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOfNotNull(view.takeIf { it.text.isNotEmpty() })
            view is android.view.ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
            else -> emptyList()
        }
        val at = { view: View -> IntArray(2).also(view::getLocationInWindow) }
        val texts = shown(row)
        val label = texts.firstOrNull { it.text.toString() in listOf(R.string.summary_item_labor_cost_rate, R.string.summary_item_food_cost_rate).map(main::getString) } ?: return false
        return texts.size > 1 && texts.all { it === label || (at(it)[1] == at(label)[1] && at(it)[0] > at(label)[0]) }
    }

    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
