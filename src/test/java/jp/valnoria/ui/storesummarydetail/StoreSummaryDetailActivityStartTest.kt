/*
 * Follows a store from the all-stores page to its own summary screen. The main screen's store
 * summary list tab is clicked, and summaryPage finds the WebView that loaded /storeSummary. Its
 * MebViewInterface bridge then receives the JSON a store tap sends. The StoreSummaryDetailActivity
 * that starts is opened and checked for the store's summary request, its name and a calendar cell.
 */
package jp.valnoria.ui.storesummarydetail

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.ui.mebview.MebViewHost
import jp.valnoria.ui.mebview.WebPageSteps
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoreSummaryDetailActivityStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** A store tapped on the all-stores page opens its own summary screen with that store's month. */
    @Test
    fun storeOfTheAllStoresPageOpensItsSummaryScreen() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_store_summary_list)!!.performClick()
        val root = main.findViewById<View>(android.R.id.content)!!
        ProgramStart.settle(8_000) { summaryPage(root) != null }
        // Empties the started-screen queue, so the nextStarted after the bridge call is the
        // summary screen.
        while (ProgramStart.nextStarted() != null) Unit
        WebPageSteps.bridge<MebViewHost.MebViewInterface>(summaryPage(root)!!, "MebViewInterface")
            .onClickAllIndexSummaryRaw("""{"akrCode":"S0001","storeName":"Kitchen Minato"}""")
        val screen = ProgramStart.open<StoreSummaryDetailActivity>(ProgramStart.nextStarted()!!)
        val content = screen.findViewById<View>(android.R.id.content)!!
        // Requests and texts are read only after the content shows more than four rows.
        ProgramStart.settle(10_000) { ProgramStart.rowCount(content) > 4 }
        val requests = ProgramStart.server.requests
        // The full request list is the failure message.
        assertTrue(requests.toString(), "GET /core/v5/store_summary/summary?akrCode=S0001" in requests)
        assertTrue(ProgramStart.texts(content).toString(), "Kitchen Minato" in ProgramStart.texts(content))
        // Its calendar shows the store's day sales in ten thousands of yen (451,000 -> 45.1).
        ProgramStart.row(content.findViewById(R.id.list)!!, "45.1")
    }

    /**
     * Depth-first; returns the first WebView whose last loaded URL contains /storeSummary and
     * skips WebViews with no loaded URL.
     */
    private fun summaryPage(view: View): WebView? = when (view) {
        is WebView -> view.takeIf { shadowOf(it).lastLoadedUrl?.contains("/storeSummary") == true }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { summaryPage(view.getChildAt(it)) }
        else -> null
    }
}
