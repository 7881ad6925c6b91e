/*
 * Opens the tax display setting screen from the account list, switches the choice to tax excluded,
 * then clicks the save menu item twice before anything settles. Dialogs already shown are counted
 * first, so exactly one new dialog must come from the two saves.
 */
package app.launch

import android.view.View
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.ui.taxDisplaySetting.TaxDisplaySettingActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LaunchGuardStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** Account tab -> tax display; Save tapped twice in a row opens one confirm dialog (launchDebounced). */
    @Test
    fun secondSaveWithinTwoSecondsIsBlocked() {
        val main = ProgramStart.signIn()
        ProgramStart.tapRow(ProgramStart.accountList(main), main.getString(R.string.setting_tax_setting))
        val screen = ProgramStart.open<TaxDisplaySettingActivity>(ProgramStart.nextStarted()!!)
        // The tax option is tapped only once scrollView is VISIBLE, so the click reaches the
        // laid-out form.
        ProgramStart.settle(5_000) { screen.findViewById<View>(R.id.scrollView)!!.visibility == View.VISIBLE }
        screen.findViewById<View>(R.id.clTaxExcluded)!!.performClick()
        val before = ShadowDialog.getShownDialogs().size

        // The two clicks go to the activity's menu handling back to back, with no settle between
        // them.
        shadowOf(screen).clickMenuItem(R.id.menu_save)
        shadowOf(screen).clickMenuItem(R.id.menu_save)
        ProgramStart.settle(1_000)

        // The difference is checked, not the total, because getShownDialogs also keeps dialogs
        // shown earlier in the test.
        assertEquals(1, ShadowDialog.getShownDialogs().size - before)
    }
}
