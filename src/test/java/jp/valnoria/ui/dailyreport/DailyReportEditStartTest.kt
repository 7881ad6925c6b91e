/*
 * Drives the app from the Report tab into DailyReportEditActivity and checks the screens it shows
 * against the requests recorded by ProgramStart.server. Each test signs in, opens the Report tab
 * and waits with ProgramStart.settle until the feed has items. It then clicks a button or link,
 * takes the started intent from ProgramStart.nextStarted and opens it with ProgramStart.open.
 * Views are found by their shown text (find, views) or by their binding class
 * (ProgramStart.bindings), and requests are matched by their "METHOD path" prefix. The error tests
 * call failNext with a path and status 500 before the click that loads that path.
 */
package jp.valnoria.ui.dailyreport

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AircardCostBinding
import app.databinding.CostInputBinding
import app.databinding.EditTextBinding2
import app.databinding.TextLabelBinding
import app.databinding.DailyReportItemBinding4
import app.databinding.DailyReportNoteBinding2
import app.databinding.SummaryDetailBinding
import app.databinding.TapAreaBinding4
import databinding.DailyReportCostEditBinding
import jp.valnoria.ProgramStart
import jp.valnoria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DailyReportEditStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** The Report tab's add button opens the edit host; a store whose daily sales are
     *  entered by hand is chosen, its cost input shows sales and visitors rows, and what is entered there is saved with the costs. */
    @Test
    fun addButtonChoosesAStoreAndSavesTheCosts() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_report)!!.performClick()
        // Waits up to 5,000 ms until the feed's RecyclerView has laid out a child, so the add
        // button is clicked after the feed has loaded; a missing list counts as 0 children.
        ProgramStart.settle(5_000) { (main.findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 0) > 0 }
        main.findViewById<View>(R.id.addButton)!!.performClick()
        // The !! fails the test right here if the click started no activity.
        val next = ProgramStart.nextStarted()!!
        assertEquals(DailyReportEditActivity::class.java.name, next.component!!.className)
        val edit = ProgramStart.open<DailyReportEditActivity>(next)

        ProgramStart.settle(5_000) { find(edit.window.decorView, "Cafe Sakura") != null }
        // Both assigned stores show in the list without scrolling it.
        assertTrue(find(edit.window.decorView, "Kitchen Minato")?.getGlobalVisibleRect(android.graphics.Rect()) == true)
        // The matched TextView is usually not the click target, so the loop climbs parents to the
        // first clickable one; if there is none, row becomes null and the !! below fails.
        var row: View? = find(edit.window.decorView, "Cafe Sakura")
        while (row != null && !row.isClickable) row = row.parent as? View
        row!!.performClick()
        ProgramStart.settle(5_000) { ProgramStart.server.requests.any { it.startsWith("GET /core/v1/daily_reports/cost_status") } }
        // The form counts as loaded only once its contentView is VISIBLE, not merely once the
        // binding exists.
        ProgramStart.settle(5_000) { ProgramStart.bindings(edit.window.decorView).any { it is DailyReportCostEditBinding && it.contentView.visibility == View.VISIBLE } }
        // single() fails if no cost-edit form, or more than one, is bound.
        val form = ProgramStart.bindings(edit.window.decorView).filterIsInstance<DailyReportCostEditBinding>().single()
        assertEquals(View.VISIBLE, form.llManualSales.visibility)
        assertEquals(View.VISIBLE, form.llManualVisitors.visibility)
        // The sales header's total reads as an amount of yen.
        assertTrue(ProgramStart.texts(form.headerManualInputSales).toString(), ProgramStart.texts(form.headerManualInputSales).any { Regex("¥[0-9,]+").matches(it) })
        // The regex needs "¥" followed by at least one digit or comma: "¥451,000" matches, and a
        // bare "¥" or "¥-" does not.
        val salesTotal = ProgramStart.bindings(form.headerManualInputSales).filterIsInstance<TapAreaBinding4>().single().valueText.text.toString()
        assertTrue(salesTotal, Regex("¥[0-9,]+").matches(salesTotal))
        ProgramStart.bindings(form.llManualSales).filterIsInstance<EditTextBinding2>().first().editText.setText("52000")
        ProgramStart.bindings(form.llManualVisitors).filterIsInstance<CostInputBinding>().first().amountInput.setText("31")
        find(edit.window.decorView, edit.getString(R.string.daily_report_cost_submit))!!.performClick()
        ProgramStart.settle(5_000) { ProgramStart.server.requests.any { it.startsWith("POST /core/v3/daily_reports/cost") } }

        assertTrue(ProgramStart.server.requests.toString(), ProgramStart.server.requests.any { it.startsWith("POST /core/v3/daily_reports/cost") })
        // last() takes the newest cost_status request for S0002 and throws if none was made.
        val asked = ProgramStart.server.requests.last { it.startsWith("GET /core/v1/daily_reports/cost_status?akrCode=S0002") }
        // Replays that GET with the path after the first space ("GET /core/…" becomes "/core/…").
        // It then keeps only the text between "manualInput": and the next '}', so the values are
        // checked inside that object alone.
        val manualInput = ProgramStart.call("GET", asked.substringAfter(' ')).substringAfter("\"manualInput\":").substringBefore('}')
        // The leading colon makes each value match only where it follows a key, as a JSON number.
        assertTrue(manualInput, ":52000" in manualInput && ":31" in manualInput)
        // The note input that follows shows the handed-over status without the error panel.
        ProgramStart.settle(5_000) { ProgramStart.bindings(edit.window.decorView).any { it is DailyReportNoteBinding2 } }
        assertFalse(ProgramStart.texts(edit.window.decorView).toString(), edit.getString(R.string.common_error) in ProgramStart.texts(edit.window.decorView))
    }

    /** A failed cost load shows the error panel's words; its retry loads the costs again. */
    @Test
    fun failedCostLoadIsRetried() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_report)!!.performClick()
        ProgramStart.settle(5_000) { (main.findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 0) > 0 }
        // The failure is set before the click so that the first cost_status load is the one that
        // fails.
        ProgramStart.server.failNext("/core/v1/daily_reports/cost_status", 500)
        main.findViewById<View>(R.id.addButton)!!.performClick()
        val edit = ProgramStart.open<DailyReportEditActivity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(5_000) { find(edit.window.decorView, "Cafe Sakura") != null }
        var row: View? = find(edit.window.decorView, "Cafe Sakura")
        while (row != null && !row.isClickable) row = row.parent as? View
        row!!.performClick()
        ProgramStart.settle(5_000) { find(edit.window.decorView, edit.getString(R.string.common_error)) != null }
        // The count is taken before the retry so that the assertion below checks exactly one extra
        // load.
        val loads = ProgramStart.server.requests.count { it.startsWith("GET /core/v1/daily_reports/cost_status") }
        find(edit.window.decorView, edit.getString(R.string.retry))!!.performClick()
        ProgramStart.settle(5_000) { ProgramStart.bindings(edit.window.decorView).any { it is DailyReportCostEditBinding && it.contentView.visibility == View.VISIBLE } }

        assertEquals(loads + 1, ProgramStart.server.requests.count { it.startsWith("GET /core/v1/daily_reports/cost_status") })
        assertTrue(ProgramStart.bindings(edit.window.decorView).any { it is DailyReportCostEditBinding && it.contentView.visibility == View.VISIBLE })
    }

    /** When the add button's store list fails to load, its error panel shows its message above the retry button. */
    @Test
    fun failedStoreListShowsItsMessage() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_report)!!.performClick()
        ProgramStart.settle(5_000) { (main.findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 0) > 0 }
        ProgramStart.server.failNext("/core/v1/stores/assigned_stores", 500)
        main.findViewById<View>(R.id.addButton)!!.performClick()
        val edit = ProgramStart.open<DailyReportEditActivity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(5_000) { find(edit.window.decorView, edit.getString(R.string.retry)) != null }

        val texts = ProgramStart.texts(edit.window.decorView)
        // A list's in compares whole texts, so this fails only if some view's entire text is the
        // word null.
        assertTrue(texts.toString(), edit.getString(R.string.common_error) in texts && "null" !in texts)
    }

    /** A report's store-name header is a tap area of its own that opens the report for editing. */
    @Test
    fun storeNameHeaderOpensTheReport() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_report)!!.performClick()
        ProgramStart.settle(10_000) { (main.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 1 }
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Visits positions in order, scrolling each into view and waiting up to 200 ms for its
        // holder, and keeps the first item holding a TextLabelBinding; firstNotNullOf throws if no
        // item has one.
        val header = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            ProgramStart.settle(200) { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)?.itemView?.let { ProgramStart.bindings(it).filterIsInstance<TextLabelBinding>().firstOrNull() }
        }
        assertTrue(header.container.height > 0)
        // Drains intents already recorded until nextStarted returns null, so the check below sees
        // only the one the header click starts.
        while (ProgramStart.nextStarted() != null) Unit
        header.container.performClick()
        assertEquals(DailyReportEditActivity::class.java.name, ProgramStart.nextStarted()?.component?.className)
    }

    /** The newest report's (Kitchen Minato, 12/15) edit link opens its cost input, which shows, under the linked
     *  items' header, the day's shift labor cost and, the store having card payments linked, the day's card costs. */
    @Test
    fun reportEditLinkShowsTheShiftLaborCost() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_report)!!.performClick()
        // A lambda, so each call reads the bindings again after the list rebinds; orEmpty treats a
        // missing list as having no bindings.
        val header = { main.findViewById<RecyclerView>(R.id.recyclerView)?.let { ProgramStart.bindings(it) }.orEmpty().filterIsInstance<DailyReportItemBinding4>().firstOrNull() }
        ProgramStart.settle(10_000) { header() != null }
        while (ProgramStart.nextStarted() != null) Unit
        // views walks parent before children, so this is the first clickable TextView in that
        // order.
        val link = views(header()!!.root).first { it is TextView && it.hasOnClickListeners() }
        // The link is a full-size tap target.
        assertTrue(link.height >= 48 * link.resources.displayMetrics.density)
        link.performClick()
        val edit = ProgramStart.open<DailyReportEditActivity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(5_000) { ProgramStart.bindings(edit.window.decorView).any { it is SummaryDetailBinding } }

        // in on the request list needs this exact string, both query parameters included and in
        // this order.
        assertTrue(ProgramStart.server.requests.toString(), "GET /core/v1/daily_reports/cost_status?akrCode=S0001&businessDate=2026-12-15" in ProgramStart.server.requests)
        // The linked rows stand under their header's words.
        val form = ProgramStart.bindings(edit.window.decorView).filterIsInstance<DailyReportCostEditBinding>().single()
        assertEquals(View.VISIBLE, form.tvCostsAutoHeader.visibility)
        assertEquals(edit.getString(R.string.daily_layout_cost_linkage_header), form.tvCostsAutoHeader.text.toString())
        val shift = ProgramStart.bindings(edit.window.decorView).filterIsInstance<SummaryDetailBinding>().single()
        // Both sides go through the cost_aircard_amount format, so only the formatted number
        // ("103,730") is compared.
        assertEquals(edit.getString(R.string.cost_aircard_amount, "103,730"), shift.amountLabel.text.toString())
        val card = ProgramStart.bindings(edit.window.decorView).filterIsInstance<AircardCostBinding>()
        // The card rows must appear in this order (food, labor, other), since the two lists are
        // compared element by element.
        assertEquals(listOf(R.string.cost_aircard_food, R.string.cost_aircard_labor, R.string.cost_aircard_other).map { edit.getString(it) }, card.map { it.label.text.toString() })
        assertEquals(listOf("41,200", "12,000", "8,600").map { edit.getString(R.string.cost_aircard_amount, it) }, card.map { it.amount.text.toString() })
    }

    /**
     * Returns the whole subtree depth-first, parent before children, hidden views included, unlike
     * find.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Depth-first search that skips any subtree whose root is not VISIBLE and matches a TextView
     * only on its whole text; it returns the first hit or null.
     */
    private fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
