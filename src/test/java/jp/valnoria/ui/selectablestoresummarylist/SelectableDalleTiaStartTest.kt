package jp.valnoria.ui.selectablestoresummarylist

import android.app.Activity
import android.view.View
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SelectableDalleTiaStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** SAL-08: the first tab's button opens the store picker; picking a store saves it and returns RESULT_OK. */
    @Test
    fun pickingAStoreSavesItAndReturns() {
        val main = ProgramStart.signIn()
        val fab = main.findViewById<View>(R.id.selectable_dalle_tia_button)
        ProgramStart.settle(10_000) { fab?.visibility == View.VISIBLE }
        fab!!.performClick()
        val picker = ProgramStart.open<SelectableDalleTiaActivity>(ProgramStart.nextStarted()!!)
        val root = picker.findViewById<View>(android.R.id.content)!!
        ProgramStart.settle(5_000) { "Kitchen Minato" in ProgramStart.texts(root) }
        ProgramStart.tapRow(root, "Kitchen Minato")
        assertEquals("S0001", UserInfoPrefs.storeCode)
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
    }
}
