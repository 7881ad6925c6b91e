package jp.valnoria.ui.storesummarydetail

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import app.databinding.DetailBindingBase
import app.databinding.FabProgressBindingBase
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import jp.valnoria.ui.recorddetail.RecordDetailSingleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreSummaryDetailStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /**
     * At start the first tab picks the store with the smallest name, saves it
     * and shows its month (the month row's cells, the calendar) from the store's summary; the labor-cost tab
     * redraws the calendar; a summed-up day opens its record.
     */
    @Test
    fun firstTabPicksAStoreAndShowsItsMonth() {
        val main = ProgramStart.signIn()
        val root = main.findViewById<View>(android.R.id.content)!!
        ProgramStart.settle(10_000) { ProgramStart.rowCount(root) > 4 }
        assertEquals("S0002", UserInfoPrefs.storeCode)
        assertTrue(ProgramStart.texts(root).toString(), "Cafe Sakura" in ProgramStart.texts(root))
        // The loaded summary is not covered by the loading spinner.
        assertNotEquals(View.VISIBLE, ProgramStart.bindings(root).filterIsInstance<FabProgressBindingBase>().single().progressBar.visibility)
        val requests = ProgramStart.server.requests
        assertTrue(requests.toString(), "GET /core/v5/store_summary/summary?akrCode=S0002" in requests)
        assertTrue(requests.toString(), "GET /core/v1/common/batch_status" in requests)
        val list = generateSequence(listOf(root)) { views -> views.flatMap { (it as? ViewGroup)?.children.orEmpty() } }
            .takeWhile { it.isNotEmpty() }.flatten().filterIsInstance<RecyclerView>().first()
        // The calendar's days show the stand-in's sales in ten thousands of yen (121,000 -> 12.1).
        ProgramStart.row(list, "12.1")
        val monthRow = ProgramStart.row(list, main.getString(R.string.string_0202))
        assertTrue(ProgramStart.texts(monthRow).toString(), main.getString(R.string.string_0491) in ProgramStart.texts(monthRow))
        // The graph tabs' row follows the month row; scrolled to the top (the calendar under it) as the user would.
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(list.getChildAdapterPosition(monthRow) + 1, 0)
        ProgramStart.settle(500)
        val sales = ProgramStart.texts(list)
        val tabs = generateSequence(listOf<View>(list)) { views -> views.flatMap { (it as? ViewGroup)?.children.orEmpty() } }
            .takeWhile { it.isNotEmpty() }.flatten().filterIsInstance<StoreSummaryTabView>().first()
        DataBindingUtil.getBinding<DetailBindingBase>(tabs.getChildAt(0))!!.tabLaborCostRate.performClick()
        ProgramStart.settle(3_000) { ProgramStart.texts(list) != sales }
        assertNotEquals(sales, ProgramStart.texts(list))
        while (ProgramStart.nextStarted() != null) Unit
        ProgramStart.tapRow(root, "14")
        assertEquals(RecordDetailSingleActivity::class.java.name, ProgramStart.nextStarted()?.component?.className)
    }
}
