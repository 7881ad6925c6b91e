package jp.valnoria.ui.realtime

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.valnoria.ProgramStart
import jp.valnoria.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RealtimeStoreDetailStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            ProgramStart.useStandIn()
        }
    }

    /** A store using handy, shifts and reservations shows today's forecast, the seated tables' stay
     *  times, the shift staff, the reservation totals and the reservations still to come; tapping the forecast shows the lunch/dinner averages. */
    @Test
    fun storePageShowsItsSections() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_realtime)!!.performClick()
        ProgramStart.settle(10_000) { pageTexts(main).containsAll(listOf("¥41.6", "12/16", "45", "70", "Ito Ken", "Mori Yui", "19:00", "20:00", "Sake pairing")) }
        val texts = pageTexts(main)
        assertTrue(texts.toString(), texts.containsAll(listOf("¥41.6", "12/16", "45", "70", "Ito Ken", "Mori Yui", "19:00", "20:00", "Sake pairing")))
        // Each reservation still to come is titled with its start and end times.
        assertTrue(texts.toString(), texts.containsAll(listOf("19:00〜21:00", "20:00〜22:00")))
        // The visited reservation is not listed.
        assertTrue(texts.toString(), "18:00" !in texts)
        // A reservation's only course is its last row, shown at full strength.
        assertTrue((rows(main).firstNotNullOf { find(it, "Sake pairing") }.parent as View).alpha == 1f)
        // The reservation summary: the day's sets and persons, all, waiting and waiting for the check.
        val summary = listOf("6" to "18", "4" to "12", "2" to "6").map { (sets, persons) -> main.getString(R.string.realtime_reservation_summary_value, sets, persons) }
        assertTrue(texts.toString(), texts.containsAll(summary))
        assertTrue(ProgramStart.server.requests.containsAll(listOf(
            "GET /core/v1/realtime/forecast_sales?akrCode=S0001", "GET /core/v1/realtime/seat_status?akrCode=S0001",
            "GET /core/v1/realtime/shifts?akrCode=S0001", "GET /core/v1/realtime/reserve_details?akrCode=S0001",
        )))

        // The forecast row's tap area (its label view holds string_02c1).
        val tapText = main.getString(R.string.string_02c1)
        val label = rows(main).firstNotNullOf { find(it, tapText) }
        // The row is a full-size tap target, and the loaded card offers no reload.
        assertTrue((label.parent as View).height >= 48 * main.resources.displayMetrics.density)
        assertTrue(main.getString(R.string.tabs_reload) !in ProgramStart.texts(label.parent.parent as View))
        (label.parent as View).performClick()
        // The averages dialog: today's average payment (sales / customers) at lunch and dinner, and the store.
        val dialog = { ProgramStart.windows().filter { it !== main.window.decorView }.flatMap { ProgramStart.texts(it) } }
        ProgramStart.settle(1_000) { "¥4,439" in dialog() }
        assertTrue(dialog().toString(), dialog().containsAll(listOf("¥4,439", "Kitchen Minato")))
    }

    /** The texts of every row of the shown store page's list (scrolled through as the user would). */
    private fun pageTexts(main: android.app.Activity): List<String> = rows(main).flatMap { ProgramStart.texts(it) }.toList()

    /** The rows of the shown store page's list, each scrolled into view in turn. */
    private fun rows(main: android.app.Activity): Sequence<View> {
        val pager = main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.pager_5) ?: return emptySequence()
        return lists(pager).filter { it.isShown && it.adapter is com.airbnb.epoxy.EpoxyControllerAdapter }.asSequence().flatMap { list ->
            (0 until list.adapter!!.itemCount).asSequence().mapNotNull { position ->
                list.scrollToPosition(position)
                ProgramStart.settle(100) { list.findViewHolderForAdapterPosition(position) != null }
                list.findViewHolderForAdapterPosition(position)?.itemView
            }
        }
    }

    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view) + (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
