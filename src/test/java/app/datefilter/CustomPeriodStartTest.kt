/*
 * Runs the signed-in app to the all-stores tab and waits for its web views to load. It then taps
 * the custom-period tab and inspects the query of the page that loads. Loaded URLs are read from
 * each WebView's shadow across the whole view tree under the content root.
 */
package app.datefilter

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import jp.valnoria.ProgramStart
import jp.valnoria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomPeriodStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** The all-stores tab's custom-period tab shows the page of the period's date range, laid out stores by items. */
    @Test
    fun customPeriodTabShowsTheRangesPage() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_store_summary_list)!!.performClick()
        val root = main.findViewById<View>(android.R.id.content)!!
        ProgramStart.settle(8_000) { urls(root).isNotEmpty() }
        // The tab view itself may not hold the click listener, so the walk climbs through parents
        // to the first view that does.
        generateSequence(main.findViewById<View>(R.id.tabCustomPeriod)!!) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        ProgramStart.settle(5_000) { urls(root).any { "/storeSummaryCustomPeriod" in it } }
        // If no custom-period page has loaded, the failure message lists every URL that was seen.
        val page = Uri.parse(urls(root).firstOrNull { "/storeSummaryCustomPeriod" in it } ?: throw AssertionError(urls(root).toString()))
        // A fresh install keeps the layout's default: stores by items, transposed.
        assertEquals("true", page.getQueryParameter("isTransposed"))
        // The dates are compared as strings, which matches date order when both use the same
        // zero-padded year-first form.
        assertTrue(page.toString(), page.getQueryParameter("date_from")!! <= page.getQueryParameter("date_to")!!)
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun urls(root: View): List<String> = views(root).filterIsInstance<WebView>().mapNotNull { shadowOf(it).lastLoadedUrl }
}
