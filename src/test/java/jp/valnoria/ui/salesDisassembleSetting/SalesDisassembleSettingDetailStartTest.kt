/*
 * Drives the sales split settings from the account tab down to one store's threshold screen, then
 * checks that the save menu item follows whether the form has changed, and that saving posts the
 * thresholds and finishes with RESULT_OK. Both helper methods walk a view tree depth-first in
 * child order, collecting widgets of one type. That lets the test reach the row's image button and
 * the form's first switch without their ids.
 */
package jp.valnoria.ui.salesDisassembleSetting

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import jp.valnoria.ProgramStart
import jp.valnoria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SalesDisassembleSettingDetailStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** A store's row in the split list opens its thresholds; save stays off until a switch changes, then posts and returns. */
    @Test
    fun changedOutsideSwitchIsPostedAndReturned() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_account)!!.performClick()
        // Waits for the account list to lay out at least one child, so the tap below does not
        // search an empty list.
        ProgramStart.settle(3_000) { main.findViewById<RecyclerView>(R.id.epoxyRecyclerView)?.childCount ?: 0 > 0 }
        ProgramStart.tapRow(main.findViewById(R.id.epoxyRecyclerView)!!, main.getString(R.string.setting_sales_disassemble))
        val list = ProgramStart.open<SalesDisassembleSettingListActivity>(ProgramStart.nextStarted()!!)
        val rows = list.findViewById<RecyclerView>(R.id.content)!!
        ProgramStart.settle(8_000) { "Kitchen Minato" in ProgramStart.texts(rows) }
        // Only rows attached as children are searched, so the store's row must already be laid
        // out; first throws if no attached row names the store.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { "Kitchen Minato" in ProgramStart.texts(it) }
        // The first image button of the row, in depth-first order, is the one that opens the
        // store's detail screen.
        imageButtons(row).first().performClick()
        val detail = ProgramStart.open<SalesDisassembleSettingDetailActivity>(ProgramStart.nextStarted()!!)

        val save = shadowOf(detail).optionsMenu.findItem(R.id.menu_item_save)
        assertFalse(save.isEnabled)
        // The first switch found depth-first is treated as the outside setting; it starts
        // unchecked, so one click is a change.
        val outside = switches(detail.findViewById(android.R.id.content)!!).first()
        assertFalse(outside.isChecked)
        outside.performClick()
        assertTrue(save.isEnabled)
        // clickMenuItem returns whether the activity handled the save item.
        assertTrue(shadowOf(detail).clickMenuItem(R.id.menu_item_save))
        // The result code and the posted request are checked only after the screen has finished.
        ProgramStart.settle(5_000) { detail.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        assertTrue(ProgramStart.server.requests.toString(), "POST /core/v1/stores/config/thresholds_setting" in ProgramStart.server.requests)
    }

    private fun imageButtons(view: View): List<ImageButton> = when (view) {
        is ImageButton -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { imageButtons(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun switches(view: View): List<SwitchCompat> = when (view) {
        is SwitchCompat -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { switches(view.getChildAt(it)) }
        else -> emptyList()
    }
}
