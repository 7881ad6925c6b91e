package jp.valnoria.ui.transferdetail

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.SummaryDetailBinding2
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.ui.splash.SplashActivity
import jp.valnoria.ui.transferList.TransferMasterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TransferDetailStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** A transfer of the month page opens its breakdown: header (date, product, store) and the payments it pays out. */
    @Test
    fun transferRowOpensItsBreakdown() {
        ProgramStart.signIn()
        ProgramStart.relaunch(Intent(Intent.ACTION_VIEW, Uri.parse("adjScheme://launch/transfer"))
            .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java))
        var next: Intent? = null
        ProgramStart.settle(8_000) { ProgramStart.nextStarted()?.also { next = it } != null }
        val master = ProgramStart.open<TransferMasterActivity>(next!!)
        val pager = master.findViewById<ViewPager2>(R.id.transfer_pager)!!
        ProgramStart.settle(10_000) { "10(木)" in ProgramStart.texts(pager) }
        // This month's page (December): the 25th pays the first store's card sales.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        // The product row of several stores opens to its store rows; a store's row opens its transfer.
        ProgramStart.tapRow(page, "カード決済")
        ProgramStart.settle(3_000) { "Kitchen Minato" in ProgramStart.texts(page) }
        ProgramStart.tapRow(page, "Kitchen Minato")
        ProgramStart.settle(3_000) { ProgramStart.nextStarted()?.also { next = it } != null }
        assertEquals(TransferDetailActivity::class.java.name, next?.component?.className)
        val detail = ProgramStart.open<TransferDetailActivity>(next!!)
        val list = detail.findViewById<View>(R.id.recycler_view)!!
        ProgramStart.settle(10_000) { ProgramStart.bindings(list).any { it is SummaryDetailBinding2 } }
        // Header row: transfer date, product, store; then the payments the transfer pays out, by day.
        val header = ProgramStart.bindings(list).filterIsInstance<SummaryDetailBinding2>().single()
        assertEquals(listOf("12/25(金)", "カード決済", "Kitchen Minato"), ProgramStart.texts(header.root))
        val rows = list as RecyclerView
        assertTrue("12/5" in ProgramStart.texts(ProgramStart.row(rows, "12/5")))
        assertTrue("12/12" in ProgramStart.texts(ProgramStart.row(rows, "12/12")))
        // The amount paid out: the sales less the commission (1,010,000 - 32,320).
        ProgramStart.row(rows, "¥977,680")
    }

    /** The screen cannot show without the transfer it was opened for. */
    @Test
    fun detailWithoutItsTransferFails() {
        ProgramStart.signIn()
        val failure = runCatching {
            Robolectric.buildActivity(TransferDetailActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), TransferDetailActivity::class.java)).setup()
        }.exceptionOrNull()
        assertTrue(failure.toString(), failure is IllegalStateException && "missing transferInfo" in failure.message!!)
    }
}
