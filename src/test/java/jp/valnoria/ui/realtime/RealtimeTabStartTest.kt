package jp.valnoria.ui.realtime

import android.view.View
import jp.valnoria.ProgramStart
import jp.valnoria.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RealtimeTabStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            ProgramStart.useStandIn()
        }
    }

    /** SAL-01, SAL-02, NAV-11: the realtime tab loads the stores and pages through them. */
    @Test
    fun realtimeTabShowsTheStores() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_realtime)!!.performClick()
        val root = main.findViewById<View>(android.R.id.content)!!
        ProgramStart.settle(10_000) { "Cafe Sakura" in ProgramStart.texts(root) }
        val texts = ProgramStart.texts(root)
        assertTrue(texts.toString(), "Cafe Sakura" in texts)
    }
}
