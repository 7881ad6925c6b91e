/*
 * Opens the about-other-settings screen from the account tab. It checks the screen's title, its
 * styled body text, and that back finishes it. The row is matched by its TextView text, and the
 * started intent is opened as InformationCommonSettingActivity.
 */
package jp.valnoria.ui.account.informationCommonSetting

import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView
import jp.valnoria.ProgramStart
import jp.valnoria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InformationCommonSettingStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** The account tab's "about other settings" row opens the delivery-setting page with its marked-up text; back closes it. */
    @Test
    fun aboutOtherSettingRowShowsTheMarkedUpText() {
        val main = ProgramStart.signIn()
        val label = main.getString(R.string.setting_about_other_setting)
        ProgramStart.tapRow(ProgramStart.accountList(main)) { _, view -> (view as? TextView)?.text == label }
        val screen = ProgramStart.open<InformationCommonSettingActivity>(ProgramStart.nextStarted()!!)

        assertEquals(screen.getString(R.string.toolbar_information_permition_confirmation), screen.supportActionBar?.title?.toString())
        val text = screen.findViewById<TextView>(R.id.titleText)!!.text
        // The body must begin with its heading line followed by a newline; on failure the whole
        // text is printed.
        assertTrue(text.toString(), text.startsWith("お知らせの配信設定\n"))
        // The cast to Spanned requires the text to carry markup. At least one StyleSpan anywhere
        // in it shows that the bold or italic styling survived.
        assertTrue((text as Spanned).getSpans(0, text.length, StyleSpan::class.java).isNotEmpty())
        screen.onBackPressedDispatcher.onBackPressed()
        // isFinishing turns true as soon as back leads to finish(), before the activity is
        // destroyed.
        assertTrue(screen.isFinishing)
    }
}
