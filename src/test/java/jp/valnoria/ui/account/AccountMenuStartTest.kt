/*
 * Checks that the account tab's tax display row starts TaxDisplaySettingActivity. After sign-in
 * the test switches to the account tab, waits for the Epoxy list to lay out rows, finds the row by
 * its label and clicks it, then reads the next started intent.
 */
package jp.valnoria.ui.account

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.ui.taxDisplaySetting.TaxDisplaySettingActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountMenuStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            ProgramStart.useStandIn()
        }
    }

    /** An entry of the account menu opens its setting screen (tax display, for a result). */
    @Test
    fun taxDisplayEntryOpensItsSettingScreen() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_account)!!.performClick()
        // Elvis binds tighter than >, so this reads (childCount ?: 0) > 0: a missing list counts
        // as no rows. Rows can be found only once they are laid out, so this wait comes before the
        // lookup.
        ProgramStart.settle(3_000) { main.findViewById<RecyclerView>(R.id.epoxyRecyclerView)?.childCount ?: 0 > 0 }
        ProgramStart.row(main.findViewById(R.id.epoxyRecyclerView)!!, main.getString(R.string.setting_tax_setting)).performClick()
        var next: Intent? = null
        // Only the first activity started after the click is compared with the expected screen.
        ProgramStart.settle(1_000) { ProgramStart.nextStarted()?.also { next = it } != null }
        assertEquals(TaxDisplaySettingActivity::class.java.name, next?.component?.className)
    }
}
