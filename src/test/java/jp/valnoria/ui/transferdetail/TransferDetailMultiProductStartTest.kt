package jp.valnoria.ui.transferdetail

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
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
class TransferDetailMultiProductStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** A day of the transfer calendar opens that day's transfers, one table per product with a row per store. */
    @Test
    fun calendarDayOpensItsTransfersByProductAndStore() {
        ProgramStart.signIn()
        ProgramStart.relaunch(Intent(Intent.ACTION_VIEW, Uri.parse("adjScheme://launch/transfer/calendar"))
            .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java))
        var next: Intent? = null
        ProgramStart.settle(8_000) { ProgramStart.nextStarted()?.also { next = it } != null }
        val master = ProgramStart.open<TransferMasterActivity>(next!!)
        val pager = master.findViewById<ViewPager2>(R.id.transfer_pager)!!
        ProgramStart.settle(10_000) { "25" in ProgramStart.texts(pager) }
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        ProgramStart.tapRow(page, "25")
        ProgramStart.settle(3_000) { ProgramStart.nextStarted()?.also { next = it } != null }
        assertEquals(TransferDetailMultiProductActivity::class.java.name, next?.component?.className)
        val detail = ProgramStart.open<TransferDetailMultiProductActivity>(next!!)
        val list = detail.findViewById<View>(R.id.recycler_view)!!
        ProgramStart.settle(10_000) { "¥977,680" in ProgramStart.texts(list) }
        // Day totals of both stores (card 977,680 + QR 232,320), then a table per product: the card transfer of the
        // first store, and below it the QR transfer of the second.
        val texts = ProgramStart.texts(list)
        assertTrue(texts.toString(), texts.containsAll(listOf("12/25(金)", "¥1,210,000~", "¥1,250,000", "¥977,680", "12/01~12/15")))
        val rows = list as RecyclerView
        ProgramStart.row(rows, "QR決済の振込")
        assertTrue("Cafe Sakura" in ProgramStart.texts(ProgramStart.row(rows, "¥232,320")))
    }

    /** The screen cannot show without the day and the stores it was opened for. */
    @Test
    fun detailWithoutItsDayFails() {
        ProgramStart.signIn()
        val failure = runCatching {
            Robolectric.buildActivity(TransferDetailMultiProductActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), TransferDetailMultiProductActivity::class.java)).setup()
        }.exceptionOrNull()
        assertTrue(failure.toString(), failure is IllegalStateException && "missing date" in failure.message!!)
    }
}
