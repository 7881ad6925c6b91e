/*
 * Signs in and opens the account tab, then opens TaxDisplaySettingActivity from its tax-setting
 * row. It picks tax-excluded, saves, confirms, and opens the screen again. The server's request
 * log ties the two halves together. A tax-setting POST must appear, and a basic-setting GET must
 * come at or after it. The reopened screen must show the checked drawable on the tax-excluded
 * radio. openTaxSetting serves both openings and waits for the scroll view to become visible
 * before returning.
 */
package jp.valnoria.infrastructure.api

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.ui.taxDisplaySetting.TaxDisplaySettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsApiStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            ProgramStart.useStandIn()
        }
    }

    /** The tax setting posted from the account tab's screen is what the next basic-setting GET gives the reopened screen. */
    @Test
    fun postedTaxSettingIsReadBack() {
        val server = ProgramStart.server
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_account)!!.performClick()
        // The condition needs at least one row in the epoxy list so tapRow has rows to search. A
        // missing list counts as 0, because the elvis operator binds before the comparison.
        ProgramStart.settle(3_000) { main.findViewById<RecyclerView>(R.id.epoxyRecyclerView)?.childCount ?: 0 > 0 }
        val first = openTaxSetting(main)
        first.findViewById<View>(R.id.clTaxExcluded)!!.performClick()
        // Saving goes through the menu_save item, which must bring up a dialog. Its button1 is
        // clicked to confirm.
        shadowOf(first).clickMenuItem(R.id.menu_save)
        ProgramStart.settle(3_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as Dialog).findViewById<View>(R.id.button1)!!.performClick()
        // The first screen finishing is the condition waited for before the request log is
        // searched.
        ProgramStart.settle(5_000) { first.isFinishing }
        // indexOf gives the position of the first matching entry, or -1 if the POST was never
        // sent, which the next assertion rejects.
        val posted = server.requests.indexOf("POST /core/v1/stores/config/tax_setting")
        assertTrue(server.requests.toString(), posted >= 0)

        val again = openTaxSetting(main)
        // drop(posted) keeps the log from the POST onward. For a log of GET basic, POST tax, GET
        // basic, posted is 1 and the remaining POST and GET pass, while a GET seen only before the
        // save would not.
        assertTrue(server.requests.toString(), server.requests.drop(posted).contains("GET /core/v1/stores/config/basic_setting"))
        // createdFromResId gives the resource the drawable was loaded from, so the check compares
        // the chosen icon, not its pixels.
        val checked = shadowOf(again.findViewById<ImageView>(R.id.ivRadioTaxExcluded)!!.drawable).createdFromResId
        assertEquals(R.drawable.ic_check_circle_primary_20dp, checked)
    }

    private fun openTaxSetting(main: android.app.Activity): TaxDisplaySettingActivity {
        ProgramStart.tapRow(main.findViewById<RecyclerView>(R.id.epoxyRecyclerView)!!, main.getString(R.string.setting_tax_setting))
        val screen = ProgramStart.open<TaxDisplaySettingActivity>(ProgramStart.nextStarted()!!)
        // The scroll view turning VISIBLE is the condition for treating the reopened screen as
        // loaded.
        ProgramStart.settle(5_000) { screen.findViewById<View>(R.id.scrollView)!!.visibility == View.VISIBLE }
        return screen
    }
}
