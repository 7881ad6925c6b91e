/*
 * Opens the sales split store list from the account tab's row and checks three things: that the
 * row started the expected activity class, that the list names a store, and that it shows a lunch
 * end time.
 */
package jp.valnoria.ui.salesDisassembleSetting

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.valnoria.ProgramStart
import jp.valnoria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SalesDisassembleSettingListStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** Account tab -> sales split row lists the stores with their outside / lunch settings. */
    @Test
    fun listShowsTheStoresThresholds() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_account)!!.performClick()
        // The account list needs a laid-out row before tapRow can find the sales split row by its
        // text.
        ProgramStart.settle(3_000) { main.findViewById<RecyclerView>(R.id.epoxyRecyclerView)?.childCount ?: 0 > 0 }
        ProgramStart.tapRow(main.findViewById(R.id.epoxyRecyclerView)!!, main.getString(R.string.setting_sales_disassemble))
        val next = ProgramStart.nextStarted()!!
        assertEquals(SalesDisassembleSettingListActivity::class.java.name, next.component!!.className)
        val screen = ProgramStart.open<SalesDisassembleSettingListActivity>(next)
        val root = screen.findViewById<View>(android.R.id.content)!!
        // Waits for a store name, since the list fills after the screen opens; the texts are then
        // read once and every assertion uses that one snapshot.
        ProgramStart.settle(8_000) { "Cafe Sakura" in ProgramStart.texts(root) }
        val shown = ProgramStart.texts(root)
        assertTrue(shown.toString(), "Cafe Sakura" in shown)
        // The lunch column shows the store's lunch end time.
        assertTrue(shown.toString(), "15:00まで" in shown)
    }
}
