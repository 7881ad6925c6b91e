/*
 * Drives the signed-in main screen through the account tab into the assigned-store setting screen,
 * checks one store's box, presses back and answers the confirm dialog that follows. The steps
 * depend on order: the account list must have rows before one can be tapped, the intent that tap
 * starts is opened as the setting screen, and its store list must hold four items and a CheckBox
 * before one is clicked. The companion's class-level hook calls ProgramStart.useStandIn once
 * before any test in the class runs.
 */
package app.dialog

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.ui.setting.AssignedStoreSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BackConfirmDialogStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** Leaving the assigned-store setting with a changed store asks first; "leave" closes the screen. */
    @Test
    fun leavingTheStoreSettingWithAChangeAsksFirst() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_account)!!.performClick()
        // When the list is not found yet, the elvis turns the null count into 0, because it binds
        // before the comparison, so the condition stays false instead of throwing.
        ProgramStart.settle(3_000) { main.findViewById<RecyclerView>(R.id.epoxyRecyclerView)?.childCount ?: 0 > 0 }
        ProgramStart.tapRow(main.findViewById(R.id.epoxyRecyclerView)!!, main.getString(R.string.setting_role_assigned_store))
        // nextStarted must give a non-null intent here, or the !! throws before the screen is
        // opened.
        val screen = ProgramStart.open<AssignedStoreSettingActivity>(ProgramStart.nextStarted()!!)
        // The store list is not looked up by id; findList searches the window's view tree for it.
        val stores = findList(screen.window.decorView as ViewGroup)!!
        // Both parts matter: the count can reach four before the rows are attached, and the
        // CheckBox search below only sees attached children.
        ProgramStart.settle(3_000) { stores.adapter!!.itemCount == 4 && (0 until stores.childCount).any { stores.getChildAt(it) is CheckBox } }
        assertEquals(4, stores.adapter!!.itemCount)

        // Checking a store that was not assigned makes a change to submit.
        val rows = (0 until stores.childCount).map { stores.getChildAt(it) }
        // When no attached row is a CheckBox, the error message lists each row's class name with
        // its texts.
        val box = rows.filterIsInstance<CheckBox>().firstOrNull() ?: throw AssertionError(rows.map { it.javaClass.simpleName + ProgramStart.texts(it) }.toString())
        box.performClick()
        // Back goes through the activity's OnBackPressedDispatcher, which runs the enabled
        // callbacks the screen registered.
        screen.onBackPressedDispatcher.onBackPressed()
        ProgramStart.settle(1_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(screen.getString(R.string.dialog_negative_continuous_edit), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text)
        // While the dialog is up the screen must not be finishing; only the positive button below
        // should end it.
        assertFalse(screen.isFinishing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ProgramStart.settle(500)
        assertTrue(screen.isFinishing)
    }

    /**
     * Children are tried in index order, each being either a RecyclerView itself or searched
     * depth-first, so the first match in that order wins; the result is null when the tree has
     * none.
     */
    private fun findList(group: ViewGroup): RecyclerView? =
        (0 until group.childCount).map { group.getChildAt(it) }.firstNotNullOfOrNull { it as? RecyclerView ?: (it as? ViewGroup)?.let(::findList) }
}
