/*
 * Opens the note detail screen the way a push does, then checks what it loads, posts and deletes.
 * notePush signs in and hands a push link to SplashActivity. It then follows the two activity
 * starts that result until it reaches the DailyReportDetailActivity intent. rows scrolls a
 * RecyclerView and collects texts through texts, while find walks the view tree for the first
 * visible match. Both helpers skip hidden views and their children, and each test waits with
 * ProgramStart.settle for requests or texts before asserting.
 */
package jp.valnoria.ui.dailyreport.detail

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DailyReportItemBinding3
import app.databinding.NoteLayoutBinding
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DailyReportDetailStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** A note push opens the note's detail; a comment written there is posted and shows after the reload; its sheet deletes it. */
    @Test
    fun notePushShowsTheNoteAndPostsAComment() {
        val detail = ProgramStart.open<DailyReportDetailActivity>(notePush())
        val list = detail.findViewById<RecyclerView>(R.id.epoxyRecyclerView)!!
        // The adapter is checked first because rows dereferences it with !! and would throw before
        // the screen binds one.
        ProgramStart.settle(5_000) { list.adapter != null && "Rain in the evening, fewer walk-ins." in rows(list) }
        assertTrue(rows(list).toString(), "Rain in the evening, fewer walk-ins." in rows(list))

        (find(detail.window.decorView) { it is EditText } as EditText).setText("Thanks, well done")
        ProgramStart.settle(500)
        // The send control is the first visible ImageView with a click listener under the content
        // view, so an earlier clickable image there would take this tap.
        find(detail.findViewById<View>(R.id.content)!!) { it is android.widget.ImageView && it.hasOnClickListeners() }!!.performClick()
        ProgramStart.settle(5_000) { ProgramStart.server.requests.any { it.startsWith("POST /core/v2/daily_reports/note_comment") } }
        // The comment only shows once the list reloads after the POST, hence a second wait.
        ProgramStart.settle(5_000) { "Thanks, well done" in rows(list) }

        assertTrue(ProgramStart.server.requests.toString(), ProgramStart.server.requests.any { it.startsWith("POST /core/v2/daily_reports/note_comment") })
        assertTrue(rows(list).toString(), "Thanks, well done" in rows(list))

        // The own comment's menu icon opens its sheet; its delete sends the DELETE.
        DataBindingUtil.getBinding<DailyReportItemBinding3>(ProgramStart.row(list, "Thanks, well done"))!!.iconView.performClick()
        // The sheet opens in its own window, so every window is searched, matching the label
        // against the string resource.
        ProgramStart.settle(2_000) { ProgramStart.windows().any { find(it) { v -> v is TextView && v.text.toString() == detail.getString(R.string.comment_delete) } != null } }
        ProgramStart.windows().firstNotNullOf { find(it) { v -> v is TextView && v.text.toString() == detail.getString(R.string.comment_delete) } }.performClick()
        ProgramStart.settle(5_000) { ProgramStart.server.requests.any { it.startsWith("DELETE /core/v2/daily_reports/note_comment") } }
        assertTrue(ProgramStart.server.requests.toString(), ProgramStart.server.requests.any { it.startsWith("DELETE /core/v2/daily_reports/note_comment") })
    }

    /** A note push whose first load fails shows the error; the note loaded when the screen is recreated (as on a rotation) replaces it. */
    @Test
    fun noteLoadedAfterAFailedLoadHidesTheError() {
        val push = notePush()
        // Only the next note request fails, so the first load shows the error and the load after
        // recreate succeeds.
        ProgramStart.server.failNext("/core/v2/daily_reports/note", 500)
        val detail = ProgramStart.open<DailyReportDetailActivity>(push)
        // Read again on each call because recreate builds new bindings that an earlier reference
        // would not follow.
        val screen = { ProgramStart.bindings().filterIsInstance<NoteLayoutBinding>().last() }
        ProgramStart.settle(5_000) { screen().errorLayout.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, screen().errorLayout.visibility)

        // Restarts the activity as a configuration change would; the check below relies on the new
        // instance loading the note again.
        detail.recreate()
        ProgramStart.settle(5_000) { "Rain in the evening, fewer walk-ins." in rows(screen().recyclerView) }
        assertEquals(View.VISIBLE, screen().contentLayout.visibility)
        // assertNotEquals accepts either GONE or INVISIBLE for the error view.
        assertNotEquals(View.VISIBLE, screen().errorLayout.visibility)
    }

    /** Sign-in, then a note's push opened from the launcher: the intent of the note's detail screen it routes to. */
    private fun notePush(): Intent {
        ProgramStart.signIn()
        val app = RuntimeEnvironment.getApplication()
        // The payload JSON is URL-encoded into one query parameter; its category and noteId pick
        // the note screen.
        val uri = Uri.parse("SCHEME://push?payload=" + Uri.encode("""{"category":"daily_note_report_action","noteId":"n-1"}"""))
        ProgramStart.open<SplashActivity>(Intent(Intent.ACTION_VIEW, uri, app, SplashActivity::class.java))
        var next: Intent? = null
        // The splash screen starts one activity; its intent is captured inside the wait so it is
        // not read twice.
        ProgramStart.settle(5_000) { ProgramStart.nextStarted()?.also { next = it } != null }
        // That activity is opened as a plain Activity and in turn starts the detail screen.
        ProgramStart.open<android.app.Activity>(next!!)
        var detailIntent: Intent? = null
        ProgramStart.settle(5_000) { ProgramStart.nextStarted()?.also { detailIntent = it } != null }
        assertEquals(DailyReportDetailActivity::class.java.name, detailIntent!!.component!!.className)
        return detailIntent!!
    }

    /** The texts of every row, read while scrolling down the list. */
    private fun rows(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).flatMap { position ->
        list.scrollToPosition(position)
        ProgramStart.settle(100)
        texts(list)
    }

    /**
     * Depth-first in child order; the EditText case must come before TextView because EditText is
     * a TextView.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is EditText -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first visible match depth-first; a hidden view is skipped together with its
     * children even if a child would match.
     */
    private fun find(view: View, match: (View) -> Boolean): View? = when {
        view.visibility != View.VISIBLE -> null
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }
}
