/*
 * Creates a note for one business day with a direct call, edits it from the report list, and
 * checks the edit screen, the result code and the text the server stores. The path runs from the
 * report tab to the DailyReportItemBinding row showing the note, then its icon menu. From there it
 * takes the last DualTextRowBinding's edit entry and opens DailyReportEditActivity from the
 * captured intent. The note helper reads the edit screen's input again on each call and returns
 * null until DailyReportNoteBinding2 is bound.
 */
package jp.valnoria.ui.dailyreport.note

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DailyReportItemBinding
import app.databinding.DailyReportNoteBinding2
import app.databinding.DualTextRowBinding
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.ui.dailyreport.DailyReportEditActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DailyReportNoteEditStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** Editing one's own note shows the day's note status (sales and purchases in whole yen) with the note; Submit saves the new text and closes with 104, which the list tells. */
    @Test
    fun editedNoteIsSaved() {
        // The note must exist before sign-in so the first list load includes it.
        ProgramStart.call("POST", "/core/v3/daily_reports/note", """{"akrCode":"S0001","businessDate":"2026-12-14","note":{"message":"Busy lunch."}}""")
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_report)!!.performClick()
        ProgramStart.settle(10_000) { (main.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 1 }
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)!!
        // takeIf keeps only the row showing the created note, so other rows with an item binding
        // are passed over.
        val menu = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            ProgramStart.settle(200) { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)?.itemView?.let { ProgramStart.bindings(it).filterIsInstance<DailyReportItemBinding>().firstOrNull() }
                ?.takeIf { "Busy lunch." in ProgramStart.texts(it.root) }?.iconView
        }
        menu.performClick()
        ProgramStart.settle(1_000)
        // The menu entries are bound after the icon tap; the last DualTextRowBinding is taken as
        // the menu just shown.
        ProgramStart.bindings().filterIsInstance<DualTextRowBinding>().last().edit.performClick()
        ProgramStart.settle(1_000)
        val next = ProgramStart.nextStarted()!!
        val edit = ProgramStart.open<DailyReportEditActivity>(next)
        ProgramStart.settle(5_000) { note(edit)?.text?.toString() == "Busy lunch." }
        // The day's sales and purchases read in whole yen, grouped like the unit price beside them.
        val status = org.json.JSONObject(ProgramStart.call("GET", "/core/v2/daily_reports/note_status?akrCode=S0001&businessDate=2026-12-14")).getJSONObject("result").getJSONObject("noteStatus")
        val panel = ProgramStart.bindings(edit.window.decorView).filterIsInstance<DailyReportNoteBinding2>().first()
        // Formats with grouping under Locale.US behind a yen sign, e.g. 1234567 becomes
        // ¥1,234,567, and compares sales, then purchase turnover.
        assertEquals(listOf("sales", "purchaseTurnover").map { "¥%,d".format(java.util.Locale.US, status.getLong(it)) }, listOf(panel.salesValue.text.toString(), panel.purchaseTurnoverValue.text.toString()))

        note(edit)!!.setText("Busy lunch, short of rice.")
        edit.findViewById<View>(R.id.toolbarSubmit)!!.performClick()
        ProgramStart.settle(5_000) { edit.isFinishing }

        assertEquals(104, shadowOf(edit).resultCode)
        // Back on the report list, the snackbar says the report was saved.
        shadowOf(main).receiveResult(next, 104, null)
        ProgramStart.settle(3_000) { "日報を保存しました" in ProgramStart.texts(main.window.decorView) }
        assertTrue(ProgramStart.texts(main.window.decorView).toString(), "日報を保存しました" in ProgramStart.texts(main.window.decorView))
        // The saved text is checked in the server's report list; the full response is the failure
        // message.
        assertTrue(ProgramStart.call("GET", "/core/v3/daily_reports?cursor=-1"), "Busy lunch, short of rice." in ProgramStart.call("GET", "/core/v3/daily_reports?cursor=-1"))
    }

    private fun note(edit: DailyReportEditActivity): EditText? =
        ProgramStart.bindings(edit.window.decorView).filterIsInstance<DailyReportNoteBinding2>().firstOrNull()?.noteInput
}
