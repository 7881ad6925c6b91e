package jp.valnoria.ui.account.informationCommonSetting

import android.app.Activity
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView
import jp.valnoria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ValnoRiaStandIn

/**
 * NAV-23: the information-delivery setting page, started as the account menu starts it, shows the
 * marked-up text; back closes it.
 */
@RunWith(RobolectricTestRunner::class)
class InformationCommonSettingActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIn() {
            System.setProperty("valnoria.server", ValnoRiaStandIn.start(0).baseUrl)
        }
    }

    @Test
    fun showsMarkedUpTextAndBackCloses() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        InformationCommonSettingActivity.start(caller)
        val intent = shadowOf(caller).nextStartedActivity
        val screen = Robolectric.buildActivity(InformationCommonSettingActivity::class.java, intent).setup().get()

        assertEquals(screen.getString(R.string.toolbar_information_permition_confirmation), screen.supportActionBar?.title)
        val text = screen.findViewById<TextView>(R.id.titleText)!!.text
        assertFalse(text.contains("<b>"))
        assertTrue(text.startsWith("お知らせの配信設定"))
        val bold = (text as Spanned).getSpans(0, text.length, StyleSpan::class.java)
        assertTrue(bold.isNotEmpty())

        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.isFinishing)
    }
}
