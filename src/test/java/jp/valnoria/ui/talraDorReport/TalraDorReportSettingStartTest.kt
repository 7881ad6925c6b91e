/*
 * Walks the focus-menu report setting screen reached from the account grid's
 * talraDorReportSettingCell. openKitchenMinato does the shared first part. It signs in, scrolls
 * the account list until a row binds as ViewHolderEpoxyAccountSettingGridBinding, and opens the
 * TalraDorReportSettingActivity the cell starts. It checks the store list's title and status
 * labels, taps Kitchen Minato, and returns the activity with its content view. The tests then save
 * a budget and follow the completion dialog back, save with the menu group empty, open the
 * category and menu lists, and read the form's starting values.
 */
package jp.valnoria.ui.talraDorReport

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.SettingsFormBinding
import app.databinding.ViewHolderEpoxyAccountSettingGridBinding
import app.dialog.AlertTypeDialogFragment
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
class TalraDorReportSettingStartTest {

    companion object {
        /**
         * Runs once, before any test of the class signs in.
         */
        @BeforeClass
        @JvmStatic
        fun standIn() {
            ProgramStart.useStandIn()
        }
    }

    /** The account menu's focus-menu setting lists the stores with their state under its title; a store's budget is changed and saved, and the completion dialog's button leads back to the store list. */
    @Test
    fun aStoresFocusMenuBudgetIsSaved() {
        val (setting, root) = openKitchenMinato()
        // The form's EditTexts include the one showing Lunch sets, the menu group; the first other
        // EditText is taken as the budget.
        val budget = edits(root).first { it.text.toString() != "Lunch sets" }
        budget.setText("45")
        // Lets the typed text reach the form before submit is pressed.
        ProgramStart.settle(500)
        setting.findViewById<View>(R.id.toolbarSubmit)!!.performClick()
        // Waits for the POST itself; the saved values are then read back with a separate GET
        // rather than from the request.
        ProgramStart.settle(5_000) { ProgramStart.server.requests.any { it.startsWith("POST /core/v1/focus_menu/config") } }
        val saved = ProgramStart.call("GET", "/core/v1/focus_menu/config?akrCode=S0001")
        // The optional quote in the pattern accepts orderRateBudget as either a number or a
        // string, so both 45 and "45 match.
        assertTrue(saved, Regex("\"orderRateBudget\":\"?45").containsMatchIn(saved) && "Lunch sets" in saved)
        // The completion dialog's button leads back to the store list.
        ProgramStart.settle(3_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val done = ShadowDialog.getLatestDialog()!!.findViewById<Button>(R.id.button1)!!
        assertEquals(setting.getString(R.string.dialog_positive), done.text.toString())
        // The store list is not shown before the tap, so its return is caused by the dialog button
        // and not by the save alone.
        assertFalse("Cafe Sakura" in ProgramStart.texts(root))
        done.performClick()
        ProgramStart.settle(3_000) { "Cafe Sakura" in ProgramStart.texts(root) }
        assertTrue(ProgramStart.texts(root).toString(), "Cafe Sakura" in ProgramStart.texts(root))
    }

    /** Saving with the menu group cleared lists the missing item (AlertTypeDialogFragment) and posts nothing. */
    @Test
    fun savingWithoutAMenuGroupListsWhatIsMissing() {
        val (setting, root) = openKitchenMinato()
        // The POST count before submitting is kept, so the final check compares counts instead of
        // expecting no such POST in the whole log.
        val posts = ProgramStart.server.requests.count { it.startsWith("POST /core/v1/focus_menu/config") }
        // Clearing the EditText that shows Lunch sets empties the menu group.
        edits(root).first { it.text.toString() == "Lunch sets" }.setText("")
        setting.findViewById<View>(R.id.toolbarSubmit)!!.performClick()
        // The condition holds only once the latest dialog is an AlertDialog.
        ProgramStart.settle(3_000) { ShadowDialog.getLatestDialog() is AlertDialog }

        val message = ShadowDialog.getLatestDialog()!!.findViewById<TextView>(android.R.id.message)!!.text
        // The message must be exactly the FOCUS_MENU_GROUP label, since the group is the one
        // missing item.
        assertEquals(setting.getString(AlertTypeDialogFragment.AlertType.FOCUS_MENU_GROUP.labelRes), message.toString())
        // An extra wait, so a late POST would still be counted below.
        ProgramStart.settle(500)
        assertEquals(posts, ProgramStart.server.requests.count { it.startsWith("POST /core/v1/focus_menu/config") })
    }

    /** The menu button lists the store's menu categories (with its selected menus counted); a category lists its menus. */
    @Test
    fun menuButtonListsCategoriesAndTheirMenus() {
        val (_, root) = openKitchenMinato()
        // startText of the first SettingsFormBinding is the menu button.
        ProgramStart.bindings(root).filterIsInstance<SettingsFormBinding>().first().startText.performClick()
        ProgramStart.settle(5_000) { "Drinks" in ProgramStart.texts(root) }
        assertTrue(ProgramStart.texts(root).toString(), "Set meals" in ProgramStart.texts(root))
        // After Drinks is tapped, its menus Draft beer and Seasonal sake must be listed.
        ProgramStart.tapRow(root, "Drinks")
        ProgramStart.settle(5_000) { "Draft beer" in ProgramStart.texts(root) }
        assertTrue(ProgramStart.texts(root).toString(), "Seasonal sake" in ProgramStart.texts(root))
    }

    /** The store's chosen menus show by name with its valid budget; the submit control shows only while the budget is being typed. */
    @Test
    fun chosenMenusShowWithAValidBudget() {
        val (_, root) = openKitchenMinato()
        val form = ProgramStart.bindings(root).filterIsInstance<SettingsFormBinding>().first()
        // The store's budget shows with its percent sign, as 30%.
        assertEquals("30%", form.amountInput.text.toString())
        assertEquals("Kitchen Minato", form.summaryLabel.text.toString())
        assertTrue(form.endText.isShown)
        // The chosen menus' names are joined with the Japanese comma 、.
        assertEquals("Grilled mackerel set、Chicken karaage set", form.endText.text.toString())
        // totalLabel stays hidden until the budget field has focus, while endText shows in both
        // states.
        assertFalse(form.totalLabel.isShown)
        // Focusing the budget field, without typing, is enough to reveal totalLabel.
        form.amountInput.requestFocus()
        ProgramStart.settle(500)
        assertTrue(form.totalLabel.isShown && form.endText.isShown)
    }

    private fun openKitchenMinato(): Pair<TalraDorReportSettingActivity, View> {
        val rows = ProgramStart.accountList(ProgramStart.signIn())
        // Scrolls position by position because a ViewHolder exists only for bound rows.
        // firstNotNullOf throws if no row binds as the account grid.
        val grid = (0 until rows.adapter!!.itemCount).firstNotNullOf { position ->
            rows.scrollToPosition(position)
            // Short wait for the scrolled position's ViewHolder; a still-null holder yields null
            // and the search moves to the next position.
            ProgramStart.settle(200) { rows.findViewHolderForAdapterPosition(position) != null }
            rows.findViewHolderForAdapterPosition(position)?.let { DataBindingUtil.getBinding<ViewDataBinding>(it.itemView) as? ViewHolderEpoxyAccountSettingGridBinding }
        }
        grid.talraDorReportSettingCell.performClick()
        val setting = ProgramStart.open<TalraDorReportSettingActivity>(ProgramStart.nextStarted()!!)
        val root = setting.findViewById<View>(android.R.id.content)!!
        // Cafe Sakura showing marks the store list as loaded.
        ProgramStart.settle(5_000) { "Cafe Sakura" in ProgramStart.texts(root) }
        assertEquals(setting.getString(R.string.store_select_title), setting.findViewById<Toolbar>(R.id.toolbar)!!.title.toString())
        // Both status labels must appear, so the list holds at least one store in each state.
        assertTrue(ProgramStart.texts(root).containsAll(listOf("Kitchen Minato", setting.getString(R.string.report_status_valid), setting.getString(R.string.report_status_invalid))))

        ProgramStart.tapRow(root, "Kitchen Minato")
        // Lunch sets showing marks Kitchen Minato's form as loaded.
        ProgramStart.settle(5_000) { "Lunch sets" in ProgramStart.texts(root) }
        return setting to root
    }

    /**
     * Collects every EditText depth-first in child order; an EditText is returned without
     * searching inside it.
     */
    private fun edits(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { edits(view.getChildAt(it)) }
        else -> emptyList()
    }
}
