/*
 * Robolectric test that opens the login screen and then the signed-in main screen through
 * ProgramStart, and checks that layouts inflate the app's own view classes. It switches to the
 * account tab, waits until the RecyclerView has children, then scrolls row by row until an item
 * view is a JpCenterVerticalTextView. It checks that this row has been laid out and that clicking
 * it starts another screen. ProgramStart.useStandIn runs once, before any test in the class.
 */
package jp.valnoria.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.ui.common.MateWebview
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomViewsStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** The login page shows in the app's [MateWebview]; the account tab's banner row is a laid-out [JpCenterVerticalTextView] that opens its page. */
    @Test
    fun layoutsInflateTheAppsOwnViews() {
        assertTrue(ProgramStart.openLogin().findViewById<View>(R.id.view_7e1) is MateWebview)
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_account)!!.performClick()
        // The list fills after the tab switch, so the lookups below wait until it has at least one
        // child; the elvis binds tighter than the comparison, so a list not yet found counts as
        // zero children.
        ProgramStart.settle(3_000) { main.findViewById<RecyclerView>(R.id.epoxyRecyclerView)?.childCount ?: 0 > 0 }
        val list = main.findViewById<RecyclerView>(R.id.epoxyRecyclerView)!!
        // firstNotNullOf tries positions in order and returns the first row whose view is a
        // JpCenterVerticalTextView; it throws NoSuchElementException when no row matches, which
        // fails the test.
        val banner = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            // Scrolling only requests a layout, so the holder for this position may not exist
            // until queued work runs; a row that is still missing gives null and the scan moves
            // on.
            ProgramStart.settle(200) { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)?.itemView as? JpCenterVerticalTextView
        }

        assertTrue(banner.height > 0)
        banner.performClick()
        ProgramStart.settle(1_000)
        // A null here means the banner click started nothing.
        assertNotNull(ProgramStart.nextStarted())
    }
}
