package jp.valnoria.ui.dailyreport

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DailyReportItemBinding
import app.databinding.DualTextRowBinding
import jp.valnoria.ProgramStart
import jp.valnoria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DailyReportNoteMenuStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** The menu of one's own note (its rows show their words) opens the note for editing, or deletes it once confirmed in the dialog (a failed delete says so and retries). */
    @Test
    fun ownNoteMenuEditsOrDeletesTheNote() {
        ProgramStart.call("POST", "/core/v3/daily_reports/note", """{"akrCode":"S0001","businessDate":"2026-12-14","note":{"message":"Busy lunch, short of rice."}}""")
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_report)!!.performClick()
        ProgramStart.settle(10_000) { (main.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 1 }
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)!!

        ownNote(list).performClick()
        val menu = sheetRow()
        assertEquals(listOf(main.getString(R.string.daily_report_note_menu_edit), main.getString(R.string.daily_report_note_menu_delete)),
            listOf(menu.edit, menu.delete).filter { it.height > 0 }.map { it.text.toString() })
        menu.edit.performClick()
        ProgramStart.settle(1_000)
        val edit = ProgramStart.nextStarted()!!
        assertEquals(DailyReportEditActivity::class.java.name, edit.component!!.className)

        // The first delete fails: the snackbar says so, and its retry deletes the note.
        ProgramStart.server.failNext("/core/v2/daily_reports/note", 500)
        ownNote(list).performClick()
        sheetRow().delete.performClick()
        ProgramStart.settle(1_000)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ProgramStart.settle(5_000) { "メモを削除できませんでした" in ProgramStart.texts(main.window.decorView) }
        assertTrue(ProgramStart.texts(main.window.decorView).toString(), "メモを削除できませんでした" in ProgramStart.texts(main.window.decorView))
        // The snackbar shows above the bottom navigation, so a tap on its retry reaches it rather than a tab.
        val action = IntArray(2).also { retry(main.window.decorView)!!.getLocationInWindow(it) }[1] + retry(main.window.decorView)!!.height
        assertTrue(action <= IntArray(2).also { main.findViewById<View>(R.id.bottomNavigation)!!.getLocationInWindow(it) }[1])
        retry(main.window.decorView)!!.performClick()
        ProgramStart.settle(5_000) { ProgramStart.server.requests.count { it.startsWith("DELETE /core/v2/daily_reports/note") && "note_" !in it } > 1 }
        assertFalse("Busy lunch" in ProgramStart.call("GET", "/core/v3/daily_reports?cursor=-1"))
    }

    /** The menu button of the signed-in user's note, scrolled into view. */
    private fun ownNote(list: RecyclerView): View = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
        list.scrollToPosition(position)
        ProgramStart.settle(200) { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)?.itemView?.let { ProgramStart.bindings(it).filterIsInstance<DailyReportItemBinding>().firstOrNull() }
            ?.takeIf { "Busy lunch, short of rice." in ProgramStart.texts(it.root) }?.iconView
    }

    private fun retry(view: View): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == view.context.getString(R.string.retry) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { retry(view.getChildAt(it)) }
        else -> null
    }

    /** The edit/delete row of the bottom sheet showing. */
    private fun sheetRow(): DualTextRowBinding {
        ProgramStart.settle(1_000)
        return ProgramStart.bindings().filterIsInstance<DualTextRowBinding>().last()
    }
}
