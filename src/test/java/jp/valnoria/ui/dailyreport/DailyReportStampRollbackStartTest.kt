/*
 * Checks, through the app's own screens under Robolectric, that a stamp on note n-1 is removed
 * again from the local note_stamps table once the server refuses it, and that the failure is
 * logged. The test opens the report tab and finds the first row holding a DailyReportStampBinding.
 * It opens the stamp picker from that row, deletes the note with a direct call, then picks a
 * stamp. Finally it waits for the POST and for the user's local rows to empty before checking the
 * log order.
 */
package jp.valnoria.ui.dailyreport

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DailyReportStampBinding
import app.databinding.DailyReportSummaryBinding
import app.repository.localRows
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DailyReportStampRollbackStartTest {

    /**
     * Runs once before every test of the class, so all of them start from the same ProgramStart
     * setup.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** A stamp is stored at once and taken back when the server refuses it; the failure is logged. */
    @Test
    fun aRefusedStampIsTakenBack() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_report)!!.performClick()
        // Waits up to 10 s for the list to hold more than one item; a missing list or adapter
        // counts as zero.
        ProgramStart.settle(10_000) { (main.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 1 }
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Scrolls to each position in turn so its view holder gets bound, and stops at the first
        // whose item view carries a DailyReportStampBinding; firstNotNullOf throws if no row does.
        val row = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            ProgramStart.settle(200) { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)?.itemView?.let { ProgramStart.bindings(it).filterIsInstance<DailyReportStampBinding>().firstOrNull() }
        }
        row.eveningDivider.performClick()
        ProgramStart.settle(1_000)
        // Meanwhile the note is deleted on another device: the server refuses the stamp (404).
        ProgramStart.call("DELETE", "/core/v2/daily_reports/note", """{"akrCode":"S0001","noteId":"n-1"}""")
        ProgramStart.bindings().filterIsInstance<DailyReportSummaryBinding>().last().noonRow.performClick()
        ProgramStart.settle(5_000) { ProgramStart.server.requests.any { it.startsWith("POST /core/v2/daily_reports/note_stamp") } }
        // A lambda so each call queries again; only this user's stamps on n-1 count, so stamps by
        // others cannot mask a missing rollback.
        val ownStamps = { localRows("SELECT stampCode FROM note_stamps WHERE parentNoteId = ? AND clientUserId = ?", "n-1", UserInfoPrefs.clientUserId) }
        ProgramStart.settle(2_000) { ownStamps().isEmpty() }

        assertTrue(ProgramStart.server.requests.any { it.startsWith("POST /core/v2/daily_reports/note_stamp") })
        assertEquals(emptyList<String>(), ownStamps())
        // The failure goes to logcat through ServiceLocator's LogcatImpl, the message first, then its trace.
        val logged = ShadowLog.getLogs().map { it.msg }
        // indexOf gives -1 when the message is absent, which falls outside the range; the range
        // also requires the message to come before the last 404 trace line.
        assertTrue(logged.indexOf("postStamp failed.") in 0 until logged.lastIndexOf("retrofit2.HttpException: HTTP 404 Not Found"))
    }
}
