/*
 * Exercises the monthly summary item customize screen reached from the all-stores tab. It covers
 * saving hidden and reordered items, asking before leaving with changes, and ignoring save after a
 * failed load. openCustomize signs in, clears the request log and runs an optional hook, then goes
 * through the toolbar menu's popup to the screen and waits for its items request. tap and dragUp
 * work rows by their texts and by raw touch events. Assertions then read
 * ProgramStart.server.requests and the items the server returns afterwards.
 */
package jp.valnoria.ui.dalletia.itemcustomize

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.dialog.BackConfirmDialogFragment
import jp.valnoria.ProgramStart
import jp.valnoria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoreSummaryItemCustomizeStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            ProgramStart.useStandIn()
        }

        /**
         * Path of the items request, also the key failNext uses to fail it.
         */
        private const val MONTHLY_ITEMS = "/core/v2/stores/summaries_item/get_monthly"
        /**
         * Compared as a whole log entry, method included, so only the save request matches.
         */
        private const val SAVE = "POST /core/v2/stores/summaries_item/monthly"
    }

    /** The all-stores tab's settings menu opens the monthly item list, each row named in words; hiding an item, dragging one
     *  above another and saving stores both. */
    @Test
    fun hiddenItemIsSaved() {
        val screen = openCustomize()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The food cost rate row must carry the store_summary_item_customize_gourmet_only label
        // besides its name.
        assertTrue(ProgramStart.texts(ProgramStart.row(list, screen.getString(R.string.summary_item_food_cost_rate))).contains(screen.getString(R.string.store_summary_item_customize_gourmet_only)))
        // Tapping the hide label flips the row, which then shows the show label instead.
        tap(ProgramStart.row(list, screen.getString(R.string.summary_item_labor_cost_rate)), screen.getString(R.string.store_summary_item_customize_hide))
        assertTrue(ProgramStart.texts(ProgramStart.row(list, screen.getString(R.string.summary_item_labor_cost_rate))).contains(screen.getString(R.string.store_summary_item_customize_show)))
        // Moves the sales target rate row up past its neighbour; the saved order is checked below.
        dragUp(list, ProgramStart.row(list, screen.getString(R.string.summary_item_sales_target_rate)))
        // The save action is the view with id emptyText.
        screen.findViewById<View>(R.id.emptyText)!!.performClick()
        ProgramStart.settle(3_000) { screen.isFinishing }
        assertTrue(SAVE in ProgramStart.server.requests)
        val items = ProgramStart.call("GET", MONTHLY_ITEMS)
        // Matches the JSON as the server writes it, with the keys in this order and no spaces.
        assertTrue(items, "\"item\":\"laborCostRate\",\"visible\":false" in items)
        // A lower index means salesTargetRate now comes before sales in the saved list.
        assertTrue(items, items.indexOf("\"salesTargetRate\"") < items.indexOf("\"sales\""))
        assertEquals(12000, shadowOf(screen).resultCode)
    }

    /** Back with unsaved changes asks before closing; nothing is saved. */
    @Test
    fun backWithChangesAsks() {
        val screen = openCustomize()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        tap(ProgramStart.row(list, screen.getString(R.string.costLabel_totalSales)), screen.getString(R.string.store_summary_item_customize_hide))
        // Back goes through the dispatcher, so the screen's registered callback decides whether to
        // close.
        screen.onBackPressedDispatcher.onBackPressed()
        ProgramStart.settle(500)
        assertNotNull(screen.supportFragmentManager.findFragmentByTag(BackConfirmDialogFragment.tag))
        assertFalse(screen.isFinishing)
        assertFalse(SAVE in ProgramStart.server.requests)
    }

    /** Save does nothing while the items have not loaded (here their request failed). */
    @Test
    fun saveIgnoredWhenItemsFailed() {
        // The hook runs after the log is cleared and before the screen opens, so the failure hits
        // the screen's first items request.
        val screen = openCustomize { ProgramStart.server.failNext(MONTHLY_ITEMS, 500) }
        screen.findViewById<View>(R.id.emptyText)!!.performClick()
        ProgramStart.settle(1_000)
        assertFalse(SAVE in ProgramStart.server.requests)
        assertFalse(screen.isFinishing)
    }

    private fun openCustomize(beforeOpen: () -> Unit = {}): StoreSummaryItemCustomizeActivity {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_store_summary_list)!!.performClick()
        ProgramStart.settle(2_000)
        // Clearing here keeps requests from sign-in and the tab out of the checks, so SAVE in the
        // log can only come from this screen.
        ProgramStart.server.requests.clear()
        beforeOpen()
        // Runs the menu action directly; the item customize entry shows in a separate window,
        // hence the search across windows.
        main.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_store_summary_daily_list, 0)
        ProgramStart.settle(1_000) { ProgramStart.windows().any { it.findViewById<View>(R.id.itemCustomize) != null } }
        ProgramStart.windows().firstNotNullOf { it.findViewById<View>(R.id.itemCustomize) }.performClick()
        ProgramStart.settle(1_000)
        val screen = ProgramStart.open<StoreSummaryItemCustomizeActivity>(ProgramStart.nextStarted()!!)
        // Waits for the items request to be sent, then 1 s more for its answer to fill the list.
        ProgramStart.settle(3_000) { ProgramStart.server.requests.any { MONTHLY_ITEMS in it } }
        ProgramStart.settle(1_000)
        return screen
    }

    /** Long-presses [row] and moves the finger up one and a half rows, then lifts it. */
    private fun dragUp(list: RecyclerView, row: View) {
        // The centre of the row, in the list's coordinates, since left and top are relative to the
        // row's parent.
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        // Every event shares one down time, which makes them a single gesture.
        val down = SystemClock.uptimeMillis()
        // Sends one event at the row centre shifted by dy, with negative dy moving upward.
        fun touch(action: Int, dy: Float) = list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y + dy, 0))
        touch(MotionEvent.ACTION_DOWN, 0f)
        // Holding 1 s before moving lets the long press start the drag.
        ProgramStart.settle(1_000)
        (1..6).forEach { touch(MotionEvent.ACTION_MOVE, -row.height * it / 4f); ProgramStart.settle(100) }
        touch(MotionEvent.ACTION_UP, -row.height * 1.5f)
        ProgramStart.settle(500)
    }

    /** Taps the view under [row] that shows [text]. */
    private fun tap(row: View, text: String) {
        // Searches depth-first for the first TextView whose text equals text exactly; the !! below
        // throws if there is none.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(row)!!.performClick()
        ProgramStart.settle(500)
    }
}
