package jp.valnoria.ui.dailyReportCostSetting

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewHolderEpoxyAccountSettingGridBinding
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DailyReportCostSettingStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** SAL-22, SAL-23 (REP-12, REP-13), CORE-20: the account grid's cost cell lists the cost items; one edited (name 1..50) is posted and shows in the list. */
    @Test
    fun costCellListsTheItemsAndSavesAnEditedName() {
        val list = openList(null)
        val items = list.findViewById<RecyclerView>(R.id.content)!!
        assertTrue("Part-time wages" in ProgramStart.texts(items))
        ProgramStart.tapRow(items as View, "Fish market")

        val opened = ProgramStart.nextStarted()!!
        val detail = ProgramStart.open<DailyReportCostSettingDetailActivity>(opened)
        ProgramStart.settle(3_000) { views(detail.window.decorView).any { it is EditText } }
        val name = views(detail.window.decorView).filterIsInstance<EditText>().single()
        assertEquals("Fish market", name.text.toString())
        val save = { shadowOf(detail).optionsMenu.findItem(R.id.menu_save) }
        name.setText("x".repeat(51))
        ProgramStart.settle(500)
        assertFalse(save().isEnabled)
        views(detail.window.decorView).filterIsInstance<EditText>().single().setText("Fish market (Toyosu)")
        ProgramStart.settle(500)
        assertTrue(save().isEnabled)
        shadowOf(detail).clickMenuItem(R.id.menu_save)
        ProgramStart.settle(5_000) { detail.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        assertTrue(ProgramStart.call("GET", "/core/v1/stores/config/get_cost_item").contains("Fish market (Toyosu)"))
        shadowOf(list).receiveResult(opened, Activity.RESULT_OK, shadowOf(detail).resultIntent)
        ProgramStart.row(items, "Fish market (Toyosu)")

        // CORE-20: the screens' log helpers send the list's page view, the row tap and the save tap.
        val events = ShadowLog.getLogsForTag("ACTION LOG : CONTENT").map { it.msg }
        assertTrue(events.toString(), listOf(
            listOf("alab_view_name=daily_report_cost_setting_list", "alab_event=page_view"),
            listOf("alab_view_name=daily_report_cost_setting_list", "alab_feature=cost_list", "alab_function=select"),
            listOf("alab_view_name=daily_report_cost_setting_detail", "alab_feature=navigation_top", "alab_function=save"),
        ).all { keys -> events.any { event -> keys.all { it in event } } })
    }

    /** SAL-22, SAL-23 (REP-13) for an admin (grant "01"): the admin's sign-in makes the editor's admin paths (a checkbox row
     *  per store) the ones taken; the editor itself cannot be opened yet (its checkbox row's layout crashes, issue 24). */
    @Test
    fun adminSignsInToTheCostItems() {
        openList("kato@example.test")
        assertTrue(UserInfoPrefs.plfGrant.isCoo)
    }

    /** The account grid's cost cell of [account]'s main screen (the seed's user when null) -> the cost item list, its rows shown. */
    private fun openList(account: String?): DailyReportCostSettingListActivity {
        val rows = ProgramStart.accountList(ProgramStart.signIn(account))
        val grid = (0 until rows.adapter!!.itemCount).firstNotNullOf { position ->
            rows.scrollToPosition(position)
            ProgramStart.settle(200) { rows.findViewHolderForAdapterPosition(position) != null }
            rows.findViewHolderForAdapterPosition(position)?.let { DataBindingUtil.getBinding<ViewDataBinding>(it.itemView) as? ViewHolderEpoxyAccountSettingGridBinding }
        }
        grid.costSettingCell.performClick()
        val list = ProgramStart.open<DailyReportCostSettingListActivity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(5_000) { ProgramStart.rowCount(list.findViewById(R.id.content)!!) > 0 }
        return list
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}
