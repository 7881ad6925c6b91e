/*
 * Follows the first tab's store picker button to the picker and checks that the picker loaded
 * store summaries by POST and lists only assigned stores. It then taps one and confirms the pick
 * was stored in UserInfoPrefs and that the first tab fetched that store's summary.
 */
package jp.valnoria.ui.selectablestoresummarylist

import android.app.Activity
import android.view.View
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    /** The first tab's button opens the store picker, which lists the assigned stores' summaries; the store
     *  picked is saved, and back on the first tab it shows. */
    @Test
    fun pickingAStoreSavesItAndReturns() {
        val main = ProgramStart.signIn()
        val fab = main.findViewById<View>(R.id.selectable_dalle_tia_button)
        // fab is looked up once; the wait is for it to become visible, and the !! below fails the
        // test if the view was never found.
        ProgramStart.settle(10_000) { fab?.visibility == View.VISIBLE }
        fab!!.performClick()
        val pick = ProgramStart.nextStarted()!!
        val picker = ProgramStart.open<SelectableDalleTiaActivity>(pick)
        val root = picker.findViewById<View>(android.R.id.content)!!
        ProgramStart.settle(5_000) { "Kitchen Minato" in ProgramStart.texts(root) }
        assertTrue(ProgramStart.server.requests.toString(), "POST /core/v1/stores/store_summaries" in ProgramStart.server.requests)
        // Salon Aoi is not among the assigned stores, so the picker must not list it.
        assertFalse("Salon Aoi" in ProgramStart.texts(root))
        ProgramStart.tapRow(root, "Kitchen Minato")
        assertEquals("S0001", UserInfoPrefs.storeCode)
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The result is delivered with a null intent, so the first tab must take the picked store
        // from UserInfoPrefs rather than from the result.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, null)
        val tab = main.findViewById<View>(android.R.id.content)!!
        ProgramStart.settle(10_000) { "Kitchen Minato" in ProgramStart.texts(tab) }
        assertTrue(ProgramStart.server.requests.toString(), "GET /core/v5/store_summary/summary?akrCode=S0001" in ProgramStart.server.requests)
    }
}
