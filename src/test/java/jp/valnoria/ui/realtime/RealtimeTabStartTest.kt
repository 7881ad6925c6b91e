package jp.valnoria.ui.realtime

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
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

    /** SAL-01, SAL-02, NAV-11: the realtime tab lists the assigned stores as tabs, from their paged live summaries. */
    @Test
    fun realtimeTabListsTheStores() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_realtime)!!.performClick()
        val root = main.findViewById<View>(android.R.id.content)!!
        ProgramStart.settle(10_000) { "Cafe Sakura" in ProgramStart.texts(root) }
        assertTrue(ProgramStart.texts(root).containsAll(listOf("Kitchen Minato", "Cafe Sakura")))
        assertTrue("GET /core/v1/realtime/store_summaries_paging?assignedStoresRequest=true&limit=150&offset=0" in ProgramStart.server.requests)
    }

    /** SAL-04: the all-stores segment loads today's figures page of the assigned stores. */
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
