package jp.valnoria.ui.realtime

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.format.formatWithSignOrDefault
import jp.valnoria.ProgramStart
import jp.valnoria.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RealtimeTabStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            ProgramStart.useStandIn()
        }
    }

    /** The realtime tab lists the assigned stores as tabs; a tapped store's page shows its live status under its own name; reload fetches again. */
    @Test
    fun realtimeTabPagesThroughTheStores() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_realtime)!!.performClick()
        val root = main.findViewById<View>(android.R.id.content)!!
        ProgramStart.settle(10_000) { "Cafe Sakura" in ProgramStart.texts(root) }
        assertTrue(ProgramStart.texts(root).containsAll(listOf("Kitchen Minato", "Cafe Sakura")))
        ProgramStart.settle(5_000) { pageTexts(main).any { it.startsWith("41") } }
        assertTrue(pageTexts(main).toString(), pageTexts(main).any { it.startsWith("41") })
        // A seated table: its seats, its guests and what they have spent so far.
        assertTrue(pageTexts(main).toString(), pageTexts(main).containsAll(listOf("4名席", "3名", "¥8,400")))

        val tabs = main.findViewById<ViewGroup>(R.id.tabLayout)!!
        (0 until tabs.childCount).map { tabs.getChildAt(it) }.first { "Cafe Sakura" in ProgramStart.texts(it) }.performClick()
        ProgramStart.settle(5_000) { pageTexts(main).any { it.startsWith("33") } }
        assertTrue(pageTexts(main).toString(), pageTexts(main).any { it.startsWith("33") })
        // Its header names its own store (the list may take the first page's header row from the shared pool).
        assertTrue(pageTexts(main).toString(), "Cafe Sakura" in pageTexts(main) && "Kitchen Minato" !in pageTexts(main))
        // Its sales card shows the day's sales and their rate of its budget (51,000 of 130,000 yen).
        val sales = main.getString(R.string.report_item_format_yen, 51_000L.formatWithSignOrDefault())
        assertTrue(pageTexts(main).toString(), pageTexts(main).containsAll(listOf(sales, "39.2" + main.getString(R.string.menu_home_fragment_reading_rate_unit))))
        // A store that does not use reservations says so under its reservation section.
        assertTrue(pageTexts(main).toString(), main.getString(R.string.realtime_reservation_summary_not_active) in pageTexts(main))
        assertTrue(ProgramStart.server.requests.containsAll(listOf(
            "GET /core/v1/realtime/store_summaries_paging?assignedStoresRequest=true&limit=150&offset=0",
            "GET /core/v1/realtime/store_statuses?akrCode=S0001", "GET /core/v1/realtime/store_statuses?akrCode=S0002",
        )))

        // The reload button asks for the stores' live summaries again.
        val pagings = { ProgramStart.server.requests.count { "/realtime/store_summaries_paging" in it } }
        val before = pagings()
        main.findViewById<View>(R.id.reloadButton)!!.performClick()
        ProgramStart.settle(5_000) { pagings() > before }
        assertTrue(pagings() > before)
    }

    /** The texts of every row of the shown store page's list (scrolled through as the user would). */
    private fun pageTexts(main: android.app.Activity): List<String> {
        val pager = main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.pager_5) ?: return emptyList()
        return lists(pager).filter { it.isShown && it.adapter is com.airbnb.epoxy.EpoxyControllerAdapter }.flatMap { list -> (0 until list.adapter!!.itemCount).flatMap { position ->
            list.scrollToPosition(position)
            ProgramStart.settle(100) { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)?.itemView?.let { ProgramStart.texts(it) }.orEmpty()
        } }
    }

    private fun lists(view: View): List<androidx.recyclerview.widget.RecyclerView> = when (view) {
        is androidx.recyclerview.widget.RecyclerView -> listOf(view) + (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The all-stores segment loads today's figures page of the assigned stores. */
    @Test
    fun listSegmentLoadsTodaysPage() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_realtime)!!.performClick()
        ProgramStart.settle(10_000) { main.findViewById<View>(R.id.tab_list) != null }
        main.findViewById<View>(R.id.tab_list)!!.performClick()
        val root = main.findViewById<View>(android.R.id.content)!!
        val page = { webViews(root).mapNotNull { shadowOf(it).lastLoadedUrl }.firstOrNull { "/storeSummaryToday" in it } }
        ProgramStart.settle(8_000) { page() != null }
        assertTrue(webViews(root).map { shadowOf(it).lastLoadedUrl }.toString(), page() != null)
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
