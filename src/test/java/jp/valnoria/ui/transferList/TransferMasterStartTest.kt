package jp.valnoria.ui.transferList

import android.content.Intent
import android.net.Uri
import android.view.View
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TransferMasterStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** SAL-30: a transfer link opens the month pages of payment transfers; this month's page lists the stand-in's transfer dates. */
    @Test
    fun transferLinkListsTheMonthsTransferDates() {
        ProgramStart.signIn()
        ProgramStart.relaunch(Intent(Intent.ACTION_VIEW, Uri.parse("adjScheme://launch/transfer"))
            .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java))
        var next: Intent? = null
        ProgramStart.settle(8_000) { ProgramStart.nextStarted()?.also { next = it } != null }
        assertEquals(TransferMasterActivity::class.java.name, next?.component?.className)
        val screen = ProgramStart.open<TransferMasterActivity>(next!!)
        val pager = screen.findViewById<View>(R.id.transfer_pager)!!
        ProgramStart.settle(10_000) { "10(木)" in ProgramStart.texts(pager) }
        // The stand-in's December transfers, by transfer date.
        val texts = ProgramStart.texts(pager)
        assertTrue(texts.toString(), texts.containsAll(listOf("25(金)", "15(火)", "10(木)")))
        // The month's total of the transfers paid out (876,040 + 395,650).
        assertTrue(texts.toString(), "¥1,271,690" in texts)
    }
}
