/*
 * Opens the screens and dialogs reached from the first three tabs and checks how each one renders,
 * gathering failures instead of stopping at the first. Each test signs in, then runs named steps
 * in order. step records anything thrown while reaching a screen, check records failed readability
 * checks, and report throws both at the end as one AssertionError. Later steps reuse what earlier
 * ones leave behind, such as the open tab, the scroll position or a dialog, so some dismiss
 * dialogs first. The private helpers search the view tree depth-first for lists, for web views by
 * loaded URL and for views by exact text.
 */
package jp.valnoria.render

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.models.TopicItemReviewModel
import com.airbnb.epoxy.EpoxyControllerAdapter
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.ScreenCheck
import jp.valnoria.ui.dalletia.transposedtablesetting.DalleTiaTransposedTableSettingActivity
import jp.valnoria.ui.mebview.MebViewHost
import jp.valnoria.ui.realtime.detail.ShiftStaffLinearLayout
import jp.valnoria.ui.realtime.detail.ShiftView
import jp.valnoria.ui.mebview.WebPageSteps
import jp.valnoria.ui.selectablestoresummarylist.SelectableDalleTiaActivity
import jp.valnoria.ui.storesummarydetail.StoreSummaryDetailActivity
import jp.valnoria.ui.topic.TopicActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The screens and dialogs the first three tabs' jobs open, rendered at phone size: readable, nothing under the bars,
 *  every control reachable. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TabsRenderStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /**
     * Each test method gets a new instance under JUnit 4, so this list holds only the current
     * test's problems.
     */
    private val problems = mutableListOf<String>()

    private fun check(activity: Activity, name: String, ignore: (View) -> Boolean = { false }) {
        // Failed checks are kept by message, or by the throwable's string when it has no message;
        // the name reaches assertReadable with no prefix.
        runCatching { ScreenCheck.assertReadable(activity, name, ignore) }.exceptionOrNull()?.let { problems += it.message ?: it.toString() }
    }

    private fun step(name: String, block: () -> Unit) {
        // Anything thrown by the block, such as a !! on an absent view or a first() with no match,
        // is recorded under the step's name, and the next step still runs. Failures inside check
        // are caught there already and appear under their own message.
        runCatching(block).exceptionOrNull()?.let { problems += "$name: could not be opened: $it" }
    }

    private fun report() {
        if (problems.isNotEmpty()) throw AssertionError(problems.joinToString("\n\n"))
    }

    /** The first tab's store picker and a topic's page. */
    @Test
    fun storeSummaryScreensShowReadably() {
        val main = ProgramStart.signIn()
        val root = main.findViewById<View>(android.R.id.content)!!
        step("tabs-store-summary-calendar") {
            // The month's calendar at the top of the page, its weekday header and days readable.
            ProgramStart.settle(10_000) { ProgramStart.rowCount(root) > 4 }
            val days = list(root)!!
            (days.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(days.getChildAdapterPosition(ProgramStart.row(days, "12.1")), 0)
            ProgramStart.settle(500)
            check(main, "tabs-store-summary-calendar")
            // Scrolls back to the start so later steps see the page from its first row.
            days.scrollToPosition(0)
            ProgramStart.settle(500)
        }
        step("tabs-store-picker") {
            // If the button is absent the wait runs its full time and fab!! throws, which step
            // records.
            val fab = main.findViewById<View>(R.id.selectable_dalle_tia_button)
            ProgramStart.settle(10_000) { fab?.visibility == View.VISIBLE }
            while (ProgramStart.nextStarted() != null) Unit
            fab!!.performClick()
            val picker = ProgramStart.open<SelectableDalleTiaActivity>(ProgramStart.nextStarted()!!)
            ProgramStart.settle(5_000) { "Kitchen Minato" in ProgramStart.texts(picker.findViewById(android.R.id.content)!!) }
            check(picker, "tabs-store-picker")
        }
        step("tabs-topic") {
            // Waits until the controller's models include a topic item; the tap below then picks
            // the first row whose model is one.
            ProgramStart.settle(10_000) { list(root)?.let { (it.adapter as EpoxyControllerAdapter).copyOfModels.any { m -> m is TopicItemReviewModel } } == true }
            while (ProgramStart.nextStarted() != null) Unit
            ProgramStart.tapRow(list(root)!!) { model, _ -> model is TopicItemReviewModel }
            val topic = ProgramStart.open<TopicActivity>(ProgramStart.nextStarted()!!)
            ProgramStart.settle(3_000)
            check(topic, "tabs-topic")
        }
        report()
    }

    /** The all-stores tab's custom period, its settings menu and layout setting, and a
     *  store's own summary screen. */
    @Test
    fun allStoresScreensShowReadably() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_store_summary_list)!!.performClick()
        val root = main.findViewById<View>(android.R.id.content)!!
        // summaryPage finds the web view that loaded a /storeSummary URL; the detail step uses it
        // again for its bridge.
        ProgramStart.settle(8_000) { summaryPage(root) != null }
        step("tabs-custom-period") {
            main.findViewById<View>(R.id.tabCustomPeriod)!!.performClick()
            // Either a new window or a web view that loaded the custom-period URL ends the wait.
            ProgramStart.settle(5_000) { ProgramStart.windows().size > 1 || urls(root).any { "/storeSummaryCustomPeriod" in it } }
            check(main, "tabs-custom-period")
        }
        step("tabs-settings-menu") {
            while (ProgramStart.nextStarted() != null) Unit
            main.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_store_summary_daily_list, 0)
            // The menu's entries show in a window of their own, so every window is searched for
            // transposeTable.
            ProgramStart.settle(1_000) { ProgramStart.windows().any { it.findViewById<View>(R.id.transposeTable) != null } }
            check(main, "tabs-settings-menu")
            ProgramStart.windows().firstNotNullOf { it.findViewById<View>(R.id.transposeTable) }.performClick()
            ProgramStart.settle(1_000)
            val setting = ProgramStart.open<DalleTiaTransposedTableSettingActivity>(ProgramStart.nextStarted()!!)
            check(setting, "tabs-transposed-setting")
        }
        step("tabs-store-summary-detail") {
            while (ProgramStart.nextStarted() != null) Unit
            // Calls the summary page's bridge as the page would on a store tap, passing that
            // store's code and name as JSON; this starts StoreSummaryDetailActivity.
            WebPageSteps.bridge<MebViewHost.MebViewInterface>(summaryPage(root)!!, "MebViewInterface")
                .onClickAllIndexSummaryRaw("""{"akrCode":"S0001","storeName":"Kitchen Minato"}""")
            val screen = ProgramStart.open<StoreSummaryDetailActivity>(ProgramStart.nextStarted()!!)
            ProgramStart.settle(10_000) { ProgramStart.rowCount(screen.findViewById(android.R.id.content)!!) > 4 }
            check(screen, "tabs-store-summary-detail")
        }
        report()
    }

    /** The realtime store page shows its rows from the top, its forecast opens the averages
     *  dialog, and the all-stores segment shows its page. */
    @Test
    fun realtimeForecastDialogShowsReadably() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_realtime)!!.performClick()
        // The forecast row's tap area (its label view holds string_02c1), found as the user scrolls the store page.
        val tapText = main.getString(R.string.string_02c1)
        // rows scrolls the store page one row at a time, and any stops at the first row with the
        // label, leaving the list scrolled there.
        ProgramStart.settle(10_000) { rows(main).any { find(it, tapText) != null } }
        step("tabs-realtime-store") {
            // Taking the first row scrolls the list back to position 0, so the top of the page is
            // what gets checked.
            rows(main).firstOrNull()
            // The page's first row names the shown store (the stand-in's first store) at the top of the page.
            if (find(main.findViewById(R.id.pager_5)!!, "Kitchen Minato")?.getGlobalVisibleRect(Rect()) != true) problems += "tabs-realtime-store: the page's first row is not shown"
            check(main, "tabs-realtime-store")
        }
        step("tabs-forecast-dialog") {
            (rows(main).firstNotNullOf { find(it, tapText) }.parent as View).performClick()
            // More than one window means the dialog has been added over the activity.
            ProgramStart.settle(1_000) { ProgramStart.windows().size > 1 }
            check(main, "tabs-forecast-dialog")
        }
        step("tabs-realtime-shift") {
            // The shift timeline, its row at the top of the page: hours apart, one row per staff member under them.
            ShadowDialog.getLatestDialog()?.dismiss()
            // rows scrolls until the first row holding a ShiftView, and its list is then scrolled
            // to put that row at the top.
            val row = rows(main).first { views(it).any { v -> v is ShiftView } }
            val list = row.parent as RecyclerView
            (list.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).scrollToPositionWithOffset(list.getChildAdapterPosition(row), 0)
            ProgramStart.settle(500)
            // The rows under it (the reservations) are the realtime store page's own check.
            check(main, "tabs-realtime-shift") { view -> generateSequence(view) { it.parent as? View }.none { it === row } && generateSequence(view) { it.parent as? View }.any { it === list } }
            val staff = views(row).filterIsInstance<ShiftStaffLinearLayout>().first()
            // Every staff child's top must differ: [0, 48, 96] passes, while [0, 0] or a single
            // row adds a problem.
            val tops = (0 until staff.childCount).map { staff.getChildAt(it).top }
            if (tops.size < 2 || tops.distinct().size != tops.size) problems += "tabs-realtime-shift: the staff rows are not one under another: $tops"
        }
        step("tabs-realtime-all") {
            // Dismissed again in case the shift step threw before its own dismiss.
            ShadowDialog.getLatestDialog()?.dismiss()
            main.findViewById<View>(R.id.tab_list)!!.performClick()
            ProgramStart.settle(3_000)
            // The page (its pull-to-refresh holding the web view) fills the space between the banner and the segments.
            if (((main.findViewById<View>(R.id.segmentedGroup)!!.parent as View).findViewById<View>(R.id.swipeRefresh)?.height ?: 0) == 0) problems += "tabs-realtime-all: the all-stores page is not shown"
            check(main, "tabs-realtime-all")
        }
        report()
    }

    /** The rows of the shown realtime store page's list, each scrolled into view in turn. */
    private fun rows(main: Activity): Sequence<View> {
        // Lazy: each row is reached by scrolling its list to that position and waiting up to 100
        // ms, so iterating moves the list and stopping early leaves it at the last row taken.
        // Positions whose holder doesn't appear in time are skipped. Only shown lists with an
        // Epoxy controller adapter are walked, and without pager_5 the sequence is empty.
        val pager = main.findViewById<View>(R.id.pager_5) ?: return emptySequence()
        return lists(pager).filter { it.isShown && it.adapter is EpoxyControllerAdapter }.asSequence().flatMap { list ->
            (0 until list.adapter!!.itemCount).asSequence().mapNotNull { position ->
                list.scrollToPosition(position)
                ProgramStart.settle(100) { list.findViewHolderForAdapterPosition(position) != null }
                list.findViewHolderForAdapterPosition(position)?.itemView
            }
        }
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Unlike list, this also descends into a RecyclerView's children, so lists nested in rows
     * follow their parent list.
     */
    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view) + (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first RecyclerView in depth-first order without looking inside it.
     */
    private fun list(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { list(view.getChildAt(it)) }
        else -> null
    }

    /**
     * The first WebView whose last loaded URL contains /storeSummary; a URL with
     * /storeSummaryCustomPeriod matches too.
     */
    private fun summaryPage(view: View): WebView? = when (view) {
        is WebView -> view.takeIf { shadowOf(it).lastLoadedUrl?.contains("/storeSummary") == true }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { summaryPage(view.getChildAt(it)) }
        else -> null
    }

    private fun urls(view: View): List<String> = when (view) {
        is WebView -> listOfNotNull(shadowOf(view).lastLoadedUrl)
        is ViewGroup -> (0 until view.childCount).flatMap { urls(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Matches text exactly. A view that isn't VISIBLE hides its whole subtree from the search, and
     * children are tried in order, the first match winning.
     */
    private fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
