package app.dalletia

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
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
class DalleTiaStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** The all-stores tab loads the period's summary page of the assigned stores; its tabs show their date ranges. */
    @Test
    fun allStoresTabLoadsThePeriodsSummaryPage() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_store_summary_list)!!.performClick()
        val root = main.findViewById<View>(android.R.id.content)!!
        ProgramStart.settle(8_000) { webViews(root).any { shadowOf(it).lastLoadedUrl != null } }
        val urls = webViews(root).map { shadowOf(it).lastLoadedUrl }
        assertTrue(urls.toString(), urls.any { it != null && "/storeSummary" in it })
        // The notice of the stand-in's latest aggregated day, dated as the app's other notices are.
        assertTrue(ProgramStart.texts(root).toString(), "12/15以降のデータは反映が遅れています" in ProgramStart.texts(root))
        // The period tabs show their ranges up to that day: this month, last month, the day itself.
        ProgramStart.settle(5_000) { "12/1〜12/15" in ProgramStart.texts(root) }
        assertTrue(ProgramStart.texts(root).toString(), ProgramStart.texts(root).containsAll(listOf("12/1〜12/15", "11/1〜11/30", "12/15")))
        // The overflow item that opens the table settings is named for them.
        val settings = main.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.action_store_summary_daily_list)
        assertEquals(main.getString(R.string.store_summary_list_preference), settings.title.toString())
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
