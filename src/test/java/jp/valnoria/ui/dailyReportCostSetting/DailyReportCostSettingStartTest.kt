/*
 * Exercises the cost item list and editor reached from the account tab's settings grid: renaming
 * an item, adding one, and an admin removing a store from an item. openList signs in, scrolls the
 * account list until a row binds ViewHolderEpoxyAccountSettingGridBinding, taps its cost cell and
 * waits for items. Each test opens the started editor, finds its fields with the views walk, saves
 * from the options menu and waits for the editor to finish. Results are checked by calling the
 * get_cost_item endpoint through ProgramStart.call, and the first test also checks logged
 * analytics events.
 */
package jp.valnoria.ui.dailyReportCostSetting

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewHolderEpoxyAccountSettingGridBinding
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.domain.model.dailyreport.common.DailyReportCostCategoryType
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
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

    /** The account grid's cost cell lists the cost items; one edited (name 1..50) is posted and shows in the list. */
    @Test
    fun costCellListsTheItemsAndSavesAnEditedName() {
        val (list, items) = openList()
        assertTrue("Part-time wages" in ProgramStart.texts(items))
        ProgramStart.tapRow(items as View, "Fish market")

        // The started intent is kept because receiveResult later needs it to pair the editor's
        // result with this request.
        val opened = ProgramStart.nextStarted()!!
        val detail = ProgramStart.open<DailyReportCostSettingDetailActivity>(opened)
        // The wait ends once any EditText exists; single() below then requires exactly one.
        ProgramStart.settle(3_000) { views(detail.window.decorView).any { it is EditText } }
        val name = views(detail.window.decorView).filterIsInstance<EditText>().single()
        assertEquals("Fish market", name.text.toString())
        // A lambda, so each check reads the save item from the menu as it is at that moment.
        val save = { shadowOf(detail).optionsMenu.findItem(R.id.menu_save) }
        // 51 characters is one past the 1..50 limit, so save must turn disabled; the settle lets
        // the editor react to the change first.
        name.setText("x".repeat(51))
        ProgramStart.settle(500)
        assertFalse(save().isEnabled)
        // The EditText is looked up again, so the text goes into whichever EditText is showing
        // after the first change.
        views(detail.window.decorView).filterIsInstance<EditText>().single().setText("Fish market (Toyosu)")
        ProgramStart.settle(500)
        assertTrue(save().isEnabled)
        shadowOf(detail).clickMenuItem(R.id.menu_save)
        ProgramStart.settle(5_000) { detail.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        assertTrue(ProgramStart.call("GET", "/core/v1/stores/config/get_cost_item").contains("Fish market (Toyosu)"))
        // Hands the editor's RESULT_OK and result intent back to the list as the answer to the
        // opened request; the renamed row is then looked up in the list.
        shadowOf(list).receiveResult(opened, Activity.RESULT_OK, shadowOf(detail).resultIntent)
        ProgramStart.row(items, "Fish market (Toyosu)")

        // The screens' log helpers send the list's page view, the row tap and the save tap.
        val events = ShadowLog.getLogsForTag("ACTION LOG : CONTENT").map { it.msg }
        // Each inner list holds keys that must all appear in one log message. All three events
        // must be found, in any order, among the messages under the ACTION LOG : CONTENT tag.
        assertTrue(events.toString(), listOf(
            listOf("alab_view_name=daily_report_cost_setting_list", "alab_event=page_view"),
            listOf("alab_view_name=daily_report_cost_setting_list", "alab_feature=cost_list", "alab_function=select"),
            listOf("alab_view_name=daily_report_cost_setting_detail", "alab_feature=navigation_top", "alab_function=save"),
        ).all { keys -> events.any { event -> keys.all { it in event } } })
    }

    /** The list's add item opens a new cost item; named, given a category and saved, it is posted. */
    @Test
    fun addItemCreatesACostItem() {
        val (list, _) = openList()
        // The add action has the id R.id.menu_option_loss and must exist, be visible and be
        // enabled before it is clicked.
        val add = shadowOf(list).optionsMenu.findItem(R.id.menu_option_loss)
        assertTrue(add != null && add.isVisible && add.isEnabled)
        shadowOf(list).clickMenuItem(R.id.menu_option_loss)
        val detail = ProgramStart.open<DailyReportCostSettingDetailActivity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(3_000) { views(detail.window.decorView).any { it is EditText } }
        views(detail.window.decorView).filterIsInstance<EditText>().single().setText("Ice")
        // titles holds every category's label, so the category field can be found by whatever
        // label it shows now. category is the first selectable type, the one picked in the dialog.
        val titles = DailyReportCostCategoryType.entries.map { detail.getString(it.titleResId()) }
        val category = detail.getString(DailyReportCostCategoryType.selectableTypes().first().titleResId())
        tapText(detail.window.decorView) { it in titles }
        ProgramStart.settle(1_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The choice is searched in the latest dialog's own view tree, which lies outside the
        // activity's decor view.
        tapText(ShadowDialog.getLatestDialog()!!.window!!.decorView) { it == category }
        ProgramStart.settle(500)
        shadowOf(detail).clickMenuItem(R.id.menu_save)
        ProgramStart.settle(5_000) { detail.isFinishing }
        assertTrue(ProgramStart.call("GET", "/core/v1/stores/config/get_cost_item").contains("\"Ice\""))
    }

    /** For an admin (the stand-in's grant "01" user) the editor lists the assigned stores as check boxes, the item's stores checked; a store unchecked is saved with the item. */
    @Test
    fun adminUnchecksAStoreOfTheItem() {
        // Signs in with this account instead of the default user.
        val (_, items) = openList("kato@example.test")
        ProgramStart.tapRow(items as View, "Part-time wages")
        val detail = ProgramStart.open<DailyReportCostSettingDetailActivity>(ProgramStart.nextStarted()!!)
        // Waits until a RecyclerView has more than three rows, taken as the form with its store
        // rows bound.
        ProgramStart.settle(3_000) { views(detail.window.decorView).any { it is RecyclerView && ProgramStart.rowCount(it) > 3 } }
        val form = views(detail.window.decorView).filterIsInstance<RecyclerView>().first()
        assertTrue(views(ProgramStart.row(form, "Kitchen Minato")).filterIsInstance<CheckBox>().single().isChecked)
        val cafe = views(ProgramStart.row(form, "Cafe Sakura")).filterIsInstance<CheckBox>().single()
        assertTrue(cafe.isChecked)
        cafe.performClick()
        ProgramStart.settle(500)
        shadowOf(detail).clickMenuItem(R.id.menu_save)
        ProgramStart.settle(5_000) { detail.isFinishing }

        // Reads the saved items back from the server and picks Part-time wages. With Cafe Sakura
        // unchecked, only the code S0001 must remain in its akrCodes.
        val saved = JSONObject(ProgramStart.call("GET", "/core/v1/stores/config/get_cost_item")).getJSONObject("result").getJSONArray("costItems")
        val wages = (0 until saved.length()).map { saved.getJSONObject(it) }.single { it.getString("costItemName") == "Part-time wages" }
        assertEquals("[\"S0001\"]", wages.getJSONArray("akrCodes").toString())
    }

    /** Sign-in (the seed's user, or [account]) -> account tab -> the grid's cost cell -> the cost item list, its items shown. */
    private fun openList(account: String? = null): Pair<DailyReportCostSettingListActivity, RecyclerView> {
        val rows = ProgramStart.accountList(ProgramStart.signIn(account))
        // Scrolls to each position in turn and waits up to 200 ms for its holder, since only bound
        // rows have view holders. It returns the first row whose data binding is the settings
        // grid; firstNotNullOf throws if no row has one.
        val grid = (0 until rows.adapter!!.itemCount).firstNotNullOf { position ->
            rows.scrollToPosition(position)
            ProgramStart.settle(200) { rows.findViewHolderForAdapterPosition(position) != null }
            rows.findViewHolderForAdapterPosition(position)?.let { DataBindingUtil.getBinding<ViewDataBinding>(it.itemView) as? ViewHolderEpoxyAccountSettingGridBinding }
        }
        grid.costSettingCell.performClick()
        val list = ProgramStart.open<DailyReportCostSettingListActivity>(ProgramStart.nextStarted()!!)
        val items = list.findViewById<RecyclerView>(R.id.content)!!
        ProgramStart.settle(5_000) { ProgramStart.rowCount(items) > 0 }
        return list to items
    }

    /** Taps the clickable view holding the first text under [root] that [match]es. */
    private fun tapText(root: View, match: (String) -> Boolean) {
        // When no text matches, the error lists every text under root, so the failure shows what
        // was on screen.
        val text = views(root).filterIsInstance<TextView>().firstOrNull { match(it.text.toString()) } ?: throw AssertionError(ProgramStart.texts(root).toString())
        // Climbs from the TextView, itself included, to the nearest view with a click listener;
        // first() throws if none has one.
        generateSequence(text as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /**
     * Lists the view and all its descendants in pre-order, parents before their children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}
