/*
 * Drives the stamp toggle on note n-1 from the report list and, after each step, checks both the
 * server's copy of the note and the local note_stamps rows. A stamp is made by tapping the
 * reaction row's eveningDivider and then the picker's noonRow. Tapping eveningDivider again while
 * stamped takes the stamp back. reportList opens the tab and waits for items, and reactionRow
 * scrolls until the row is bound, so every lookup reads a live view.
 */
package jp.valnoria.ui.dailyreport

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dailyreport.note.StampCode
import app.databinding.DailyReportStampBinding
import app.databinding.DailyReportSummaryBinding
import app.repository.localRows
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DailyReportStampStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** The note's stamp button with no own stamp opens the picker; a stamp is posted, a second tap takes it
     *  back, and a third stamps again; each stamp is one local row, under the id the app and the server share. */
    @Test
    fun stampButtonPostsTakesBackAndStampsAgain() {
        val list = reportList(ProgramStart.signIn())
        // Queried again on every call; yields the stamp ids this user holds on note n-1.
        val ownStamps = { localRows("SELECT stampId FROM note_stamps WHERE parentNoteId = ? AND clientUserId = ?", "n-1", UserInfoPrefs.clientUserId) }
        // Reads the note from the server and looks for the GOOD code in its JSON, so the check
        // follows the server, not the screen.
        val stamped = { "\"stampCode\":\"${StampCode.GOOD.code}\"" in ProgramStart.call("GET", "/core/v2/daily_reports/note?noteId=n-1") }
        // Shared by the first and third stamp: opens the picker and picks, waits up to 5 s for the
        // server to show the stamp, then 2 s more for the local write.
        val stamp = {
            reactionRow(list).eveningDivider.performClick()
            ProgramStart.settle(1_000)
            ProgramStart.bindings().filterIsInstance<DailyReportSummaryBinding>().last().noonRow.performClick()
            ProgramStart.settle(5_000) { stamped() }
            ProgramStart.settle(2_000)
        }
        stamp()
        assertTrue(ProgramStart.server.requests.toString(), stamped())
        // The local id is the note id and the client user id joined by a hyphen, e.g. n-1-42 for
        // user 42.
        assertEquals(listOf("n-1-${UserInfoPrefs.clientUserId}"), ownStamps())

        // With a stamp present, this tap removes it instead of opening the picker, so no noonRow
        // tap follows.
        reactionRow(list).eveningDivider.performClick()
        ProgramStart.settle(5_000) { !stamped() }
        assertTrue(ProgramStart.server.requests.any { it.startsWith("DELETE /core/v2/daily_reports/note_stamp") })
        assertFalse(stamped())
        // The local row can vanish later than the server's stamp, hence a wait of its own.
        ProgramStart.settle(2_000) { ownStamps().isEmpty() }
        assertEquals(emptyList<String>(), ownStamps())

        stamp()
        assertTrue(stamped())
        // Again exactly one row under the same id, so taking back and stamping again leaves no
        // duplicate.
        assertEquals(listOf("n-1-${UserInfoPrefs.clientUserId}"), ownStamps())
    }

    private fun reportList(main: Activity): RecyclerView {
        main.findViewById<View>(R.id.navigation_report)!!.performClick()
        ProgramStart.settle(10_000) { (main.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 1 }
        return main.findViewById(R.id.recyclerView)!!
    }

    /** The reaction row under the stand-in's note, scrolled into view. */
    private fun reactionRow(list: RecyclerView): DailyReportStampBinding = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
        list.scrollToPosition(position)
        ProgramStart.settle(200) { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)?.itemView?.let { ProgramStart.bindings(it).filterIsInstance<DailyReportStampBinding>().firstOrNull() }
    }
}
