/*
 * Signs in, opens the account tab and searches its list for the delete-account row, then checks
 * that clicking that row starts a view intent carrying the Custom Tabs session extra. Each adapter
 * position is scrolled into view and settled before its row is read, because a RecyclerView only
 * binds the rows on screen. A row matches when it is a TextView whose text equals the
 * setting_delete_account string.
 */
package app.boxing

import android.content.Intent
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

@RunWith(RobolectricTestRunner::class)
class OpenUrlStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** The account tab's "delete account" row opens the request form as a Custom Tab view intent. */
    @Test
    fun deleteAccountRowOpensTheRequestFormInACustomTab() {
        val activity = ProgramStart.signIn()
        activity.findViewById<View>(R.id.navigation_account)!!.performClick()
        ProgramStart.settle(3_000) { activity.findViewById<RecyclerView>(R.id.epoxyRecyclerView)?.childCount ?: 0 > 0 }
        val list = activity.findViewById<RecyclerView>(R.id.epoxyRecyclerView)!!
        val label = activity.getString(R.string.setting_delete_account)
        // firstNotNullOf throws NoSuchElementException if no position yields a matching row, so a
        // missing row fails the test here.
        val row = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            // Waits up to 200 ms for the scrolled-to position to get a bound view holder.
            ProgramStart.settle(200) { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { (it as? TextView)?.text == label }
        }
        row.performClick()
        ProgramStart.settle(500)

        // The shadow application records the intent the click started.
        val intent = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("faq.example", intent.data?.host)
        // CustomTabsIntent puts this session extra into every intent it builds, so its presence
        // marks a Custom Tab launch rather than a plain browser intent.
        assertTrue(intent.hasExtra("android.support.customtabs.extra.SESSION"))
    }
}
