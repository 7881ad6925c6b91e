/*
 * Signs in, waits for the unviewed-count badge on the action view of the toolbar's action_logout
 * item, opens NotificationListActivity from that icon and checks its rows. Tapping an announce row
 * must start InternalWebActivity and send a POST naming the notification. Tapping a note row
 * starts a screen whose result the test supplies as code 102 through receiveResult, after which
 * the list must show the account_delete_success text.
 */
package jp.valnoria.ui.mainnavigation

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.ui.internalweb.InternalWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationListStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            ProgramStart.useStandIn()
        }
    }

    /**
     * The account icon shows the unviewed count and opens the notification list; the list shows the
     * stand-in's notifications under its own title, and tapping an announce marks it read and opens its page; a note's
     * report detail that returns 102 (its report deleted) leaves the list showing the deletion message.
     */
    @Test
    fun accountIconShowsTheCountAndOpensTheListWhoseAnnounceOpensItsPage() {
        val main = ProgramStart.signIn()
        val icon = main.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.action_logout).actionView!!
        val badge = icon.findViewById<TextView>(R.id.tvBadge)!!
        // The badge text is compared only after the badge turns visible, within the 5_000 limit.
        ProgramStart.settle(5_000) { badge.visibility == View.VISIBLE }
        assertEquals("2", badge.text.toString())
        // The count sits on the badge's red circle.
        assertTrue((badge.parent as View).background != null)

        icon.performClick()
        var next: Intent? = null
        ProgramStart.settle(1_000) { ProgramStart.nextStarted()?.also { next = it } != null }
        val list = ProgramStart.open<NotificationListActivity>(next!!)
        assertEquals("お知らせ", list.supportActionBar?.title?.toString())
        // Elvis binds tighter than the comparison, so a missing list or adapter counts as 0 and
        // the wait goes on until more than one row is bound.
        ProgramStart.settle(5_000) { recycler(list.window.decorView)?.adapter?.itemCount ?: 0 > 1 }
        val rows = recycler(list.window.decorView)!!
        val announce = ProgramStart.row(rows, "Year-end opening hours")
        assertTrue(ProgramStart.texts(ProgramStart.row(rows, "Ito Ken wrote a note")).isNotEmpty())

        announce.performClick()
        var page: Intent? = null
        ProgramStart.settle(3_000) { ProgramStart.nextStarted()?.also { page = it } != null }
        assertEquals(InternalWebActivity::class.java.name, page?.component?.className)
        // The wait looks only for the id; the assertion below also requires the POST method and
        // path on that same request.
        ProgramStart.settle(3_000) { ProgramStart.server.requests.any { "notificationId=nt-1" in it } }
        assertTrue(ProgramStart.server.requests.any { it.startsWith("POST /core/v1/notification/notifications") && "notificationId=nt-1" in it })

        ProgramStart.row(rows, "Ito Ken wrote a note").performClick()
        ProgramStart.settle(3_000) { ProgramStart.nextStarted()?.also { page = it } != null }
        // The intent the note row started is passed back so receiveResult matches the result to
        // that start; the null data leaves the list with the code alone.
        shadowOf(list).receiveResult(page!!, 102, null)
        val message = list.getString(R.string.account_delete_success)
        ProgramStart.settle(3_000) { message in ProgramStart.texts(list.window.decorView) }
        assertTrue(ProgramStart.texts(list.window.decorView).toString(), message in ProgramStart.texts(list.window.decorView))
    }

    /**
     * Checks the view itself first, then each child in order, depth-first, and returns the first
     * RecyclerView found, or null if there is none.
     */
    private fun recycler(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { recycler(group.getChildAt(it)) } }
}
