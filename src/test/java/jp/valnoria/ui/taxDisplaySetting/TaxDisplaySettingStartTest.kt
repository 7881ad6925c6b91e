/*
 * Drives the tax display setting from the signed-in main screen. It taps the account tab, waits
 * for its list, taps the tax row and opens the screen that tap started. It then picks the
 * tax-excluded choice, saves from the options menu and confirms in the latest dialog. Finally it
 * checks that the screen finishes with RESULT_OK and that the server log holds the POST to the tax
 * setting path. Each ProgramStart.settle waits up to its limit for a condition, so every lookup
 * follows the wait that makes its view present.
 */
package jp.valnoria.ui.taxDisplaySetting

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.valnoria.ProgramStart
import jp.valnoria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TaxDisplaySettingStartTest {

    companion object {
        /**
         * JUnit runs this once, before any test of the class, so every test starts after
         * ProgramStart.useStandIn().
         */
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** Account tab -> tax display row; the loaded choice shows, the other one is saved after the confirm dialog, RESULT_OK. */
    @Test
    fun taxDisplayRowSavesTheOtherChoiceAfterConfirmation() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_account)!!.performClick()
        // The elvis binds tighter than the comparison, so a missing list counts as zero children
        // and the wait goes on until the list exists with at least one row.
        ProgramStart.settle(3_000) { main.findViewById<RecyclerView>(R.id.epoxyRecyclerView)?.childCount ?: 0 > 0 }
        ProgramStart.tapRow(main.findViewById(R.id.epoxyRecyclerView)!!, main.getString(R.string.setting_tax_setting))
        // The row tap starts the screen by intent; nextStarted hands that intent back and open
        // builds the activity from it.
        val screen = ProgramStart.open<TaxDisplaySettingActivity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(5_000) { screen.findViewById<View>(R.id.scrollView)!!.visibility == View.VISIBLE }
        // Save is expected to be enabled as soon as the loaded content shows, before any choice
        // changes.
        assertTrue(shadowOf(screen).optionsMenu.findItem(R.id.menu_save).isEnabled)

        // The seed has tax-included; choose tax-excluded and save.
        assertTrue(screen.getString(R.string.tax_display_setting_tax_excluded) in ProgramStart.texts(screen.findViewById(R.id.clTaxExcluded)!!))
        screen.findViewById<View>(R.id.clTaxExcluded)!!.performClick()
        // clickMenuItem returns true only when the menu item was handled.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.menu_save))
        ProgramStart.settle(3_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog: Dialog = ShadowDialog.getLatestDialog()!!
        // The text of button1 is checked before it is clicked, so the click is known to hit the
        // positive button.
        assertEquals(screen.getString(R.string.dialog_positive), dialog.findViewById<TextView>(R.id.button1)!!.text.toString())
        dialog.findViewById<View>(R.id.button1)!!.performClick()
        ProgramStart.settle(5_000) { screen.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The request log is the failure message, so a missing POST shows what was sent instead.
        assertTrue(ProgramStart.server.requests.toString(), "POST /core/v1/stores/config/tax_setting" in ProgramStart.server.requests)
    }
}
