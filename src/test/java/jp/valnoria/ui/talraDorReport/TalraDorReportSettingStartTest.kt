package jp.valnoria.ui.talraDorReport

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ViewHolderEpoxyAccountSettingGridBinding
import jp.valnoria.ProgramStart
import jp.valnoria.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TalraDorReportSettingStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            ProgramStart.useStandIn()
        }
    }

    /** REP-20, DATA-19: the account menu's focus-menu setting lists the stores with their state; a store's budget is changed and saved. */
    @Test
    fun aStoresFocusMenuBudgetIsSaved() {
        val rows = ProgramStart.accountList(ProgramStart.signIn())
        val grid = (0 until rows.adapter!!.itemCount).firstNotNullOf { position ->
            rows.scrollToPosition(position)
            ProgramStart.settle(200) { rows.findViewHolderForAdapterPosition(position) != null }
            rows.findViewHolderForAdapterPosition(position)?.let { DataBindingUtil.getBinding<ViewDataBinding>(it.itemView) as? ViewHolderEpoxyAccountSettingGridBinding }
        }
        grid.talraDorReportSettingCell.performClick()
        val setting = ProgramStart.open<TalraDorReportSettingActivity>(ProgramStart.nextStarted()!!)
        val root = setting.findViewById<View>(android.R.id.content)!!
        ProgramStart.settle(5_000) { "Cafe Sakura" in ProgramStart.texts(root) }
        assertTrue(ProgramStart.texts(root).containsAll(listOf("Kitchen Minato", setting.getString(R.string.report_status_valid), setting.getString(R.string.report_status_invalid))))

        ProgramStart.tapRow(root, "Kitchen Minato")
        ProgramStart.settle(5_000) { "Lunch sets" in ProgramStart.texts(root) }
        val budget = edits(root).first { it.text.toString() != "Lunch sets" }
        budget.setText("45")
        ProgramStart.settle(500)
        setting.findViewById<View>(R.id.toolbarSubmit)!!.performClick()
        ProgramStart.settle(5_000) { ProgramStart.server.requests.any { it.startsWith("POST /core/v1/focus_menu/config") } }
        val saved = ProgramStart.call("GET", "/core/v1/focus_menu/config?akrCode=S0001")
        assertTrue(saved, Regex("\"orderRateBudget\":\"?45").containsMatchIn(saved) && "Lunch sets" in saved)
    }

    private fun edits(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { edits(view.getChildAt(it)) }
        else -> emptyList()
    }
}
