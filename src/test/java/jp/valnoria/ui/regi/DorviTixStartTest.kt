package jp.valnoria.ui.regi

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.PriceSummaryBinding
import app.databinding.TabbedHomeBinding
import app.databinding.ViewHolderEpoxyCashFlowNoSelectedStoreBinding
import app.ui.models.DorviTixStoreListAllModel
import com.airbnb.epoxy.EpoxyRecyclerView
import jp.valnoria.ProgramStart
import jp.valnoria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DorviTixStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** Sign-in -> first tab (store S0002 "Cafe Sakura") -> its register-check link -> the register checks screen. */
    private fun openRegiChecks(): DorviTixActivity {
        val main = ProgramStart.signIn()
        val root = main.findViewById<View>(android.R.id.content)!!
        ProgramStart.settle(10_000) { ProgramStart.rowCount(root) > 4 }
        while (ProgramStart.nextStarted() != null) Unit
        ProgramStart.tapRow(root, main.getString(R.string.dorvitix_title))
        val next = ProgramStart.nextStarted()!!
        assertEquals(DorviTixActivity::class.java.name, next.component?.className)
        return ProgramStart.open<DorviTixActivity>(next).also { screen ->
            ProgramStart.settle(5_000) { page<DorviTixFragment2>(screen)?.adapter?.itemCount ?: 0 > 1 }
        }
    }

    /** The Epoxy list of the register checks' tab whose fragment is a [T]. */
    private inline fun <reified T : Fragment> page(screen: DorviTixActivity): EpoxyRecyclerView? =
        screen.supportFragmentManager.fragments.filterIsInstance<DorviTixFragment>().first()
            .childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.view?.let { lists(it).firstOrNull() }

    /** The label of the first adjustment row of [list]. */
    private fun adjustmentLabel(list: EpoxyRecyclerView): String = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
        list.scrollToPosition(position)
        ProgramStart.settle(200) { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)?.itemView?.let { ProgramStart.bindings(it) }.orEmpty().filterIsInstance<PriceSummaryBinding>().firstOrNull()?.totalText?.text?.toString()
    }

    private fun header(screen: Activity) = ProgramStart.bindings(screen.window.decorView).filterIsInstance<TabbedHomeBinding>().first()

    private fun lists(view: View): List<EpoxyRecyclerView> = when (view) {
        is EpoxyRecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The store's daily register checks show under its name, a day's deposits open in a sheet; the cash-flow tab lists its cash flows. */
    @Test
    fun storeLinkShowsItsRegisterChecksAndCashFlows() {
        val screen = openRegiChecks()
        assertEquals("Cafe Sakura", header(screen).countText.text.toString())
        val requests = ProgramStart.server.requests
        assertTrue(requests.toString(), "GET /core/v1/stores/regi/daily_regi_check?akrCode=S0002&cursor=-1&responseMinLimit=5" in requests)
        val checks = page<DorviTixFragment2>(screen)!!
        // One store: each day shows its date (no store name), its comments and the cash counted on all its registers.
        ProgramStart.row(checks, "2026/12/15")
        ProgramStart.row(checks, "2026/12/14")
        ProgramStart.row(checks, "Short 500")
        // The 15th's expected cash: change fund, cash sales and the deposit (30,000 + 60,000 + 20,000).
        ProgramStart.row(checks, "110,000円")
        assertTrue((0 until checks.adapter!!.itemCount).any { position ->
            checks.scrollToPosition(position)
            ProgramStart.settle(200)
            checks.findViewHolderForAdapterPosition(position)?.itemView?.let { v -> ProgramStart.texts(v).any { it.endsWith("106,500") } } == true
        })

        // The day's deposits open in a sheet over the list.
        ProgramStart.tapRow(checks as View, screen.getString(R.string.regi_check_summary_total_deposit))
        ProgramStart.settle(1_000)
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<DepositAndWithdrawalFragment>().first()
        ProgramStart.row(lists(sheet.requireView()).first(), "Change fund")
        screen.supportFragmentManager.popBackStackImmediate()

        header(screen).tabLayout.getTabAt(1)!!.select()
        ProgramStart.settle(5_000) { page<CashFlowListFragment>(screen)?.adapter?.itemCount ?: 0 > 0 }
        assertTrue(ProgramStart.server.requests.toString(),
            ProgramStart.server.requests.any { it.startsWith("GET /core/v1/stores/regi/cash_flows?akrCode=S0002") })
        ProgramStart.row(page<CashFlowListFragment>(screen)!!, "Change fund")
    }

    /** Scrolled to its end, the list asks for the page after the last check's cursor. */
    @Test
    fun scrollToTheEndAsksForTheNextPage() {
        val checks = page<DorviTixFragment2>(openRegiChecks())!!
        ProgramStart.row(checks, "2026/12/14")
        val next = "GET /core/v1/stores/regi/daily_regi_check?akrCode=S0002&cursor=2&responseMinLimit=30"
        ProgramStart.settle(5_000) { checks.scrollBy(0, checks.height); next in ProgramStart.server.requests }
        assertTrue(ProgramStart.server.requests.toString(), next in ProgramStart.server.requests)
    }

    /** The header opens the store picker; "all stores" asks without a store and lists every assigned store's checks by store name; the cash-flow tab then asks for a store. */
    @Test
    fun storePickerSwitchesBetweenAllStoresAndOne() {
        val screen = openRegiChecks()
        header(screen).subtitleText.performClick()
        val pick = ProgramStart.nextStarted()!!
        val picker = ProgramStart.open<DorviTixStoreListActivity>(pick)
        ProgramStart.settle(5_000) { lists(picker.window.decorView).first().adapter?.itemCount ?: 0 > 3 }
        val stores = lists(picker.window.decorView).first()
        ProgramStart.row(stores, "Kitchen Minato")
        ProgramStart.tapRow(stores) { model, _ -> model is DorviTixStoreListAllModel }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        ProgramStart.settle(5_000) { page<DorviTixFragment2>(screen)?.adapter?.itemCount ?: 0 > 1 }

        assertTrue(ProgramStart.server.requests.toString(),
            "GET /core/v1/stores/regi/daily_regi_check?cursor=-1&responseMinLimit=5" in ProgramStart.server.requests)
        val checks = page<DorviTixFragment2>(screen)!!
        ProgramStart.row(checks, "Kitchen Minato")
        ProgramStart.row(checks, "Cafe Sakura")
        assertNotEquals("Cafe Sakura", header(screen).countText.text.toString())

        // With all stores the cash-flow tab asks for a store; its button opens the store picker.
        header(screen).tabLayout.getTabAt(1)!!.select()
        ProgramStart.settle(5_000) { page<CashFlowListFragment>(screen)?.adapter?.itemCount ?: 0 > 0 }
        val ask = ProgramStart.row(page<CashFlowListFragment>(screen)!!, screen.getString(R.string.cash_flow_no_selected_store))
        ProgramStart.bindings(ask).filterIsInstance<ViewHolderEpoxyCashFlowNoSelectedStoreBinding>().single().selectButton.performClick()
        assertEquals(DorviTixStoreListActivity::class.java.name, ProgramStart.nextStarted()?.component?.className)
    }

    /** A day counted on several registers opens that day's checks, one per register; the day's withdrawals open in a sheet. */
    @Test
    fun aDayOfSeveralRegistersOpensItsDetail() {
        val screen = openRegiChecks()
        val listAdjustment = adjustmentLabel(page<DorviTixFragment2>(screen)!!)
        // The link under the day of two registers (2026-12-14).
        ProgramStart.tapRow(page<DorviTixFragment2>(screen)!! as View, screen.getString(R.string.item_detail))
        val next = ProgramStart.nextStarted()!!
        assertEquals(DetailDorviTixListActivity::class.java.name, next.component?.className)
        val detail = ProgramStart.open<DetailDorviTixListActivity>(next)
        ProgramStart.settle(5_000) { lists(detail.window.decorView).first().adapter?.itemCount ?: 0 > 2 }
        assertTrue(ProgramStart.server.requests.toString(),
            "GET /core/v1/stores/regi/detail_regi_check?akrCode=S0002&businessDate=2026-12-14" in ProgramStart.server.requests)
        assertEquals("Cafe Sakura", detail.supportActionBar?.title)
        assertEquals("2026/12/14", detail.supportActionBar?.subtitle)
        val rows = lists(detail.window.decorView).first()
        ProgramStart.row(rows, "Counter")
        ProgramStart.row(rows, "Terrace")
        ProgramStart.row(rows, "Short 500")
        // The counter's expected cash: its change fund and cash sales less the withdrawal (30,000 + 52,000 - 3,000).
        ProgramStart.row(rows, "79,000円")
        // The row under the counted cash names the retained adjustment it holds: a register's, and on the list the next day's.
        val adjustment = adjustmentLabel(rows)
        assertTrue("$listAdjustment / $adjustment", listAdjustment != adjustment && adjustment in listAdjustment)

        ProgramStart.tapRow(rows as View, detail.getString(R.string.regi_check_summary_total_withdrawal))
        ProgramStart.settle(1_000)
        val sheet = detail.supportFragmentManager.fragments.filterIsInstance<DepositAndWithdrawalFragment>().first()
        val flow = ProgramStart.texts(ProgramStart.row(lists(sheet.requireView()).first(), "Flowers"))
        assertTrue(flow.toString(), flow.any { "3,000" in it })
    }
}
