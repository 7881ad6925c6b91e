package jp.valnoria.ui.transferList

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.ui.splash.SplashActivity
import jp.valnoria.ui.storeSelect2.StoreSelectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TransferMasterStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** A transfer link opens the month pages of payment transfers; this month's page lists the stand-in's transfer dates. */
    @Test
    fun transferLinkListsTheMonthsTransferDates() {
        val pager = transfers("adjScheme://launch/transfer")
        ProgramStart.settle(10_000) { "10(木)" in ProgramStart.texts(pager) }
        // The stand-in's December transfers, by transfer date.
        val texts = ProgramStart.texts(pager)
        assertTrue(texts.toString(), texts.containsAll(listOf("25(金)", "15(火)", "10(木)")))
        // The month's total of the transfers paid out (876,040 + 395,650).
        assertTrue(texts.toString(), "¥1,271,690" in texts)
    }

    /** A transfer push opens the transfer pages at the push's month (November, not the batch month). */
    @Test
    fun transferPushOpensAtItsMonth() {
        val pager = transfers("SCHEME://push?payload=" + Uri.encode("""{"category":"transfer","targetYearMonth":"2026-11"}"""))
        ProgramStart.settle(10_000) { "25(水)" in ProgramStart.texts(pager) }
        assertTrue(ProgramStart.texts(pager).toString(), "25(水)" in ProgramStart.texts(pager))
    }

    /** The page-type switch shows the month as a calendar (weekday header) instead of the list of dates. */
    @Test
    fun calendarSwitchShowsTheCalendar() {
        val pager = transfers("adjScheme://launch/transfer")
        ProgramStart.settle(10_000) { "10(木)" in ProgramStart.texts(pager) }
        (pager.rootView.findViewById<View>(R.id.transfer_page_type_calendar)!!).performClick()
        val sunday = RuntimeEnvironment.getApplication().getString(R.string.calendar_weekday_Sunday)
        ProgramStart.settle(10_000) { sunday in ProgramStart.texts(pager) }
        val texts = ProgramStart.texts(pager)
        assertTrue(texts.toString(), sunday in texts && "10(木)" !in texts)
    }

    /** The store filter keeps only the chosen store's transfers (Cafe Sakura: the 25th, not Kitchen Minato's 10th). */
    @Test
    fun storeFilterNarrowsTheTransfers() {
        val pager = transfers("adjScheme://launch/transfer")
        ProgramStart.settle(10_000) { "10(木)" in ProgramStart.texts(pager) }
        val screen = pager.context as Activity
        screen.findViewById<View>(R.id.transfer_store_filter)!!.performClick()
        val request = ProgramStart.nextStarted()!!
        val chooser = ProgramStart.open<StoreSelectActivity>(request)
        ProgramStart.tapRow(chooser.findViewById<View>(android.R.id.content)!!, "Kitchen Minato")
        chooser.findViewById<View>(R.id.view_bf)!!.performClick()
        shadowOf(screen).receiveResult(request, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        ProgramStart.settle(10_000) { ProgramStart.texts(pager).let { "25(金)" in it && "10(木)" !in it } }
        val texts = ProgramStart.texts(pager)
        assertTrue(texts.toString(), "25(金)" in texts)
        assertFalse(texts.toString(), "10(木)" in texts)
    }

    /** Signs in, opens the launcher with [uri] (a push's or a link's) and returns the transfer screen's pager. */
    private fun transfers(uri: String): View {
        ProgramStart.signIn()
        ProgramStart.relaunch(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java))
        var next: Intent? = null
        ProgramStart.settle(8_000) { ProgramStart.nextStarted()?.also { next = it } != null }
        assertEquals(TransferMasterActivity::class.java.name, next?.component?.className)
        return ProgramStart.open<TransferMasterActivity>(next!!).findViewById(R.id.transfer_pager)!!
    }
}
